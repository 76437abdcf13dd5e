/*
 * Shows a paged, refreshable list of marketing videos and opens the tapped one in VideoActivity.
 * Each load builds a query from pageNo, pageSize and the type passed in the launching intent, and
 * hands it to MarketingPresenter. The presenter answers through onMarketingLoaded,
 * onRequestFinished and onRequestFailed. Pull-to-refresh goes back to page one and replaces the
 * list, while load-more appends pages until the adapter's item count matches the server's total.
 * Results are applied only while the activity is resumed, and the error panel replaces the list
 * when the first page is empty or a load fails with nothing shown.
 */
package com.zalsavio.kukr.ui.home.activity;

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
import com.zalsavio.kukr.ui.home.adapter.VideoAdapter;
import com.zalsavio.kukr.ui.home.contract.MarketingContract;
import com.zalsavio.kukr.ui.home.bean.MarketingBean;
import com.zalsavio.kukr.ui.home.presenter.MarketingPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListActivity extends BaseActivity implements MarketingContract.MarketingView {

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
     * Page number counted from 1. loadData sends it as it is, and onMarketingLoaded replaces the
     * list instead of appending when it is 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Item count reported by the server, updated on each applied result. Load-more stops once the
     * adapter holds exactly this many items.
     */
    private int total = 0;
    /**
     * Sent as the type query value. It stays -1 when there is no intent or no extra.
     */
    private int type = -1;
    private MarketingPresenter presenter;
    private VideoAdapter adapter;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null){
            type = intent.getIntExtra("type", -1);

            title.setText("宣传视频");

        }


        adapter = new VideoAdapter();
        // Turns off vertical scrolling in the list's own layout manager, so the list does not
        // scroll by itself.
        recyclerview.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerview.setAdapter(adapter);

        presenter = new MarketingPresenter(context, this);
        initLoadingDialog();
        loadData();

        // The request is started before the dialog is shown. onRequestFinished dismisses it, but only
        // while the activity is resumed.
        loadingDialog.showLoadingDialog(context);
        refreshLayout.c(false);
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
                // Example with pageSize 10: after page 1 the count is 10, and 10/10 equals pageNo
                // 1 with no remainder, so pageNo becomes 2. If page 2 brought only 5 items, a
                // count of 15 gives 1, not 2, so page 2 is requested again without advancing.
                int count = adapter.getItemCount();
                if (total != count) {
                    // advance to the next page only once the current page is full
                    if ((count / pageSize) == pageNo && ((count % pageSize) == 0)) {
                        pageNo++;
                    }
                    loadData();
                } else {
                    // Also reached when total is 0 and the adapter is empty.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

        });
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes the adapter's own data list, and that item's url
                // and title are passed to VideoActivity.start.
                List<MarketingBean> list = adapter.getData();
                if (list != null && list.size() > 0) {
                    VideoActivity.start(context, list.get(position).getUrl(), list.get(position).getTitle());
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
            // Reached only after onRequestFailed has set this click listener. showEmptyState clears it.
            case R.id.error_hint:
                // Retries with the current pageNo and type.
                loadData();
                break;


        }
    }

    private void loadData() {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("pageNo", String.valueOf(pageNo));
        dataMap.put("type", String.valueOf(type));
        dataMap.put("pageSize", String.valueOf(pageSize));
        presenter.loadMarketing(dataMap);
    }

    @Override
    public void onMarketingLoaded(ResultPageBean<List<MarketingBean>> bean) {
        // A result that arrives while the activity is not resumed is dropped whole, including its
        // total.
        if (resumed) {
            List<MarketingBean> indexBeanList = bean.getData();
            total = bean.getTotal();
            if (indexBeanList != null && indexBeanList.size() > 0) {
                error.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                if (pageNo == 1) {
                    adapter.setNewData(indexBeanList);
                } else {
                    adapter.addData(indexBeanList);
                }
            } else {
                showEmptyState();
            }
        }
    }

    private void showEmptyState() {
        // On page 1 the no-data panel replaces the list, with tapping turned off. On later pages
        // the loaded items stay and only a toast appears.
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
            if (loadingDialog != null) {
                loadingDialog.dismissDialog();
            }
            // Both spinners are ended, whether the request came from a refresh or a load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestFailed() {
        if (resumed) {
            // A failure is shown only when nothing has been loaded yet. With items on screen, the
            // list stays and no message appears.
            if (adapter.getItemCount() == 0) {
                error.setVisibility(View.VISIBLE);
                errorHint.setText(R.string.error_hint_retry);
                // Routes taps on the hint to onBaseClick, which retries loadData.
                errorHint.setOnClickListener(this);
                refreshLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the reset make a repeated call skip the release.
        if (presenter != null) {
            presenter.release();
            presenter = null;
            System.gc();
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the six ids that VideoListActivity_ViewBinding looks up.
        return R.layout.activity_image;
    }
}
