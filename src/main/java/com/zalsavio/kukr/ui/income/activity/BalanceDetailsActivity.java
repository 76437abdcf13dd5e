/*
 * Shows the cash balance above five record tabs. initView registers the tabs, lets
 * TabPagerActivity build the pager and indicator, then asks BalancePresenter for the balance. The
 * presenter answers through the BalanceCallback methods, where onLoaded fills the header line and
 * makes it visible. The presenter is released and dropped in onDestroy.
 */
package com.zalsavio.kukr.ui.income.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.ui.income.contract.BalanceContract;
import com.zalsavio.kukr.ui.income.bean.BalanceBean;
import com.zalsavio.kukr.ui.income.fragment.BalanceDetailsBaseFragment;
import com.zalsavio.kukr.ui.income.presenter.BalancePresenter;

/**
 * 余额明细: the balance above its records, all or by kind (tabs 1-4, mapped by the fragment).
 */
public class BalanceDetailsActivity extends TabPagerActivity implements BalanceContract.BalanceCallback {

    private BalancePresenter presenter;

    @Override
    protected void initView() {
        title.setText("余额明细");
        addPage("全部", new BalanceDetailsBaseFragment(0));
        addPage("任务分润", new BalanceDetailsBaseFragment(1));
        addPage("客户提成", new BalanceDetailsBaseFragment(2));
        addPage("提现", new BalanceDetailsBaseFragment(3));
        addPage("转出", new BalanceDetailsBaseFragment(4));
        // super.initView must come after the addPage calls, because it sizes the pager and the
        // indicator from the pages registered so far.
        super.initView();
        presenter = new BalancePresenter(context, this);
        presenter.loadBalance();
    }

    @Override
    public void onLoaded(BalanceBean balance) {
        // The balance arrives in fen and goes through CommonUtils.toPrice before the yuan sign is
        // put in front of it.
        tvHeader.setText("余额 ￥" + CommonUtils.toPrice(balance.getBalance()));
        tvHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestFinished() {
    }

    @Override
    public void onRequestFailed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
            // Clearing the field after release keeps a later onDestroy path from releasing the
            // presenter twice.
            presenter = null;
        }
    }

    public static void launchBalanceDetails(Context context) {
        context.startActivity(new Intent(context, BalanceDetailsActivity.class));
    }
}
