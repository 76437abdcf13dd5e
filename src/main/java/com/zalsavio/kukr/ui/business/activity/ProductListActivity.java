/*
 * Shows a card's products as a paged list, and each request sends pageNo, pageSize and cardId to
 * the presenter through loadData. showProductPage replaces the rows for page 1 and appends them
 * for later pages. Pull-to-refresh, a return from the detail or add screen, and a confirmed delete
 * each reset to page 1, while load-more moves to the next page only when the current page is full.
 * The status extra decides whether the add button shows, which text the empty panel shows and the
 * adapter's swipe mode, and it is passed on to the detail screen. Leaving by back always reports
 * result 1.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.callback.ResultCallback;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.dialog.PopwBusinessCardDelete;
import com.zalsavio.kukr.ui.business.adapter.ProductListAdapter;
import com.zalsavio.kukr.ui.business.contract.ProductListContract;
import com.zalsavio.kukr.ui.business.presenter.ProductListPresenter;
import com.zalsavio.kukr.ui.business.bean.ProductBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListActivity extends BaseActivity implements ProductListContract.View2 {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.error_img)
    ImageView errorImg;

    /**
     * One-based number of the page the next request asks for.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private ProductListAdapter adapter;

    private ProductListPresenter presenter;

    /**
     * Item count when load-more last sent a request; set back to 0 whenever the list restarts at
     * page 1, so the next load-more is not refused.
     */
    private int lastItemCount = 0;

    private long cardId = 0;

    /**
     * Row position captured when a delete is confirmed. showProductDeleted removes the row at this
     * index.
     */
    private int deletePosition = 0;

    /**
     * Read from the intent; 1 shows the add button and the empty-list prompt for adding.
     */
    private int status = 0;

    @Override
    protected void initView() {
        title.setText("产品列表");

        presenter = new ProductListPresenter(context, this);
        adapter = new ProductListAdapter();
        // Called again after the intent is read, since status is still 0 at this point.
        adapter.setSwipeMode(status);

        // The list does not scroll vertically on its own.
        recyclerview.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        refreshLayout.c(false);
        recyclerview.setAdapter(adapter);

        initLoadingDialog();

        Intent intent = getIntent();
        if (intent != null) {
            cardId = intent.getLongExtra("cardId", 0);
            status = intent.getIntExtra("status", 0);
        }
        if (status == 1) llAdd.setVisibility(View.VISIBLE);
        else llAdd.setVisibility(View.GONE);

        adapter.setSwipeMode(status);

        // The first request asks for page 1, with the loading dialog shown until
        // onRequestFinished.
        loadData();
        loadingDialog.showLoadingDialog(context);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        llAdd.setOnClickListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                // The row's bean is read before the switch because both branches use it.
                ProductBean product = (ProductBean) adapter.getData().get(position);
                switch (v.getId()) {
                    case R.id.ll_root:
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("cardId", cardId);
                        intent.putExtra("bean", product);
                        intent.putExtra("status", status);
                        // Request code 1 makes onActivityResult reload from the first page when
                        // the detail screen returns.
                        startActivityForResult(intent, 1);
                        break;

                    case R.id.delete:
                        PopwBusinessCardDelete deleteDialog = new PopwBusinessCardDelete(context, recyclerview);
                        deleteDialog.init();
                        deleteDialog.showAtLocation(recyclerview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        deleteDialog.setListener(new ResultCallback() {
                            @Override
                            public void onResult(String type, int status) {
                                // The row index is stored only once deletion is confirmed, and
                                // showProductDeleted removes the row at that index.
                                deletePosition = position;
                                presenter.removeProduct(product.getId());
                                loadingDialog.showLoadingDialog(context);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and clears the load-more guard.
                pageNo = 1;
                lastItemCount = 0;
                loadData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With pageSize 10: pageNo 2 and 20 items gives 20 / 10 == 2 and 20 % 10 == 0, so
                // page 3 is requested. A part-filled last page, or a count unchanged since
                // lastItemCount, ends loading.
                int itemCount = adapter.getItemCount();
                if (lastItemCount != itemCount && itemCount % pageSize == 0) {
                    lastItemCount = itemCount;
                    // move to the next page only when the current one is full
                    if (itemCount / pageSize == pageNo) {
                        if (itemCount % pageSize == 0) {
                            pageNo++;
                        }
                    }
                    loadData();
                } else {
                    // Marks the footer as having no more data.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // The back button always finishes with result 1, whether or not anything changed.
                setResult(1);
                finish();
                break;
            case R.id.ll_add:
                Intent intent = new Intent(context, ProductAddActivity.class);
                intent.putExtra("cardId", cardId);
                // Request code 1 makes onActivityResult reload from the first page when the add
                // screen returns.
                startActivityForResult(intent, 1);
                break;
            case R.id.error_hint:
                // Reached only while onRequestFailed has made the hint clickable; it retries the
                // current pageNo.
                loadData();
                loadingDialog.showLoadingDialog(context);
                break;
        }
    }

    /**
     * Sends all three values as decimal strings; the first request sends "1", "10" and the card
     * id.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("cardId", String.valueOf(cardId));
        presenter.loadProductPage(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the detail or add screen reloads from the first page. The result code is
        // not checked.
        if (requestCode == 1) {
            pageNo = 1;
            lastItemCount = 0;
            loadData();
            loadingDialog.showLoadingDialog(context);
        }
    }

    @Override
    public void showProductPage(ResultPageBean<List<ProductBean>> bean) {
        // Results are ignored unless the activity is resumed, so a screen in the background is not
        // updated.
        if (resumed) {
            List<ProductBean> list = bean.getData();
            // A null or empty page goes to showEmpty, which treats page 1 differently from later
            // pages.
            if (list == null || list.size() <= 0) {
                showEmpty();
            } else {
                error.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                if (pageNo == 1) adapter.setNewData(list);
                else adapter.addData(list);
            }
        }
    }

    /**
     * On page 1 the list is hidden behind an error panel whose hint cannot be clicked; on a later
     * page only a toast shows and the loaded rows stay.
     */
    private void showEmpty() {
        if (pageNo == 1) {
            error.setVisibility(View.VISIBLE);

            if (status == 1) errorHint.setText("你没有产品/服务，赶快添加吧~");
            else errorHint.setText("暂无数据");

            errorHint.setOnClickListener(null);
            refreshLayout.setVisibility(View.GONE);
        } else {
            ToastUtil.show("没有更多数据了");
        }
    }

    @Override
    public void showProductDeleted(String msg) {
        // The row goes at once so the list updates immediately, and the page-1 reload then
        // replaces all rows when it returns.
        adapter.getData().remove(deletePosition);
        adapter.notifyDataSetChanged();
        pageNo = 1;
        lastItemCount = 0;
        loadData();

        // If the local removal left no rows, the empty panel shows without waiting for the reload.
        if (adapter.getItemCount() == 0) {
            error.setVisibility(View.VISIBLE);

            if (status == 1) errorHint.setText("你没有产品/服务，赶快添加吧~");
            else errorHint.setText("暂无数据");

            errorHint.setOnClickListener(null);
            refreshLayout.setVisibility(View.GONE);
        }
        ToastUtil.show("删除成功");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_community;
    }

    @Override
    public void onRequestFinished() {
        // Ends the refresh and load-more animations along with the dialog, so whichever gesture
        // started the request stops.
        if (resumed) {
            if (loadingDialog != null) loadingDialog.dismissDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestFailed() {
        if (resumed) {
            // A failure on any page swaps the whole list for a retry panel, and the hint's click
            // handler reloads through onBaseClick.
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_retry);
            errorImg.setImageResource(R.mipmap.ic_businesscard_community);
            errorHint.setOnClickListener(this);
            refreshLayout.setVisibility(View.GONE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    /**
     * Back always finishes with result 1. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
