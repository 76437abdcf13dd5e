/*
 * Shows a paged list of home tasks of one type, loaded through HomeTaskPagePresenter, with
 * pull-to-refresh, load-more, an empty or retry view, and taps that open a task's details.
 * initView binds the views and builds the adapter and the presenter. onVisible, the refresh and
 * load-more listeners and the retry hint set pageNo and call requestData, and the presenter
 * answers through onLoaded, onRequestFinished and onRequestFailed. pageNo, total and the adapter's
 * contents are shared state: onLoaded replaces the list on page 1 and appends on later pages, and
 * load-more compares total with the adapter's item count. The result callbacks touch views only
 * while the inherited resumed flag is set.
 */
package com.zalsavio.kukr.ui.income.fragment;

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
import com.zalsavio.common.dialog.DialogManager;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.home.adapter.HomeTaskAdapter;
import com.zalsavio.kukr.bean.HomeTaskBean;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.fragment.BaseFragment;
import com.zalsavio.kukr.ui.income.activity.TaskDetailsActivity;
import com.zalsavio.kukr.ui.income.contract.HomeTaskPageContract;
import com.zalsavio.kukr.ui.income.presenter.HomeTaskPagePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskBaseFragment extends BaseFragment implements HomeTaskPageContract.HomeTaskPageCallback {
    @BindView(R.id.error_hint)
    TextView errorHint;
    /**
     * Container shown in place of the list when the first page comes back empty, or when a request
     * fails with nothing loaded; errorHint inside it becomes the retry tap target.
     */
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private HomeTaskAdapter adapter;
    private HomeTaskPagePresenter presenter;
    Unbinder unbinder;
    /**
     * Shown by onVisible and dismissed in onRequestFinished; onDestroyView sets it to null, which
     * is why the dismiss is null-checked.
     */
    private DialogManager loadingDialog;

    private int pageNo = 1; // 第一页索引
    private int pageSize = 20; // 请求条数
    /**
     * Sent as the "type" form field on every request; stays 0 when the no-argument constructor is
     * used.
     */
    private int type = 0;
    /**
     * Item count reported by the last loaded page. Load-more stops once the adapter holds this
     * many items, so while it is still 0 an empty adapter reports no more data.
     */
    private int total = 0;

    @SuppressLint({"NewApi", "ValidFragment"})
    public TaskBaseFragment() {
    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public TaskBaseFragment(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Vertical scrolling is turned off in the layout manager, and nested scrolling is disabled
        // below, so the list does not scroll on its own.
        recyclerview.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new HomeTaskAdapter();
        recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 0));
        recyclerview.setAdapter(adapter);
        recyclerview.setNestedScrollingEnabled(false);
        loadingDialog = new DialogManager();
        refreshLayout.g(false);
        // The presenter is created last and gets this fragment as its callback, so results come
        // back through onLoaded, onRequestFinished and onRequestFailed.
        presenter = new HomeTaskPagePresenter(context, this);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Each time the fragment becomes visible the list restarts at page 1, so onLoaded replaces
        // the adapter's data instead of appending to it.
        pageNo = 1;
        requestData();
        // The dialog is shown after the request is issued and closed again in onRequestFinished.
        loadingDialog.showLoadingDialog(context);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                pageNo = 1;// 重置索引为第一页
                requestData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Decides between asking for the next page and asking for the current pageNo
                // again. With pageSize 20 and pageNo 2, a count of 40 gives 40/20 = 2 with
                // remainder 0, so pageNo becomes 3; a count of 35 gives 35/20 = 1, which is not 2,
                // so page 2 is requested again.
                int count = adapter.getItemCount();

                if (total != count) {

                    if ((count / pageSize) == pageNo && count % pageSize == 0) {
                        pageNo += 1; // 索引递增
                    }

                    requestData(); // 加载下一页
                } else {
                    // When the adapter already holds total items, the footer switches to its
                    // no-more-data state and no request is made.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // A row and its status button open the task's details.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                TaskDetailsActivity.start(context, ((HomeTaskBean) baseQuickAdapter.getData().get(i)).getId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                TaskDetailsActivity.start(context, ((HomeTaskBean) baseQuickAdapter.getData().get(i)).getId());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The hint gets this fragment as its click listener only in onRequestFailed; tapping
            // it reloads page 1.
            case R.id.error_hint: {
                pageNo = 1;
                requestData();
                break;
            }
        }
    }

    /**
     * Puts the current type, pageNo and pageSize into the form map as strings and hands the map to
     * the presenter.
     */
    private void requestData() {

        Map<String, String> formMap = new HashMap<>();
        formMap.put("type", String.valueOf(type));
        formMap.put("pageNo", String.valueOf(pageNo));
        formMap.put("pageSize", String.valueOf(pageSize));

        presenter.loadHomeTaskPage(formMap);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in initView, leaving the bound view fields null.
        unbinder.unbind();
        loadingDialog = null;
    }

    @Override
    public void onLoaded(ResultPageBean<List<HomeTaskBean>> pageBean) {
        // Results that arrive while the fragment is not resumed are dropped without touching the
        // views or total.
        if (resumed) {
            List<HomeTaskBean> beans = pageBean.getData();
            // total is updated even when the page is empty, so the next load-more check uses the
            // latest reported count.
            total = pageBean.getTotal();

            if (beans != null && beans.size() > 0) {

                // 结果不为空时关闭无数据提示页面
                if (error != null) {
                    error.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }

                // Page 1 replaces the adapter's data, which covers both the first load and
                // pull-to-refresh; later pages are appended.
                if (pageNo == 1) {
                    adapter.setNewData(beans);
                } else {
                    adapter.addData(beans);
                }
            } else {
                showNoData();
            }
        }
    }

    private void showNoData() {
        // An empty first page replaces the list with the no-data hint and clears the hint's click
        // listener, so tapping it no longer retries. An empty later page only shows a toast saying
        // there is no more data and leaves the list as it is.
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
        // Stops both the refresh and the load-more animations, because either one may have started
        // the request. The dialog is dismissed only if onDestroyView has not cleared it.
        if (resumed) {
            if (loadingDialog != null)
                loadingDialog.dismissDialog();
            // 关闭刷新动画
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestFailed() {
        if (resumed) {
            // A failure replaces the list with the retry hint only when nothing has been loaded
            // yet; if items are already shown, the list stays and no message appears.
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
        // The null check makes release run only once, and the presenter reference is dropped
        // afterwards.
        if (presenter != null) {
            presenter.release();
            presenter = null;
            System.gc();
        }
    }
}
