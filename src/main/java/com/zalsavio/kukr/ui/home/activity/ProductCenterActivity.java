/*
 * Data flows from loadData through AgentProductPresenter back into onAgentProductsLoaded, which
 * replaces the list on page 1 and appends on later pages. onRequestFinished closes the dialog and
 * both refresh indicators, and onRequestFailed shows the retry panel only while the list is empty.
 * pageNo and total are shared by the refresh, load-more, retry and child-result paths, so each of
 * them sets pageNo before it calls loadData.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.home.adapter.AgencyProductAdapter;
import com.zalsavio.kukr.ui.home.bean.AgentProductBean;
import com.zalsavio.kukr.ui.home.contract.AgentProductContract;
import com.zalsavio.kukr.ui.home.presenter.AgentProductPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品中心: every agent product, paged. A row opens its details; its button applies to be an
 * agent. A child screen finishing with result 1 reloads the list.
 */
public class ProductCenterActivity extends BaseActivity implements AgentProductContract.AgentProductView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page currently requested, starting at 1. onAgentProductsLoaded reads it to choose between
     * replacing and appending, so it must be set before each loadData call.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Total item count from the last page response. Load-more stops once the adapter holds exactly
     * this many rows.
     */
    private int total = 0;
    private AgentProductPresenter presenter;
    private AgencyProductAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_center;
    }

    @Override
    protected void initView() {
        title.setText("产品中心");
        adapter = new AgencyProductAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
        presenter = new AgentProductPresenter(context, this);
        initLoadingDialog();
        // The dialog is shown only for the first load; refresh and load-more rely on the refresh
        // layout's own indicators.
        loadingDialog.showLoadingDialog(context);
        loadData();
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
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
                // Same paging as the other lists: the next page only after a full one.
                int count = adapter.getItemCount();
                // With 20 rows and pageNo 2, 20 / 10 == 2 and 20 % 10 == 0, so page 3 is
                // requested. With 15 rows the test fails and pageNo 2 is requested again.
                if (total != count) {
                    if (count / pageSize == pageNo && count % pageSize == 0) {
                        pageNo++;
                    }
                    loadData();
                } else {
                    // When the adapter already holds total rows, the footer switches to its
                    // no-more-data state and no request is sent.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // The id goes as a long extra named id, which ProductDetailsActivity reads with
                // getLongExtra. onActivityResult checks only the result code, never request code
                // 1.
                intent.putExtra("id", adapter.getData().get(position).getId());
                startActivityForResult(intent, 1);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                AgentProductBean item = adapter.getData().get(position);
                // applyStatus 0 opens the application form with the product's name and id, 1 only
                // shows a toast, and any other value does nothing.
                if (item.getApplyStatus() == 0) {
                    Intent intent = new Intent(context, MyAgencyActivity.class);
                    intent.putExtra("name", item.getName());
                    intent.putExtra("id", item.getId());
                    startActivityForResult(intent, 2);
                } else if (item.getApplyStatus() == 1) {
                    ToastUtil.show("已申请");
                }
            }
        });
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // error_hint gets this activity as its listener only through onRequestFailed, so this
            // branch runs only after a failed load on an empty list.
            case R.id.error_hint:
                pageNo = 1;
                loadData();
                break;
        }
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        presenter.loadAgentProducts(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 triggers a reload, whichever child screen returned it. The list
        // restarts at page 1 so that changed apply statuses show.
        if (resultCode == 1) {
            pageNo = 1;
            loadData();
        }
    }

    @Override
    public void onAgentProductsLoaded(ResultPageBean<List<AgentProductBean>> page) {
        List<AgentProductBean> list = page.getData();
        // total is updated on every response, even an empty one, so the load-more check always
        // uses the latest server count.
        total = page.getTotal();
        if (list != null && list.size() > 0) {
            error.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // pageNo 1 covers both the first load and pull-to-refresh, so the old rows are
            // replaced; later pages are appended.
            if (pageNo == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
        } else if (pageNo == 1) {
            // An empty first page hides the list behind the no-data panel. Passing null removes
            // any retry listener left from an earlier failure, so the panel cannot be clicked.
            showError(R.string.error_hint_no_data, null);
        } else {
            // An empty later page leaves the list as it is and only shows a toast.
            ToastUtil.show("没有更多数据了");
        }
    }

    private void showError(int hint, View.OnClickListener retry) {
        error.setVisibility(View.VISIBLE);
        errorHint.setText(hint);
        errorHint.setOnClickListener(retry);
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRequestFinished() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
        // Both indicators are closed after every request, because this callback cannot tell a
        // refresh from a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRequestFailed() {
        // A failure while rows are on screen leaves the list untouched; only an empty list is
        // replaced by the clickable retry panel.
        if (adapter.getItemCount() == 0) {
            showError(R.string.error_hint_retry, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached and dropped once the activity is destroyed.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    /**
     * Opens the list with no extras, so every visit starts from page 1.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ProductCenterActivity.class));
    }
}
