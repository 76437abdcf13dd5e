/*
 * Shows a paged two-column grid of marketing items of one type, chosen by the "type" extra that
 * start() puts in the intent, and opens a tapped item in an image, PDF or video screen. initView
 * builds the grid and the MarketingPresenter, then loadData sends pageNo, pageSize and type. The
 * presenter answers through onMarketingLoaded, onRequestFailed and onRequestFinished. Pull to
 * refresh resets pageNo to 1 and load-more may advance it, while total from the last response
 * decides when loading stops. Callbacks change the views only while resumed is true.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.zalsavio.kukr.ui.home.adapter.BrochureAdapter;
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

public class BrochureActivity extends BaseActivity implements
    MarketingContract.MarketingView {

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.error_hint)
  TextView errorHint;
  @BindView(R.id.error)
  LinearLayout error;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  private BrochureAdapter adapter;
  private MarketingPresenter presenter;

  /**
   * The 1-based page requested next; a response for page 1 replaces the adapter data, and any
   * later page appends to it.
   */
  private int pageNo = 1;
  private int pageSize = 10;
  /**
   * Item count reported by the server in the last accepted response, compared with the adapter's
   * count to decide whether more pages exist.
   */
  private int total = 0;

  /**
   * Marketing type from the intent. 1, 3 and 4 select the title and the screen opened on tap. It
   * is -1 when the extra is missing, in which case the title keeps the layout's text and taps open
   * nothing.
   */
  private int type = -1;


  @Override
  public int getLayoutId() {
    return R.layout.activity_image;
  }

  @Override
  protected void initView() {
    Intent intent = getIntent();
    if (intent != null) {
      type = intent.getIntExtra("type", -1);
      if (type == 1) {
        title.setText("宣传单");
      } else if (type == 3) {
        title.setText("宣传册");
      } else if (type == 4) {
        title.setText("宣传视频");
      }
    }
    adapter = new BrochureAdapter();
    // The grid itself never scrolls vertically; with two columns, a full page of ten items fills
    // five rows.
    recyclerview.setLayoutManager(new GridLayoutManager(context, 2) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    });
    recyclerview.setAdapter(adapter);

    presenter = new MarketingPresenter(context, this);

    // Created before the first request, so the dialog shown next can be dismissed by
    // onRequestFinished.
    initLoadingDialog();
    loadData();
    loadingDialog.showLoadingDialog(context);

    refreshLayout.c(false);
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
        // Example with pageSize 10: page 1 returns 10 of 25 items, so count 10 gives 10/10 == 1 ==
        // pageNo with no remainder, and page 2 is requested. If page 1 had returned only 7, then
        // 7/10 is 0, pageNo stays 1 and page 1 is fetched again, which replaces the list rather
        // than appending.
        int count = adapter.getItemCount();
        if (total != count) {
          // advance to the next page only when the current page is full
          if (count / pageSize == pageNo && count % pageSize == 0) {
            pageNo++;
          }
          loadData();
        } else {
          refreshlayout.finishLoadMoreWithNoMoreData();
        }
      }
    });

  }

  @Override
  protected void initListener() {
    back.setOnClickListener(this);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        // The image viewer receives the whole loaded list and the tapped position, so it can page
        // through all items; the PDF and video screens get only the tapped item's url and title.
        List<MarketingBean> data = (List<MarketingBean>) adapter.getData();
        if (data != null && data.size() > 0) {
          if (type == 1) {
            ImageLookActivity.startWithType(context, data, position, 0);
          } else if (type == 3) {
            PdfActivity.start(context, data.get(position).getUrl(), data.get(position).getTitle());
          } else if (type == 4) {
            VideoActivity.start(context, data.get(position).getUrl(), data.get(position).getTitle());
          }
        }
      }
    });
  }

  @Override
  public void onBaseClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      // Reachable only after onRequestFailed sets this activity as the hint's click listener; it
      // retries with the current pageNo.
      case R.id.error_hint:
        loadData();
        break;
    }
  }

  /**
   * Sends pageNo, type and pageSize as strings. The result arrives later through the view
   * callbacks, not as a return value.
   */
  private void loadData() {
    Map<String, String> param = new HashMap<>();
    param.put("pageNo", String.valueOf(pageNo));
    param.put("type", String.valueOf(type));
    param.put("pageSize", String.valueOf(pageSize));
    presenter.loadMarketing(param);
  }

  @Override
  public void onMarketingLoaded(ResultPageBean<List<MarketingBean>> resultPageBean) {
    // Responses that arrive while the activity is not resumed are dropped, including their total.
    if (resumed) {
      List<MarketingBean> datas = resultPageBean.getData();
      total = resultPageBean.getTotal();
      if (datas != null && datas.size() > 0) {
        error.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        // A refresh sets pageNo back to 1 before loading, so its response replaces the list
        // instead of appending to it.
        if (pageNo == 1) {
          adapter.setNewData(datas);
        } else {
          adapter.addData(datas);
        }
      } else {
        showEmptyView();
      }
    }
  }

  /**
   * On an empty first page, the error panel replaces the list and the hint gets no click listener,
   * so no retry is offered. On an empty later page, only a toast appears and the loaded items
   * stay.
   */
  private void showEmptyView() {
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
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
    }
  }

  @Override
  public void onRequestFailed() {
    // A failure is shown only when nothing is loaded yet; a failed refresh or load-more keeps the
    // current items on screen.
    if (resumed && adapter.getItemCount() == 0) {
      error.setVisibility(View.VISIBLE);
      errorHint.setText(R.string.error_hint_retry);
      errorHint.setOnClickListener(this);
      refreshLayout.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the presenter after super.onDestroy; the null check covers a presenter that was
    // never created.
    if (presenter != null) {
      presenter.release();
      presenter = null;
      System.gc();
    }
  }

  /**
   * Puts the type that initView reads back. Values other than 1, 3 and 4 open a screen with the
   * layout's title and taps that open nothing.
   */
  public static void start(Context context, int type) {
    Intent intent = new Intent(context, BrochureActivity.class);
    intent.putExtra("type", type);
    context.startActivity(intent);
  }
}
