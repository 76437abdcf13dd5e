/*
 * Shows a paged two-column grid of marketing images of one type, read from the launching intent,
 * with type 0 titled as posters and 1 as flyers. loadData sends pageNo, type and pageSize to
 * MarketingPresenter, which answers through onMarketingLoaded, onRequestFinished and
 * onRequestFailed. Pull-to-refresh goes back to page 1, and load-more moves pageNo forward until
 * the adapter holds total items. Tapping an image opens ImageLookActivity at that position.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.zalsavio.kukr.ui.home.adapter.ImageAdapter;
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

/**
 * Description: 海报
 */

public class ImageActivity extends BaseActivity implements MarketingContract.MarketingView {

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

  private ImageAdapter adapter;

  private MarketingPresenter presenter;

  // 页码
  private int pageNo = 1;
  // 页大小
  private int pageSize = 10;
  /**
   * Item count reported by the last response; load-more compares it with the adapter's count to
   * decide whether more pages exist.
   */
  private int total = 0;

  /**
   * Stays -1 when there is no intent or no extra, and is sent unchanged as the type parameter.
   */
  private int type = -1;

  @Override
  protected void initView() {
    Intent intent = getIntent();
    if (intent != null) {
      type = intent.getIntExtra("type", -1);
      if (type == 0) {
        title.setText("海报");
      } else if (type == 1) {
        title.setText("宣传单");
      }
    }

    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    adapter = new ImageAdapter();
    recyclerview.setLayoutManager(layoutManager);
    recyclerview.setAdapter(adapter);
    presenter = new MarketingPresenter(context, this);
    initLoadingDialog();
    // The first page is requested before the dialog is shown. onRequestFinished checks loadingDialog for
    // null.
    loadData();
    loadingDialog.showLoadingDialog(context);

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resetting to page 1 makes onMarketingLoaded replace the list instead of appending to it.
        pageNo = 1;
        loadData();
      }
    });

    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, with pageSize 10, pageNo 1 and 10 items loaded, 10 / 10 equals 1 with no
        // remainder, so pageNo becomes 2. With 15 items and pageNo 2, 15 / 10 is 1, so pageNo
        // stays at 2 for the request.
        int count = adapter.getItemCount();
        if (total != count) {
          // advance the page only when the current one came back full
          if (count / pageSize == pageNo && count % pageSize == 0) {
            pageNo++;
          }
          loadData();
        } else {
          // When count equals total, no request is sent and the footer switches to its
          // no-more-data state.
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
        List<MarketingBean> list = adapter.getData();
        if (list != null && list.size() > 0) {
          // Passes the whole loaded list together with the tapped index.
          ImageLookActivity.startAtPosition(context, list, position);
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
      // error_hint has this listener only after onRequestFailed sets it; showNoData removes it, so
      // an empty result offers no retry.
      case R.id.error_hint:
        loadData();
        break;
    }
  }

  /**
   * Reads pageNo and type when called, so callers must set pageNo first; every parameter is sent
   * as a string.
   */
  private void loadData() {
    Map<String, String> params = new HashMap<>();
    params.put("pageNo", String.valueOf(pageNo));
    params.put("type", String.valueOf(type));
    params.put("pageSize", String.valueOf(pageSize));
    presenter.loadMarketing(params);
  }

  @Override
  public void onMarketingLoaded(ResultPageBean<List<MarketingBean>> data) {
    // Responses that arrive while resumed is false are dropped completely, including the total.
    if (resumed) {
      List<MarketingBean> list = data.getData();
      total = data.getTotal();
      if (list != null && list.size() > 0) {
        error.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);

        // Page 1, from the first load or a refresh, replaces the grid's contents, and any later
        // page is appended.
        if (pageNo == 1) {
          adapter.setNewData(list);
        } else {
          adapter.addData(list);
        }
      } else {
        showNoData();
      }
    }
  }

  private void showNoData() {
    // An empty first page swaps the grid for the no-data view and removes the retry click; an
    // empty later page only shows a toast.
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
      // Ends both the refresh and load-more animations, since either one may have started this
      // request.
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
    }
  }

  @Override
  public void onRequestFailed() {
    // A failed later page keeps the images already loaded; the retry view appears only when
    // nothing has loaded yet.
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
    // Release runs once, because presenter is nulled right after it.
    if (presenter != null) {
      presenter.release();
      presenter = null;
      System.gc();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_image;
  }
}
