/*
 * Shows a fixed list of marketing tools and opens the marketing promotion screen when the first
 * entry is tapped. initView fills HomeTaskAdapter2 from DataServer.getMarketingTools and attaches
 * it to a vertical list with dividers. initListener then wires the back button and item clicks. It
 * uses the adapter that initView created, so initView must run first.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.bean.DataServer;
import com.zalsavio.kukr.ui.business.adapter.HomeTaskAdapter2;
import com.zalsavio.kukr.ui.home.activity.MarketingPopularizeActivity;

/**
 * 营销工具
 */
public class MarketingToolsActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private HomeTaskAdapter2 adapter;

    @Override
    protected void initView() {
        title.setText("营销工具");

        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HomeTaskAdapter2();
        // The rows come from DataServer without a presenter or request, so this screen has no
        // loading or error state.
        adapter.setNewData(DataServer.getMarketingTools());
        recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 0));
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only position 0 has an action; taps on any other row do nothing.
                if (position == 0) {
                    MarketingPopularizeActivity.start(context);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_marketing_tools;
    }

    @Override
    public void onBaseClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * Starts the screen with no extras; nothing is read from the intent.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, MarketingToolsActivity.class);
        context.startActivity(intent);
    }
}
