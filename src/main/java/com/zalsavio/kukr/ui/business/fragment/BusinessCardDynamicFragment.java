/*
 * Shows a paged list of dynamics for one card and lets the user like, unlike, delete, comment on
 * and reply to them, sending each action through CardGuestbookPresenter and applying the answer in
 * the View2 callbacks. Pages are requested by loadDynamics from pageNo, pageSize and cardId;
 * showDynamicPage replaces the list when pageNo is 1 and appends otherwise, and totalCount tells
 * load-more when to stop. The comment bar lives in the host activity, so the fragment looks up its
 * views there and switches between it and the activity's ll_bottom bar as the keyboard shows and
 * hides. Item actions store clickedPosition, and replyTarget for comment taps, before the request,
 * and the result callbacks later read them to patch the matching item in place. Loading dialogs
 * opened for each request are closed in onRequestFinished.
 */
package com.zalsavio.kukr.ui.business.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsavio.common.callback.KeyboardHeightObserver;
import com.zalsavio.common.callback.ResultCallback;
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.common.dialog.DialogManager;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.dialog.PopwBusinessCardDelete;
import com.zalsavio.kukr.fragment.BaseFragment;
import com.zalsavio.kukr.ui.business.activity.BusinessCardDetailsActivity;
import com.zalsavio.kukr.ui.business.adapter.BusinessCardDynamicAdapter;
import com.zalsavio.kukr.ui.business.bean.BusinessCardDynamicBean;
import com.zalsavio.kukr.ui.business.bean.CardGuestbookBean;
import com.zalsavio.kukr.ui.business.contract.CardGuestbookContract;
import com.zalsavio.kukr.ui.business.presenter.CardGuestbookPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业名片-动态卡片
 */
public class BusinessCardDynamicFragment extends BaseFragment implements CardGuestbookContract.View2 {

    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder binding;
    private CardGuestbookPresenter presenter;
    private BusinessCardDynamicAdapter adapter;
    /**
     * pageNo is 1-based and is the page the next loadDynamics asks for; mode comes from the
     * constructor or the arguments, is handed to the adapter and decides whether the activity's
     * ll_bottom bar comes back when the keyboard hides.
     */
    private int pageNo = 1, pageSize = 10, mode = 0;
    private long cardId = 0;
    private DialogManager loadingHelper = null;
    /**
     * totalCount is the server total from the last page and is compared with the adapter size in
     * load-more; clickedPosition is the adapter index the latest item action targeted and is read
     * by the result callbacks, so a later tap before a response arrives changes which item gets
     * patched.
     */
    private int totalCount = 0, clickedPosition = 0, inputMode = 0; // inputMode 0-卡片评论，1-评论回复
    private LinearLayout bottomInputLayout;
    private EditText commentInput;
    private TextView sendButton;
    /**
     * The guestbook entry last tapped in the adapter; sendReply uses it as the recipient and
     * showDeleteResult removes it.
     */
    private CardGuestbookBean replyTarget;

    public BusinessCardDynamicFragment() {
    }

    /**
     * Android recreates fragments through the no-argument constructor, so cardId and mode are also
     * put into the fragment arguments, which initView reads back.
     */
    @SuppressLint("ValidFragment")
    public BusinessCardDynamicFragment(long id, int mode) {
        this.cardId = id;
        this.mode = mode;
        Bundle args = new Bundle();
        args.putLong("cardId", id);
        args.putInt("mode", mode);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_business_card_dynamic;
    }

