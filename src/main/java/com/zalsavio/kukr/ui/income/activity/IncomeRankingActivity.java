/*
 * Two-tab ranking screen, total list and friends list, each an IncomeRankingFragment given its
 * ranking type and hosted by TabPagerActivity.
 */
package com.zalsavio.kukr.ui.income.activity;

import android.content.Context;
import android.content.Intent;

import com.zalsavio.kukr.ui.income.fragment.IncomeRankingFragment;

/**
 * 收益排行: ranking types 0 (all users) and 1 (friends).
 */
public class IncomeRankingActivity extends TabPagerActivity {

    @Override
    protected void initView() {
        title.setText("收益排行");
        addPage("总榜", new IncomeRankingFragment(0));
        addPage("好友榜", new IncomeRankingFragment(1));
        super.initView();
    }

    public static void launchIncomeRanking(Context context) {
        // The intent has no "type" extra, so the first tab (总榜) opens.
        context.startActivity(new Intent(context, IncomeRankingActivity.class));
    }
}
