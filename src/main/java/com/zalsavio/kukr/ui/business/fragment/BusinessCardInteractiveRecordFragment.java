/*
 * Shows one card's interaction records as a paged list with pull-to-refresh and load-more, fetched
 * through CardInteractionPresenter. Every load goes through requestData, which sends cardId,
 * pageNo and pageSize. The presenter answers with showInteractionPage or onRequestFailed, and then
 * onRequestFinished closes the loading dialog and the refresh animations. pageNo, total and the
 * adapter's item count together decide whether a response replaces or extends the list and whether
 * more pages exist. initView creates the adapter, presenter and dialog that every later callback
 * uses, so it has to run before any request.
 */
package com.zalsavio.kukr.ui.business.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.dialog.DialogManager;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.fragment.BaseFragment;
import com.zalsavio.kukr.ui.business.activity.BusinessCardQueryUserActivity;
import com.zalsavio.kukr.ui.business.adapter.BusinessCardInteractionAdapter;
import com.zalsavio.kukr.ui.business.bean.BusinessCardInteractionBean;
import com.zalsavio.kukr.ui.business.contract.CardInteractionContract;
import com.zalsavio.kukr.ui.business.presenter.CardInteractionPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessCardInteractiveRecordFragment extends BaseFragment implements CardInteractionContract.View2 {

    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in initView and released in onDestroyView; the binding throws if unbind is called a
     * second time.
     */
    Unbinder unbinder;
    private BusinessCardInteractionAdapter adapter;
    private CardInteractionPresenter presenter;

    /**
     * One-based page to request. First load, refresh, retry and the result reload all reset it to
     * 1, and a value of 1 makes a response replace the list instead of appending to it.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Picks the adapter mode and the empty-state hint; only 0, 1 and 3 have a hint text.
     */
    private int type = 0;
    private long cardId = -1;
    private DialogManager loadingDialog = null;
    /**
     * Record count reported by the server with the last page shown. Load-more compares it with the
     * adapter's item count to detect the end. It starts at 0, so load-more on an empty list
     * reports no more data.
     */
    private int total = 0;

    @SuppressLint({"NewApi", "ValidFragment"})
    public BusinessCardInteractiveRecordFragment() {
    }

    /**
     * Sets cardId and type, and puts them into the fragment arguments, which initView reads back
     * when Android recreates the fragment. Without them the no-arg constructor keeps cardId -1 and
     * type 0.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public BusinessCardInteractiveRecordFragment(long cardId, int type) {
        this.type = type;
        this.cardId = cardId;
        Bundle args = new Bundle();
        args.putLong("cardId", cardId);
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            cardId = getArguments().getLong("cardId");
            type = getArguments().getInt("type");
        }
        // canScrollVertically returns false and nested scrolling is turned off, so the
        // RecyclerView never scrolls on its own.
        recyclerview.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerview.setNestedScrollingEnabled(false);
        refreshLayout.g(false);
        adapter = new BusinessCardInteractionAdapter();
        // The mode follows type, so type must already be read from the arguments above.
        adapter.setMode(type);
        recyclerview.setAdapter(adapter);
        loadingDialog = new DialogManager();
        // The presenter reports back through the CardInteractionContract.View2 methods below.
        presenter = new CardInteractionPresenter(context, this);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The loading dialog opened here is dismissed in onRequestFinished, and only while resumed.
        loadingDialog.showLoadingDialog(context);
        pageNo = 1;
        requestData();
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNo = 1;
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                int count = adapter.getItemCount();
                if (total != count) {
                    // move to the next page only once the current one is full
                    if (count / pageSize == pageNo &&
                            count % pageSize == 0) {
                        // Example with pageSize 20: 40 items on page 2 gives 40 / 20 = 2 with no
                        // remainder, so pageNo becomes 3. 35 items on page 2 gives 35 / 20 = 1, so
                        // page 2 is requested again.
                        pageNo++;
                    }
                    requestData();
                } else {
                    // Equal counts mean every record the server reported is already in the
                    // adapter.
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter recyclerAdapter, View view, int i) {
                // The position indexes the adapter's data list, so the query screen opens for that
                // record's id.
                BusinessCardInteractionBean businessCard = (BusinessCardInteractionBean) recyclerAdapter.getData().get(i);
                BusinessCardQueryUserActivity.start(context, businessCard.getId());

            }
        });
    }

    @Override
    public void onClick(View v) {
        // errorHint only gets this listener from onRequestFailed; the empty state clears it, so
        // retry works only after a failed load.
        if (v.getId() == R.id.error_hint) {
            pageNo = 1;
            requestData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 reloads from the first page with the loading dialog, replacing the list.
        if (requestCode == 1) {
            loadingDialog.showLoadingDialog(context);
            pageNo = 1;
            requestData();
        }

    }

    /**
     * Every value is sent as a string; without arguments the cardId sent is -1.
     */
    private void requestData() {
        Map<String, String> valuesMap = new HashMap<>();
        valuesMap.put("cardId", String.valueOf(cardId));
        valuesMap.put("pageNo", String.valueOf(pageNo));
        valuesMap.put("pageSize", String.valueOf(pageSize));
        presenter.loadViewRecords(valuesMap);
    }

    @Override
    public void showInteractionPage(ResultPageBean<List<BusinessCardInteractionBean>> resultPageBean) {
        // A response that arrives while the fragment is not resumed is dropped whole, and total is
        // not updated.
        if (resumed) {
            List<BusinessCardInteractionBean> datas = resultPageBean.getData();
            total = resultPageBean.getTotal();
            if (datas != null && datas.size() > 0) {
                error.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.c(true);
                // Page 1 replaces the list, so a refresh discards earlier pages; later pages are
                // appended.
                if (pageNo == 1) {
                    adapter.setNewData(datas);
                } else {
                    adapter.addData(datas);
                }
            } else {
                // Null or empty data shows the empty state on page 1, and only a toast on a later
                // page.
                showEmptyView();
            }
        }
    }

    private void showEmptyView() {
        if (pageNo == 1) {
            error.setVisibility(View.VISIBLE);
            // Any other type keeps whatever text errorHint held before.
            if (type == 0) {
                errorHint.setText("暂无商机线索，去发布用户动态吧~");
            } else if (type == 1) {
                errorHint.setText("暂无跟进记录，去看看用户动态吧~");
            } else if (type == 3) {
                errorHint.setText(R.string.error_hint_no_data);
            }
            // Clearing the listener stops the empty state from acting as a retry button.
            errorHint.setOnClickListener(null);
            recyclerview.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.c(false);
        } else {
            ToastUtil.show("没有更多数据了");
        }
    }

    @Override
    public void onRequestFinished() {
        if (resumed) {
            if (loadingDialog != null) {
                loadingDialog.dismissDialog();
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

    }

    @Override
    public void onRequestFailed() {
        if (resumed) {
            // If items are already shown, a failed load leaves them in place and shows nothing.
            if (adapter.getItemCount() == 0) {
                error.setVisibility(View.VISIBLE);
                errorHint.setText(R.string.error_hint_retry);
                errorHint.setOnClickListener(this);
                recyclerview.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.c(false);
            }
        }
    }

    @Override
    public
    void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cleared here so the null check in onRequestFinished skips the dismiss.
        loadingDialog = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released once and the reference cleared, so a repeated call does
        // nothing.
        if (presenter != null) {
            presenter.release();
            presenter = null;
            System.gc();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_business_card_interactive_record;
    }
}
