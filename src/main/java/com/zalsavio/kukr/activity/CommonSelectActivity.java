/*
 * Shows a title taken from the launching intent over a list of industries, and returns the row the
 * user taps to the caller. initView starts with an empty list and asks IndustryCategoryPresenter
 * to load categories. The presenter answers through showIndustries, which turns categories into
 * rows of the shared items list. A tap puts that row's value in the result and finishes, while
 * back finishes with no result.
 */
package com.zalsavio.kukr.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.bean.CommonSelectBean;
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.adapter.SelectAdapter;
import com.zalsavio.kukr.bean.IndustryCategoryBean;
import com.zalsavio.kukr.ui.business.contract.IndustryContract;
import com.zalsavio.kukr.ui.business.presenter.IndustryCategoryPresenter;

import java.util.ArrayList;
import java.util.List;

public class CommonSelectActivity extends BaseActivity implements IndustryContract.View2 {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.plugin)
    ImageView plugin;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.line)
    View line;

    private SelectAdapter adapter;
    /**
     * The industries shown: showIndustries fills it and hands this same list to the adapter, so a
     * tap reads the row shown.
     */
    List<CommonSelectBean> items = new ArrayList<>();

    @Override
    protected void initView() {

        Intent intent = getIntent();
        // The title is the intent's "title" extra; without that extra getStringExtra returns null
        // and the title shows no text.
        if (intent != null) {
            title.setText(intent.getStringExtra("title"));
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectAdapter();
        // items is still empty here, and rows arrive only when the presenter calls showIndustries.
        adapter.addData(items);
        recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 0));
        recyclerview.setAdapter(adapter);
        new IndustryCategoryPresenter(context, this).loadIndustryCategories();
    }

    @Override
    public void showIndustries(List<IndustryCategoryBean> industries) {
        for (IndustryCategoryBean industry : industries) {
            // Categories whose pcode is 0 never become rows; each kept one starts unselected
            // (false) and shows its industry text.
            if (industry.getPcode() != 0) {
                items.add(new CommonSelectBean(false, industry.getIndustry()));
            }
        }
        adapter.setNewData(items);
    }

    @Override
    public void onRequestFinished() {
    }

    @Override
    public void onRequestFailed() {
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter recyclerAdapter, View view, int position) {
                // The size check stops a tap from indexing an empty list. The tapped row's value
                // goes back under "result" with result code 1, so tapping the third row returns
                // items.get(2).getValue().
                if (items != null && items.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("result", items.get(position).getValue());
                    setResult(1, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            // Back closes without setResult, so the caller gets no "result" extra.
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_select;
    }
}
