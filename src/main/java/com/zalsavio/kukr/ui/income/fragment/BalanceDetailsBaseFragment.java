/*
 * Shows a paged list of balance-account income entries, filtered by a type fixed at construction.
 * onFirstVisible, pull-to-refresh and the retry hint reset pageNo to 1 and call loadData, while
 * load-more may advance pageNo first. loadData sends the request through the presenter, which
 * answers through onLoaded and then onRequestFinished or onRequestFailed. The shared fields pageNo
 * and total, together with the adapter's item count, decide whether a response replaces or extends
 * the list and when paging stops.
 */
package com.zalsavio.kukr.ui.income.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.fragment.BaseFragment;
import com.zalsavio.kukr.ui.income.adapter.BalanceDetailsAdapter;
import com.zalsavio.kukr.ui.income.contract.BalanceDetailsContract;
import com.zalsavio.kukr.ui.income.bean.BalanceDetailsBean;
import com.zalsavio.kukr.ui.income.presenter.BalanceDetailsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 ** 余额账户收入详情
 */
public class BalanceDetailsBaseFragment extends BaseFragment implements BalanceDetailsContract.BalanceDetailsCallback{

    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private BalanceDetailsAdapter adapter;
    private BalanceDetailsPresenter presenter;
    /**
     * pageNo is 1-based; pageSize is sent with every request and also tells load-more whether the
     * last page came back full.
     */
    private int pageNo = 1,pageSize = 20;
    private int type = 0;
    /**
     * Item total reported by the latest response; it is 0 until then, so a load-more before any
     * response sees 0 == 0 and stops at once.
     */
    private int total = 0;

    @SuppressLint({"NewApi", "ValidFragment"})
    public BalanceDetailsBaseFragment() {
        super();
    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public BalanceDetailsBaseFragment(int type) {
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
        recyclerview.setLayoutManager(new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new BalanceDetailsAdapter();
        recyclerview.addItemDecoration(new ListDividerDecoration(context,LinearLayout.VERTICAL,0));
        recyclerview.setAdapter(adapter);
        presenter = new BalanceDetailsPresenter(context,this);
        // createHelper runs here, before onFirstVisible and onClick call helper.showLoadingDialog.
        createHelper();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        helper.showLoadingDialog(context);
        pageNo = 1;
        loadData();
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNo = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example with pageSize 20: after page 1 gave 20 items, count 20 yields 20/20 == 1
                // and 20 % 20 == 0, so pageNo becomes 2; had page 1 given 15 items, pageNo stays 1
                // and page 1 is requested again, which onLoaded treats as a replacement.
                int count = adapter.getItemCount();
                if (total == count) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                } else {
                    // move on to the next page only when the current one is full
                    if( count / pageSize == pageNo && count % pageSize == 0){
                        pageNo += 1 ;
                    }
                    loadData();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_hint:
                pageNo = 1;
                helper.showLoadingDialog(context);
                loadData();
                break;
        }
    }

    private void loadData() {
        Map<String, String> para = new HashMap<String, String>();
        // Type 0 sends no type parameter; types 1 to 4 map to 4, 3, 1 and 2, and any other nonzero
        // type sends "0".
        if (type != 0) {
            int loadType = 0;
            if (type == 1) {
                loadType = 4;
            } else if (type == 2) {
                loadType = 3;
            } else if (type == 3) {
                loadType = 1;
            } else if (type == 4) {
                loadType = 2;
            }
            para.put("type", String.valueOf(loadType));
        }
        para.put("pageNo", String.valueOf(pageNo));
        para.put("pageSize", String.valueOf(pageSize));
        presenter.loadBalanceDetails(para);
    }



    @Override
    public void onLoaded(ResultPageBean<List<BalanceDetailsBean>> beans) {
        if (resumed) {
            List<BalanceDetailsBean> data = beans.getData();
            // total is updated even for an empty page, so the next load-more compares against the
            // latest figure.
            total = beans.getTotal();
            if (data != null && data.size() > 0) {
                error.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // Page 1 replaces the adapter contents, as a refresh or retry needs; later pages
                // are appended.
                if (pageNo == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
            } else {
                showEmpty();
            }
        }
    }

    private void showEmpty() {
        // An empty first page shows the no-data hint with its listener removed, so it offers no
        // reload; an empty later page keeps the list and only shows a toast.
        if (pageNo == 1) {
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_no_data);
            errorHint.setOnClickListener(null);
            refreshLayout.setVisibility(View.GONE);
        } else {
            ToastUtil.show("没有更多数据了");
        }
    }

    @Override
    public void onRequestFinished() {
        // Also runs after failures, so the dialog and both refresh-layout animations end either
        // way; helper is checked because onDestroyView sets it to null.
        if (resumed) {
            if (helper != null) {
                helper.dismissDialog();
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestFailed() {
        if (resumed) {
            // The retry hint replaces the screen only when nothing is listed yet; with items
            // shown, a failed request leaves them in place.
            if (adapter.getItemCount() == 0) {
                error.setVisibility(View.VISIBLE);
                errorHint.setText(R.string.error_hint_retry);
                errorHint.setOnClickListener(this);
                refreshLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();;
        helper = null;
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
