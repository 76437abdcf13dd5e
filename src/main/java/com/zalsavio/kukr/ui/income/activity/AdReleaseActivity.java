/*
 * Lists promotion content and opens the release settings screen when an entry is tapped. The list
 * starts with local entries from DataServer.getAdRelease. HomeTaskPresenter then loads tasks and
 * answers through onLoaded, onRequestFinished and onRequestFailed. The error panel and the list
 * are shown in turn: a null result shows a no-data hint, and a failure shows a tappable retry hint
 * only when the list is empty. onDestroy releases the presenter.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.bean.DataServer;
import com.zalsavio.kukr.bean.HomeTaskBean;
import com.zalsavio.kukr.ui.business.adapter.HomeTaskAdapter2;
import com.zalsavio.kukr.ui.income.contract.HomeTaskContract;
import com.zalsavio.kukr.ui.income.presenter.HomeTaskPresenter;

import java.util.List;

public class AdReleaseActivity extends BaseActivity implements HomeTaskContract.HomeTaskCallback {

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
    private HomeTaskPresenter presenter;
    /**
     * Seed rows set into the adapter in initView, so the list has content before the presenter
     * answers.
     */
    private List<HomeTaskBean> tasks = DataServer.getAdRelease();
    private HomeTaskAdapter2 adapter;


    @Override
    protected void initView() {
        title.setText("推广内容");

        recyclerview.setLayoutManager(new LinearLayoutManager(context));

        adapter = new HomeTaskAdapter2();
        adapter.setImageType(1);
        adapter.setNewData(tasks);
        recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayout.VERTICAL, 0));
        recyclerview.setAdapter(adapter);


        // initLoadingDialog must run before showLoadingDialog below, which uses loadingDialog
        // without a null check.
        initLoadingDialog();
        // The presenter is built with this activity as its callback once the adapter and views
        // that onLoaded writes to exist, and the load starts right away.
        presenter = new HomeTaskPresenter(context, this);
        presenter.loadHomeTasks();
        loadingDialog.showLoadingDialog(context);
        error.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoaded(List<HomeTaskBean> data) {
        // Any non-null list, even an empty one, replaces the adapter data and shows the list; only
        // null switches to the no-data panel.
        if (data != null) {
            adapter.setNewData(data);
            error.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
        } else {
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_no_data);
            // Removes the retry click so the no-data hint cannot be tapped; onRequestFailed
            // attaches it again.
            errorHint.setOnClickListener(null);
            recyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        // adapter is created in initView, so this must run after it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every tapped row opens the release settings screen, whatever its position.
                AdReleaseSetActivity.launchAdReleaseSet(context);
                switch (position){
                    case 0:
                    case 1:
                    case 2:

                        break;
                }
            }
        });
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Reachable only while onRequestFailed has made this activity the hint's click
            // listener; it repeats the load and shows the dialog again.
            case R.id.error_hint:
                presenter.loadHomeTasks();
                loadingDialog.showLoadingDialog(context);
                break;
        }
    }

    @Override
    public void onRequestFinished() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_opportunities_clues;
    }

    @Override
    public void onRequestFailed() {
        // Keeps any rows already on screen. A failed refresh that comes after seed data or an
        // earlier load therefore shows no error panel.
        if (adapter.getItemCount() == 0) {
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_retry);
            errorHint.setOnClickListener(this);
            recyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initView created the presenter; afterwards the
        // field is cleared so it is not released twice.
        if (presenter != null) {
            presenter.release();
            presenter = null;
            System.gc();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AdReleaseActivity.class);
        context.startActivity(intent);
    }


}
