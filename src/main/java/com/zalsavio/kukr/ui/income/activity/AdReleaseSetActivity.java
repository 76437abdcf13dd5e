/*
 * Requests the targetable user properties through AdUserPropertyPresenter and rebuilds them into a
 * grouped list of one header entry followed by one entry per property. onLoaded fills the adapter
 * or shows the no-data panel, and onRequestFinished closes the loading dialog. onRequestFailed
 * shows a retry panel whose click reloads through onBaseClick. The presenter is released in
 * onDestroy.
 */
package com.zalsavio.kukr.ui.income.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.income.adapter.AdUserPropertyGroupingAdapter;
import com.zalsavio.kukr.ui.income.contract.AdUserPropertyContract;
import com.zalsavio.kukr.ui.income.bean.AdUserPropertyBean;
import com.zalsavio.kukr.ui.income.bean.AdUserPropertyGroupingBean;
import com.zalsavio.kukr.ui.income.presenter.AdUserPropertyPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 投放设置: the user properties an ad can target, listed under one header.
 */
public class AdReleaseSetActivity extends BaseActivity implements AdUserPropertyContract.AdUserPropertyCallback {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;

    private AdUserPropertyPresenter presenter;
    private AdUserPropertyGroupingAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad_release_set;
    }

    @Override
    protected void initView() {
        title.setText("投放设置");
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets separate row and header layouts and starts with an empty list, so
        // getItemCount is 0 until the first successful load.
        adapter = new AdUserPropertyGroupingAdapter(R.layout.item_ad_user_property_grouping,
                R.layout.item_ad_user_property_grouping_header, new ArrayList<AdUserPropertyGroupingBean>());
        recyclerview.setAdapter(adapter);
        // The dialog must exist before loadData, which shows it on every attempt, retries
        // included.
        initLoadingDialog();
        presenter = new AdUserPropertyPresenter(context, this);
        loadData();
    }

    private void loadData() {
        loadingDialog.showLoadingDialog(context);
        // No filters are sent, because the parameter map is empty.
        presenter.loadAdUserProperty(new HashMap<String, String>());
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Reached only after onRequestFailed, the one place where the error hint gets this
            // activity as its click listener.
            case R.id.error_hint:
                loadData();
                break;
        }
    }

    @Override
    public void onLoaded(List<AdUserPropertyBean> list) {
        // Null and empty responses are treated alike: the no-data panel appears and the adapter
        // keeps whatever entries it had.
        if (list == null || list.isEmpty()) {
            showError(R.string.error_hint_no_data, null);
            return;
        }
        List<AdUserPropertyGroupingBean> data = new ArrayList<>();
        // The header is a single entry flagged true. For example, 3 properties become 4 entries:
        // the header, then the 3 rows in response order.
        data.add(new AdUserPropertyGroupingBean(true, "用户属性"));
        for (AdUserPropertyBean bean : list) {
            data.add(new AdUserPropertyGroupingBean(bean));
        }
        adapter.setNewData(data);
        error.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
    }

    private void showError(int hint, View.OnClickListener retry) {
        error.setVisibility(View.VISIBLE);
        errorHint.setText(hint);
        // Passing null clears any retry listener left from an earlier failure, so the no-data
        // panel cannot be clicked.
        errorHint.setOnClickListener(retry);
        recyclerview.setVisibility(View.GONE);
    }

    @Override
    public void onRequestFinished() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void onRequestFailed() {
        // The header is counted too, so a failure after any successful load leaves the list in
        // place.
        if (adapter.getItemCount() == 0) {
            showError(R.string.error_hint_retry, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
    }

    /**
     * Opens the screen with no extras; it needs nothing from the caller.
     */
    public static void launchAdReleaseSet(Context context) {
        context.startActivity(new Intent(context, AdReleaseSetActivity.class));
    }
}