    @Override
    public void initView(View view) {
        binding = ButterKnife.bind(this, view);
        // Arguments override the constructor fields, so the values also hold for a fragment
        // recreated through the empty constructor.
        if (getArguments() != null) {
            cardId = getArguments().getLong("cardId");
            mode = getArguments().getInt("mode");
        }
        // Vertical scrolling is turned off in the list's own layout manager, and nested scrolling
        // is disabled below, so the list itself does not scroll.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        refreshLayout.g(false);
        adapter = new BusinessCardDynamicAdapter();
        adapter.setMode(mode);
        recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 0));
        recyclerview.setAdapter(adapter);

        loadingHelper = new DialogManager();
        presenter = new CardGuestbookPresenter(context, this);
        // These views belong to the host activity's layout, not the fragment's; if the activity
        // lacks them findViewById returns null and the listeners set in initListener would fail.
        bottomInputLayout = getActivity().findViewById(R.id.ll_bottom_et);
        commentInput = getActivity().findViewById(R.id.et_content);
        sendButton = getActivity().findViewById(R.id.tv_send);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The dialog is closed by onRequestFinished once the presenter reports the request done.
        loadingHelper.showLoadingDialog(context);
        pageNo = 1;
        loadDynamics();
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout j) {
                pageNo = 1;
                loadDynamics();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout j) {
                // Example with pageSize 10: after page 1 returns 10 items of a total of 25, count
                // is 10, 10 / 10 == 1 == pageNo with no remainder, so pageNo becomes 2 and page 2
                // is appended; with count 7 and total 12, 7 / 10 is 0, pageNo stays 1 and the
                // reload goes through the replace branch of showDynamicPage.
                int count = adapter.getItemCount();
                // When the list already holds as many items as the server reported, load-more ends
                // without another request.
                if (totalCount == count) {
                    j.finishLoadMoreWithNoMoreData();
                } else {
                    if (count / pageSize == pageNo && count % pageSize == 0) {
                        pageNo++;
                    }
                    loadDynamics();
                }
            }
        });

        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final com.chad.library.adapter.base.BaseQuickAdapter recyclerAdapter, View view, final int position) {
                final List<BusinessCardDynamicBean> mData = recyclerAdapter.getData();
                switch (view.getId()) {
                    // The current thumbUpStatus picks the request: 1 sends unlike and any other
                    // value sends like; showLikeResult and showSubmitResult later set the status
                    // to 1 or 0 at clickedPosition.
                    case R.id.iv_praise: {
                        clickedPosition = position;
                        BusinessCardDynamicBean item = mData.get(position);
                        if (item.getThumbUpStatus() == 1) {
                            presenter.unlikeDynamic(item.getId());
                        } else {
                            presenter.likeDynamic(item.getId());
                        }
                        loadingHelper.showLoadingDialog(context);
                        break;
                    }
                    case R.id.card_list_portrait: {
                        BusinessCardDynamicBean item = mData.get(position);
                        BusinessCardDetailsActivity.start(context, item.getCardId(), 2);
                        break;
                    }
                    // When the menu confirms, the item is re-read from the adapter at the position
                    // captured when the menu was opened.
                    case R.id.iv_more: {
                        PopwBusinessCardDelete deleteMenu = new PopwBusinessCardDelete(context, recyclerview);
                        deleteMenu.init();
                        deleteMenu.showAtLocation(recyclerview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        deleteMenu.setListener(new ResultCallback() {
                            @Override
                            public void onResult(String s, int i) {
                                BusinessCardDynamicBean item = (BusinessCardDynamicBean) recyclerAdapter.getData().get(position);
                                presenter.deleteDynamic(item.getId());
                                clickedPosition = position;
                                loadingHelper.showLoadingDialog(context);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        break;
                    }
                    // Opens the activity's input bar for a top-level comment on this item:
                    // ll_bottom is hidden, the text cleared, the field focused and the soft
                    // keyboard toggled; inputMode 0 routes the send button to sendComment.
                    case R.id.ll_guestbook: {
                        bottomInputLayout.setVisibility(View.VISIBLE);
                        commentInput.setText("");
                        commentInput.setHint("请输入...");
                        getActivity().findViewById(R.id.ll_bottom).setVisibility(View.GONE);
                        commentInput.setFocusable(true);
                        commentInput.setFocusableInTouchMode(true);
                        commentInput.requestFocus();
                        clickedPosition = position;
                        inputMode = 0;

                        InputMethodManager inputMethodManager = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        break;
                    }
                }
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is rejected with a toast and no request is sent.
                if (StringUtil.isNullOrEmpty(CommonUtils.getString(commentInput))) {
                    ToastUtil.show("请输入内容");
                    return;
                }
                // Both branches read the dynamic at clickedPosition; reply mode also needs
                // replyTarget, set by the guestbook listener, and any other inputMode sends
                // nothing.
                if (inputMode == 0) {
                    BusinessCardDynamicBean item = adapter.getData().get(clickedPosition);
                    sendComment(item, CommonUtils.getString(commentInput));
                    loadingHelper.showLoadingDialog(context);
                } else if (inputMode == 1) {
                    BusinessCardDynamicBean item = adapter.getData().get(clickedPosition);
                    sendReply(replyTarget, item, CommonUtils.getString(commentInput));
                    loadingHelper.showLoadingDialog(context);
                }
            }
        });

        adapter.setListener(new BusinessCardDynamicAdapter.GuestbookClickListener() {
            @Override
            public void onGuestbookClick(final CardGuestbookBean guestbook, final int position) {
                // replyTarget is stored before the branch so both the reply path and the delete
                // path can use it; isOwn 0 opens the input bar in reply mode with the user's name
                // in the hint, isOwn 1 offers the delete menu, and any other value does nothing
                // further.
                replyTarget = guestbook;
                if (guestbook.getIsOwn() == 0) {
                    inputMode = 1;
                    bottomInputLayout.setVisibility(View.VISIBLE);
                    commentInput.setText("");
                    commentInput.setHint("回复" + guestbook.getUserName() + "：");
                    getActivity().findViewById(R.id.ll_bottom).setVisibility(View.GONE);
                    commentInput.setFocusable(true);
                    commentInput.setFocusableInTouchMode(true);
                    commentInput.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                    clickedPosition = position;
                } else if (guestbook.getIsOwn() == 1) {
                    PopwBusinessCardDelete deleteMenu = new PopwBusinessCardDelete(context, recyclerview);
                    deleteMenu.init();
                    deleteMenu.showAtLocation(recyclerview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    deleteMenu.setListener(new ResultCallback() {
                        @Override
                        public void onResult(String s, int i) {
                            clickedPosition = position;
                            presenter.deleteComment(guestbook.getId());
                            loadingHelper.showLoadingDialog(context);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
        });

        // Keeps the two bottom bars apart: while the keyboard is up ll_bottom stays hidden, and on
        // hide the input bar closes and ll_bottom returns only in mode 0.
        KeyboardHeightObserver.observe(getActivity(), new KeyboardHeightObserver.KeyboardListener() {
            @Override
            public void onKeyboardShown(int i) {
                getActivity().findViewById(R.id.ll_bottom).setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden(int i) {
                if (mode == 0) {
                    getActivity().findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
                }
                bottomInputLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_hint: {
                // Retry is wired to the error hint only by onRequestFailed, and always restarts from the
                // first page.
                pageNo = 1;
                loadDynamics();
                break;
            }
        }
    }

    /**
     * All request parameters are strings; the pageNo sent here also decides later whether
     * showDynamicPage replaces or appends.
     */
    private void loadDynamics() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("cardId", String.valueOf(cardId));
        presenter.loadDynamicPage(map);
    }

    /**
     * isReply 0 marks a top-level comment; the entry the presenter returns is appended by
     * showGuestbook.
     */
    private void sendComment(BusinessCardDynamicBean item, String text) {
        Map<String, String> map = new HashMap<>();
        map.put("dynamicId", String.valueOf(item.getId()));
        map.put("content", text);
        map.put("isReply", String.valueOf(0));
        presenter.postComment(map);
    }

    /**
     * A reply adds the recipient's uid and name from the tapped guestbook entry and sets isReply
     * to 1, then goes through the same postComment call as sendComment.
     */
    private void sendReply(CardGuestbookBean replyBean, BusinessCardDynamicBean item, String text) {
        Map<String, String> map = new HashMap<>();
        map.put("dynamicId", String.valueOf(item.getId()));
        map.put("toUid", String.valueOf(replyBean.getUid()));
        map.put("toUserName", replyBean.getUserName());
        map.put("content", text);
        map.put("isReply", String.valueOf(1));
        presenter.postComment(map);
    }

    @Override
    public void showDynamicPage(ResultPageBean<List<BusinessCardDynamicBean>> data) {
        // Results that arrive while the fragment is not resumed are dropped.
        if (resumed) {
            List<BusinessCardDynamicBean> mData = data.getData();
            // totalCount is recorded even for an empty page, so load-more compares against the
            // latest server total.
            totalCount = data.getTotal();
            if (mData != null && mData.size() > 0) {
                error.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.c(true);
                if (pageNo == 1) { //刷新
                    adapter.setNewData(mData);
                } else {
                    adapter.addData(mData);
                }
            } else {
                // A null or empty page goes to showEmptyView, which shows the no-data view only
                // for page 1.
                showEmptyView();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 reloads from the first page behind a loading dialog.
        if (requestCode == 1) {
            // update data
            loadingHelper.showLoadingDialog(context);
            pageNo = 1;
            loadDynamics();
        }
    }

    /**
     * Reverses the like state at clickedPosition: status 0 and count one lower, so 5 becomes 4.
     */
    @Override
    public void showSubmitResult(String data) {
        List<BusinessCardDynamicBean> mData = adapter.getData();
        mData.get(clickedPosition).setThumbUpStatus(0);
        mData.get(clickedPosition).setThumbUpCount(mData.get(clickedPosition).getThumbUpCount() - 1);

        adapter.notifyDataSetChanged();
        recyclerview.smoothScrollToPosition(clickedPosition);
    }

    @Override
    public void showGuestbook(CardGuestbookBean data) {
        // The new comment entry is appended to the item at clickedPosition and its commentCount
        // raised by one; a null entry leaves the list unchanged.
        if (resumed) {
            if (data != null) {
                List<BusinessCardDynamicBean> mData = adapter.getData();
                mData.get(clickedPosition).getCommentList().add(data);
                int commentCount = mData.get(clickedPosition).getCommentCount();
                mData.get(clickedPosition).setCommentCount(commentCount + 1);
                adapter.notifyDataSetChanged();
                recyclerview.smoothScrollToPosition(clickedPosition);
            }
        }
    }

    @Override
    public void showDeleteResult(String data) {
        // Removes replyTarget from the comment list of the dynamic at clickedPosition; List.remove
        // matches by equals, so the tapped object or an equal one is removed.
        if (resumed) {
            List<BusinessCardDynamicBean> mData = adapter.getData();
            mData.get(clickedPosition).getCommentList().remove(replyTarget);
            adapter.notifyDataSetChanged();
            recyclerview.smoothScrollToPosition(clickedPosition);
        }
    }

    /**
     * Marks the item at clickedPosition as liked: status 1 and count one higher, so 4 becomes 5.
     */
    @Override
    public void showLikeResult(String data) {
        List<BusinessCardDynamicBean> mData = adapter.getData();
        mData.get(clickedPosition).setThumbUpStatus(1);
        mData.get(clickedPosition).setThumbUpCount(mData.get(clickedPosition).getThumbUpCount() + 1);
        adapter.notifyDataSetChanged();
        recyclerview.smoothScrollToPosition(clickedPosition);
    }

    @Override
    public void showCommentResult(String data) {
        // Drops the whole dynamic at clickedPosition from the adapter's list, then redraws it.
        adapter.getData().remove(clickedPosition);
        adapter.notifyDataSetChanged();
        recyclerview.smoothScrollToPosition(clickedPosition);
    }

    private void showEmptyView() {
        // On page 1 the error area shows the no-data text with no click action and load-more is
        // disabled; on later pages only a toast appears and the list stays.
        if (pageNo == 1) {
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_no_data);
            errorHint.setOnClickListener(null);
            recyclerview.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.c(false);
        } else {
            ToastUtil.show("没有更多数据了");
        }
    }

    @Override
    public void onRequestFinished() {
        // Closes the loading dialog and both refresh indicators after any request, but only while
        // resumed.
        if (resumed) {
            if (loadingHelper != null) {
                loadingHelper.dismissDialog();
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestFailed() {
        if (resumed) {
            // A failure replaces the list with the retry view only when nothing is shown yet;
            // existing items otherwise stay visible.
            if (adapter.getItemCount() == 0) {
                error.setVisibility(View.VISIBLE);
                errorHint.setText(R.string.error_hint_retry);
                errorHint.setOnClickListener(this);
                recyclerview.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.c(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        // Cleared so that onRequestFinished does not touch the dialog once the view is gone.
        loadingHelper = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached and its reference dropped; only initView creates a new one.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
            System.gc();
        }
    }
}
