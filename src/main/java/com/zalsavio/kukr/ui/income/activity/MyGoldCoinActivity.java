/*
 * Gold-coin history screen with three tabs, each a MyGoldCoinDetailsBaseFragment given 0, 1 or 2
 * in tab order, hosted by TabPagerActivity.
 */
package com.zalsavio.kukr.ui.income.activity;

import android.content.Context;
import android.content.Intent;

import com.zalsavio.kukr.ui.income.fragment.MyGoldCoinDetailsBaseFragment;

/**
 * 我的金币: gold-coin records, all, earned and spent.
 */
public class MyGoldCoinActivity extends TabPagerActivity {

    @Override
    protected void initView() {
        title.setText("我的金币");
        addPage("全部", new MyGoldCoinDetailsBaseFragment(0));
        addPage("收益", new MyGoldCoinDetailsBaseFragment(1));
        addPage("消耗", new MyGoldCoinDetailsBaseFragment(2));
        super.initView();
    }

    public static void launchMyGoldCoin(Context context) {
        // The intent has no "type" extra, so the pager opens on 全部.
        context.startActivity(new Intent(context, MyGoldCoinActivity.class));
    }
}
