/*
 * Shows a paged list of task records loaded through TaskRecordPresenter, with pull-to-refresh,
 * load-more, empty and retry states, and taps that open a record's task details. initView binds
 * the views, builds the adapter, creates the inherited helper and then the presenter.
 * onFirstVisible, the listeners and the retry hint set pageNo and call requestData, and the
 * presenter answers through onLoaded, onRequestFinished and onRequestFailed. pageNo, total and the
 * adapter's item count together decide whether load-more requests a page or reports no more data.
 * The callbacks change views only while the inherited resumed flag is set.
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
import com.zalsavio.kukr.ui.income.adapter.TaskRecordAdapter;
import com.zalsavio.kukr.ui.income.activity.TaskDetailsActivity;
import com.zalsavio.kukr.ui.income.contract.TaskRecordContract;
import com.zalsavio.kukr.ui.income.bean.TaskRecordBean;
import com.zalsavio.kukr.ui.income.presenter.TaskRecordPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskRecordFragment extends BaseFragment implements TaskRecordContract.TaskRecordCallback {
    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TaskRecordAdapter adapter;
    private TaskRecordPresenter presenter;
    Unbinder unbinder;

    private int pageNo = 1; // 第一页索引
    private int pageSize = 20; // 请求条数
    /**
     * 0 means no type filter, and requestData then leaves the type field out entirely.
     */
    private int type = 0;
    /**
     * Item count reported by the last loaded page, which the load-more listener compares with the
     * adapter's item count.
     */
    private int total = 0;

    @SuppressLint({"NewApi", "ValidFragment"})
    public TaskRecordFragment() {
    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public TaskRecordFragment(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_record;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Vertical scrolling is turned off in the layout manager, so the list does not scroll on
        // its own.
        recyclerview.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new TaskRecordAdapter();
        recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 0));
        recyclerview.setAdapter(adapter);

        // helper is used by onFirstVisible and onRequestFinished to show and dismiss the loading
        // dialog.
        createHelper();
        presenter = new TaskRecordPresenter(context, this);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The initial load happens here. After it, page 1 is reloaded only by pull-to-refresh or
        // by the retry hint.
        helper.showLoadingDialog(context);
        pageNo = 1;
        requestData();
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
                // With pageSize 20 and pageNo 3, a count of 60 gives 60/20 = 3 with remainder 0,
                // so page 4 is requested. A count of 45 gives 2, which is not 3, so page 3 is
                // requested again. Once count equals total, no request is made.
                int count = adapter.getItemCount();

                if (total != count) {

                    if ((count / pageSize) == pageNo && count % pageSize == 0) {
                        pageNo += 1; // 索引递增
                    }

                    requestData(); // 加载下一页
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter recyclerAdapter, View view, int position) {
                // The details screen gets the record's id and a fixed status value of 1.
                TaskDetailsActivity.startWithStatus(context, ((TaskRecordBean) recyclerAdapter.getData().get(position)).getId(), 1);
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.error_hint: {
                pageNo = 1;
                requestData();
                break;
            }

        }
    }

    private void requestData() {

        Map<String, String> formMap = new HashMap<>();
        // With type 0 the form map holds only pageNo and pageSize.
        if(type!=0){
            formMap.put("type", String.valueOf(type));
        }
        formMap.put("pageNo", String.valueOf(pageNo));
        formMap.put("pageSize", String.valueOf(pageSize));
        presenter.loadTaskRecords(formMap);

    }

    @Override
    public void onLoaded(ResultPageBean<List<TaskRecordBean>> pageBean) {
        if (resumed) {
            List<TaskRecordBean> data = pageBean.getData();
            total = pageBean.getTotal();
            if (data != null && data.size() > 0) {
                // Any non-empty page hides the hint and shows the list again, which is how a
                // successful retry brings the list back.
                error.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // Page 1 replaces the adapter's data, both on the first load and on refresh; later
                // pages are appended.
                if (pageNo == 1) {
                    adapter.setNewData(data);
                } else {
                    adapter.addData(data);
                }
            } else {
                showNoData();
            }
        }
    }

    private void showNoData() {
        // An empty first page shows the no-data hint with its click listener removed, so it cannot
        // retry. An empty later page only shows a toast saying there is no more data.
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
            // helper is null after onDestroyView, so the dismiss is skipped then. Both animations
            // are stopped because either one may have started the request.
            if (helper != null) {
                helper.dismissDialog();
            }
            // 关闭刷新动画
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestFailed() {
        if (resumed) {
            // The retry hint replaces the list only when nothing has been loaded yet; it also
            // makes the hint clickable so that onClick reloads page 1.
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
        unbinder.unbind();
        // Clearing helper here is why onRequestFinished null-checks it.
        helper = null;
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
