/*
 * Shows a paged list of academy items, with pull-to-refresh and load-more, filtered either to
 * recommended entries or to one type. Each request goes through loadData to
 * MarketingAcademyPresenter, which answers through onAcademyLoaded, onRequestFinished and
 * onRequestFailed. The fields page and total carry the paging state between those calls. The first
 * request waits for onFirstVisible, and the error panel takes the place of the refresh layout to
 * show an empty state or a retry state.
 */
package com.zalsavio.kukr.ui.home.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.H5Activity;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.fragment.BaseFragment;
import com.zalsavio.kukr.ui.home.adapter.MarketingAcademyAdapter;
import com.zalsavio.kukr.ui.home.contract.MarketingAcademyContract;
import com.zalsavio.kukr.ui.home.presenter.MarketingAcademyPresenter;
import com.zalsavio.kukr.ui.home.bean.MarketingAccdemyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketingAcademyBaseFragment extends BaseFragment implements MarketingAcademyContract.MarketingAcademyView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    Unbinder unbinder;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.error_hint)
    TextView errorHint;

    @BindView(R.id.error)
    LinearLayout error;

    private MarketingAcademyPresenter presenter;

    private MarketingAcademyAdapter adapter;

    /**
     * The value sent as pageNo, starting at 1. It is reset to 1 before every fresh load and moved
     * forward only by load-more.
     */
    private int page = 1;

    private int pageSize = 10;

    /**
     * 0 asks for recommended items; any other value is sent as the type filter.
     */
    private int type = 0;

    /**
     * The item count reported by the last response. While it is 0 and the list is empty, load-more
     * ends at once with no more data.
     */
    private int total = 0;

    @SuppressLint({"NewApi", "ValidFragment"})
    public MarketingAcademyBaseFragment() {

    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public MarketingAcademyBaseFragment(int type) {
        this.type =type;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        recyclerview.setLayoutManager(new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL,0));
        adapter = new MarketingAcademyAdapter();
        recyclerview.setAdapter(adapter);
        // The presenter receives this fragment as its view, so its results arrive in the callbacks
        // below.
        presenter = new MarketingAcademyPresenter(context, this);
        refreshLayout.c(false);
        createHelper();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The first load waits until the page first becomes visible.
        helper.showLoadingDialog(context);
        page = 1;
        loadData();
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example with pageSize 10: after page 1 returned 10 items, num is 10, 10 / 10
                // equals page 1 and 10 % 10 is 0, so page 2 is requested. With num 15 on page 2,
                // 15 / 10 is 1, so page 2 is requested again. When num equals total, loading ends
                // in the no-more-data state.
                int num = adapter.getItemCount();
                if (total != num) {
                    // advance the page only when the current page is completely filled
                    if (num / pageSize == page) {
                        if (num % pageSize == 0) {
                            page++;
                        }
                    }
                    loadData();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter recyclerAdapter, View view, int i) {
                // Assumes every adapter item is a MarketingAccdemyBean. A click opens the item's
                // content and also counts a view of it by its id.
                MarketingAccdemyBean item = (MarketingAccdemyBean) recyclerAdapter.getData().get(i);
                H5Activity.startWithTitleAndType(context, item.getContent(), item.getTitle(), 1);
                presenter.countAcademyView(item.getId());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_marketing_academy;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reachable only after onRequestFailed has set this fragment as the hint's click
            // listener; showNoData removes that listener.
            case R.id.error_hint:
                helper.showLoadingDialog(context);
                page = 1;
                loadData();
                break;
            default:

                break;
        }
    }

    /**
     * Builds the request query: type 0 sends isRecommend=1, and other types send their type. For
     * example, type 3 on page 2 gives type=3, pageNo=2, pageSize=10.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        if (type == 0){
            params.put("isRecommend", String.valueOf(1));
        }else {
            params.put("type", String.valueOf(type));
        }
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        presenter.loadAcademyList(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onAcademyLoaded(ResultPageBean<List<MarketingAccdemyBean>> result) {
        // The whole response, including the update of total, is ignored while resumed is false.
        if (resumed){
            List<MarketingAccdemyBean> items = result.getData();
            total = result.getTotal();
            if (items != null){
                if (items.size() > 0){
                    error.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // Page 1 replaces the list, so a refresh or a retry drops older items; later
                    // pages are appended.
                    if (page == 1) {
                        adapter.setNewData(items);
                    } else {
                        adapter.addData(items);
                    }
                }else {
                    showNoData();
                }
            }else {
                showNoData();
            }
        }
    }

    private void showNoData() {
        // An empty first page shows the no-data panel with its click listener removed, so it
        // offers no retry. An empty later page keeps the list and only shows a toast.
        if (page == 1) {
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
        if (resumed){
            if (helper != null){
                helper.dismissDialog();
            }
            // This runs after any request, whether it came from first display, refresh, load-more
            // or retry, so both indicators are stopped.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

    }

    @Override
    public void onRequestFailed() {
        if (resumed){
            // The retry panel appears only when the list is still empty, so a failed load-more
            // keeps the items already shown. Tapping the hint then reloads page 1 through onClick.
            if (adapter.getItemCount() == 0) {
                error.setVisibility(View.VISIBLE);
                errorHint.setText(R.string.error_hint_retry);
                errorHint.setOnClickListener(this);
                refreshLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is set only in initView and nulled here, so this block runs at most once, and
        // only if a view was built.
        if (presenter != null) {
            context = null;
            presenter.detach();
            presenter = null;
            System.gc();
        }
    }
}
