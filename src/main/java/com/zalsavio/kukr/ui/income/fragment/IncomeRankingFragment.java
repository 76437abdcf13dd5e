/*
 * Shows an income ranking list for the type given at construction, loaded in one request with no
 * paging. onFirstVisible shows this fragment's own loading dialog and asks the presenter; the
 * presenter answers through onLoaded and then onRequestFinished or onRequestFailed, and a tap on
 * the retry hint repeats the same request. The balance-details layout is reused with load-more
 * turned off, and the RecyclerView rather than the refresh layout is swapped with the hint.
 */
package com.zalsavio.kukr.ui.income.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.common.dialog.DialogManager;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.fragment.BaseFragment;
import com.zalsavio.kukr.ui.income.adapter.IncomeRankingAdapter;
import com.zalsavio.kukr.ui.income.contract.IncomeRankingContract;
import com.zalsavio.kukr.ui.income.bean.IncomeRankingBean;
import com.zalsavio.kukr.ui.income.presenter.IncomeRankingPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/***
 ** 排行页面
 */
public class IncomeRankingFragment extends BaseFragment implements IncomeRankingContract.IncomeRankingCallback {

    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private IncomeRankingAdapter adapter;
    private IncomeRankingPresenter presenter;
    /**
     * Passed unchanged to loadIncomeRanking; kept only in this field, so the no-arg constructor
     * leaves it 0.
     */
    private int type = 0;
    /**
     * This screen keeps its own dialog instead of helper. It is nulled in onDestroyView, hence the
     * check in onRequestFinished.
     */
    private DialogManager loadingDialog = null;

    @SuppressLint({"NewApi", "ValidFragment"})
    public IncomeRankingFragment() {
        super();
    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public IncomeRankingFragment(int type) {
        super();
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_balance_details;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this,view);
        // Vertical scrolling is turned off in the layout manager, so the list does not scroll by
        // itself.
        recyclerview.setLayoutManager(new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new IncomeRankingAdapter();
        recyclerview.addItemDecoration(new ListDividerDecoration(context,LinearLayout.VERTICAL,0));
        recyclerview.setAdapter(adapter);
        // Created before onFirstVisible, which shows it without a null check.
        loadingDialog = new DialogManager();
        presenter = new IncomeRankingPresenter(context,this);
        refreshLayout.c(false);
        // Load-more is off because each response carries the whole ranking.
        refreshLayout.setEnableLoadMore(false);

    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        loadingDialog.showLoadingDialog(context);
        presenter.loadIncomeRanking(type);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_hint:
                // Repeats the request with the same type but, unlike onFirstVisible, shows no
                // loading dialog.
                presenter.loadIncomeRanking(type);
                break;
        }
    }



    @Override
    public void onLoaded(List<IncomeRankingBean> data) {
        if (resumed) {
            // Every response replaces the list; a null or empty one shows the no-data hint with
            // its listener removed, so it offers no retry.
            if (data != null && data.size() > 0) {
                error.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                adapter.setNewData(data);
            }  else {
                error.setVisibility(View.VISIBLE);
                errorHint.setText(R.string.error_hint_no_data);
                errorHint.setOnClickListener(null);
                recyclerview.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestFinished() {
        // Only the dialog is dismissed here; no refresh or load-more animation is finished.
        if (resumed && loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void onRequestFailed() {
        if (resumed) {
            // The retry hint appears only when nothing is listed yet; an earlier list stays after
            // a failed reload.
            if (adapter.getItemCount() == 0) {
                error.setVisibility(View.VISIBLE);
                errorHint.setText(R.string.error_hint_retry);
                errorHint.setOnClickListener(this);
                recyclerview.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();;
        loadingDialog = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
            presenter = null;
            System.gc();
        }
    }


}
