/*
 * Lists the communities attached to one business card, page by page, and lets the user open, add
 * or delete them. Every load goes through loadCommunities, which sends pageNo, pageSize and cardId
 * to CommunityPresenter. Results come back in showCommunityPage, deletions in
 * showCommunityMessage, and onRequestFinished or onRequestFailed end the spinner and refresh
 * animations. Refresh, delete and a return from the detail screen all reset pageNo to 1 and
 * lastItemCount to 0 before loading, which makes showCommunityPage replace the list instead of
 * appending. Leaving by the back button or the back key sets result code 1.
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
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.dialog.PopwBusinessCardDelete;
import com.zalsavio.kukr.ui.business.adapter.MyCommunityAdapter;
import com.zalsavio.kukr.ui.business.bean.MyCommunityBean;
import com.zalsavio.kukr.ui.business.contract.CommunityContract;
import com.zalsavio.kukr.ui.business.presenter.CommunityPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的社群
 */
public class MyCommunityActivity extends BaseActivity implements CommunityContract.View2 {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.error_img)
    ImageView errorImg;

    private CommunityPresenter presenter;
    private MyCommunityAdapter adapter;

    /**
     * Page number sent with the next request; 1 means the response replaces the adapter's data
     * instead of appending.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Item count seen at the previous load-more; it stops further requests when a load added
     * nothing.
     */
    private int lastItemCount = 0;
    /**
     * Card whose communities are listed. It is read from the "cardId" extra, passed on to the
     * detail screen, and stays 0 if the extra is absent.
     */
    private long cardId = 0l;
    /**
     * Row index captured when a delete is confirmed; it is removed from the adapter when the
     * delete response arrives.
     */
    private int deletePosition = 0;


    @Override
    protected void initView() {
        title.setText("我的社群");
        presenter = new CommunityPresenter(context, this);
        adapter = new MyCommunityAdapter();

        // Vertical scrolling is switched off in the list's layout manager, so the list lays out
        // its rows without scrolling them itself.
        recyclerview.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        refreshLayout.c(false);
        recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 0));
        recyclerview.setAdapter(adapter);

        initLoadingDialog();

        Intent intent = getIntent();
        if (intent != null) {
            cardId = getIntent().getLongExtra("cardId", 0l);
        }

        // The first page is requested as soon as the views and the loading dialog are set up.
        loadCommunities();
        loadingDialog.showLoadingDialog(context);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        llAdd.setOnClickListener(this);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is taken from the adapter at the tapped position before any request, so
                // the delete uses the id of the row the user tapped.
                final MyCommunityBean bean = (MyCommunityBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_root:
                        Intent intent = new Intent(context, MyCommunityDetailActivity.class);
                        intent.putExtra("cardId", cardId);
                        intent.putExtra("bean", bean);
                        // Request code 1 makes onActivityResult reload page 1 when the detail
                        // screen returns, whatever result it sets.
                        startActivityForResult(intent, 1);
                        break;
                    case R.id.delete:
                        PopwBusinessCardDelete deletePopup = new PopwBusinessCardDelete(context, recyclerview);
                        deletePopup.init();
                        deletePopup.showAtLocation(recyclerview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        // The delete request is sent only from onResult; onCancel does nothing, so
                        // the list stays as it is.
                        deletePopup.setListener(new ResultCallback() {
                            @Override
                            public void onResult(String result, int errorId) {
                                // The position is recorded just before the request so that
                                // showCommunityMessage removes this row.
                                deletePosition = position;
                                presenter.deleteCommunity(bean.getId());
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

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over from page 1 and clears the load-more marker.
                pageNo = 1;
                lastItemCount = 0;
                loadCommunities();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                int itemCount = adapter.getItemCount();
                // Another page is requested only when the count has changed since the last pull
                // and is a multiple of pageSize. With pageSize 10, a full first page gives
                // itemCount 10, so lastItemCount becomes 10, pageNo moves from 1 to 2, and page 2
                // is requested. If that page adds 4 rows the count is 14, not a multiple of 10, so
                // the next pull ends with no more data.
                if (lastItemCount != itemCount && itemCount % pageSize == 0) {
                    // move on to the next page only once the current one is full
                    lastItemCount = itemCount;
                    // pageNo advances only when the rows exactly fill pageNo pages, for example 20
                    // rows with pageNo 2 gives pageNo 3. Otherwise the same page is requested
                    // again.
                    if ((itemCount / pageSize) == pageNo && (itemCount % pageSize == 0)) {
                        pageNo++;
                    }
                    loadCommunities();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Result code 1 is set on every exit, here and in onKeyDown.
                setResult(1);
                finish();
                break;
            case R.id.error_hint:
                loadCommunities();
                loadingDialog.showLoadingDialog(context);
                break;
            case R.id.ll_add:
                Intent intent = new Intent(context, MyCommunityDetailActivity.class);
                intent.putExtra("cardId", cardId);
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * All parameters are sent as strings; when no card id was passed, cardId is sent as "0".
     */
    private void loadCommunities() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("cardId", String.valueOf(cardId));
        presenter.loadCommunities(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return for request code 1, including a cancel, reloads the first page so that
        // additions and edits show up.
        if (requestCode == 1) {
            pageNo = 1;
            lastItemCount = 0;
            loadCommunities();
            loadingDialog.showLoadingDialog(context);
        }
    }

    @Override
    public void showCommunityPage(ResultPageBean<List<MyCommunityBean>> beans) {
        // Responses that arrive while resumed is false are ignored, so the list is left untouched.
        if (resumed) {
            List<MyCommunityBean> list = beans.getData();
            // A null or empty page goes to showEmpty instead of touching the adapter.
            if (list != null && list.size() > 0) {
                error.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // Page 1 replaces the adapter's rows and later pages append to them.
                if (pageNo == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
            } else {
                showEmpty();
            }
        }
    }

    private void showEmpty() {
        // An empty first page shows the empty panel with no retry listener. An empty later page
        // only shows a toast and keeps the rows already loaded.
        if (pageNo == 1) {
            error.setVisibility(View.VISIBLE);
            errorHint.setText("你没有添加运营社群，赶快添加吧~");
            errorHint.setOnClickListener(null);
            refreshLayout.setVisibility(View.GONE);
        } else {
            ToastUtil.show("没有更多数据了");
        }
    }

    @Override
    public void showCommunityMessage(String result) {
        // The row at deletePosition is removed locally right away, and then the first page is
        // requested again. If the removal leaves the list empty, the empty panel appears without
        // waiting for the reload.
        adapter.getData().remove(deletePosition);
        adapter.notifyDataSetChanged();
        pageNo = 1;
        lastItemCount = 0;
        loadCommunities();
        ToastUtil.show("删除成功");
        if (adapter.getItemCount() == 0) {
            error.setVisibility(View.VISIBLE);
            errorHint.setText("你没有添加运营社群，赶快添加吧~");
            errorHint.setOnClickListener(null);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_community;
    }

    @Override
    public void onRequestFinished() {
        // The dialog and the refresh and load-more animations are closed only while resumed.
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
            // On failure the error panel shows the retry text and the community image, and the
            // hint reloads through onBaseClick; both refresh animations are stopped.
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_retry);
            errorImg.setImageResource(R.mipmap.ic_businesscard_community);
            errorHint.setOnClickListener(this);
            refreshLayout.setVisibility(View.GONE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key finishes with result code 1, like the back button; other keys fall
            // through to the default handling.
            case KeyEvent.KEYCODE_BACK:
                setResult(1);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
