/*
 * Loads marketing items page by page through MarketingPresenter into a two-column staggered grid,
 * and puts an empty or retry panel in place of the list when nothing can be shown. The first load
 * starts on first visibility behind a loading dialog. Pull-to-refresh restarts at page 1, and
 * load-more either stops once the adapter holds total items or requests the next page. pageNo is
 * shared state: the result callback reads it to choose between replacing and appending, and
 * showNoData reads it to choose between the empty panel and a toast. Results are ignored unless
 * the fragment is resumed. type and kind go with every request, and type also decides what a tap
 * opens.
 */
package com.zalsavio.kukr.ui.home.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.fragment.BaseFragment;
import com.zalsavio.kukr.ui.home.activity.ImageEditActivity;
import com.zalsavio.kukr.ui.home.activity.ImageLookActivity;
import com.zalsavio.kukr.ui.home.adapter.ImageAdapter;
import com.zalsavio.kukr.ui.home.bean.MarketingBean;
import com.zalsavio.kukr.ui.home.contract.MarketingContract;
import com.zalsavio.kukr.ui.home.presenter.MarketingPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosterImageFragment extends BaseFragment implements MarketingContract.MarketingView {

    /**
     * Released in onDestroyView; the presenter lives on until onDestroy.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;

    private ImageAdapter adapter;

    private MarketingPresenter presenter;

    /**
     * One-based page to request next; each caller sets it before calling loadData.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int type = 0;
    private int kind = 0;
    /**
     * Item count that the last accepted response reported, compared with the adapter count to end
     * load-more.
     */
    private int total = 0;

    /**
     * A fragment that the system recreates goes through the no-argument constructor, which leaves
     * type and kind at 0.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public PosterImageFragment(int type,int kind) {
        this.type = type;
        this.kind = kind;
    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public PosterImageFragment() {
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);

        //设置布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        refreshLayout.c(false);
        recyclerview.setLayoutManager(layoutManager);

        adapter = new ImageAdapter();
        recyclerview.setAdapter(adapter);

        // The helper is created before onFirstVisible shows its loading dialog.
        createHelper();
        presenter = new MarketingPresenter(context, this);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The dialog stays shown until onRequestFinished dismisses it.
        helper.showLoadingDialog(context);
        pageNo = 1;
        loadData();
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With total 23 and 20 items at pageNo 2, 20/10 == 2 and 20%10 == 0, so page 3 is
                // requested; after 23 items arrive, count equals total and loading stops.
                int count = adapter.getItemCount();
                if (total == count) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // If page 3 failed, count stays 20 and 20/10 != 3, so pageNo stays 3 and the
                    // same page is asked for again rather than skipped.
                    if (count / pageSize == pageNo && count % pageSize == 0) {
                        pageNo++;
                    }
                    loadData();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter recyclerAdapter, View view, int i) {
                List<MarketingBean> list = recyclerAdapter.getData();
                // type 0 opens the editor for the tapped item, and type 2 opens the viewer on it.
                // Taps with any other type do nothing.
                if (type==0) {
                    ImageEditActivity.start(context, list.get(i).getId(), list.get(i).getTitle());
                } else if (type==2) {
                    ImageLookActivity.startAtPosition(context, list, i);
                }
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
            case R.id.error_hint:
                // This is reached only through the retry hint set up in onRequestFailed. Restarting at
                // page 1 sends the result through the first-page branch.
                pageNo = 1;
                loadData();
                break;
        }
    }


    /**
     * Builds the request from the current fields, so pageNo must already hold the wanted page.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("type", String.valueOf(type));
        map.put("kind", String.valueOf(kind));
        map.put("pageSize", String.valueOf(pageSize));
        presenter.loadMarketing(map);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onMarketingLoaded(ResultPageBean<List<MarketingBean>> mDatas) {
        // Results that arrive while the fragment is not resumed are dropped entirely, total
        // included.
        if (resumed) {
            List<MarketingBean> sList = mDatas.getData();
            // total is stored even when the page is empty, so the next load-more compares against
            // the latest count.
            total = mDatas.getTotal();
            if (sList != null && sList.size() > 0) {
                error.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // Page 1 replaces everything shown, which is how refresh and retry clear old
                // items; later pages append.
                if (pageNo == 1) {
                    adapter.setNewData(sList);
                } else {
                    adapter.addData(sList);
                }
            } else {
                showNoData();
            }
        }
    }

    private void showNoData() {
        // An empty first page swaps the list for a hint whose click listener is removed so it no
        // longer retries; an empty later page only shows a toast and keeps the list.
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
        if (resumed) {
            if (helper != null) {
                helper.dismissDialog();
            }
            // Both are finished because this callback can't tell whether a refresh or a load-more
            // started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestFailed() {
        if (resumed) {
            // A failure replaces the list with the retry hint only when nothing is shown;
            // otherwise the loaded items stay.
            if (adapter.getItemCount() == 0) {
                error.setVisibility(View.VISIBLE);
                errorHint.setText(R.string.error_hint_retry);
                // Routes a tap on the hint to onClick, which reloads page 1.
                errorHint.setOnClickListener(this);
                refreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter outlives the view and is released only here, after the last callback can
        // matter.
        if (presenter != null) {
            presenter.release();
            presenter = null;
            System.gc();
        }
    }
}
