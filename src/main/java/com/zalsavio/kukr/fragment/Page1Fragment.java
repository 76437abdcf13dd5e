/*
 * Runs the home tab, which shows a header from the home request (check-in state, a horizontal task
 * strip, three fixed summary rows) above a paged, pull-to-refresh list of business-card dynamics.
 * Views are bound in initView, listeners are wired in initListener, and all network work goes
 * through HomePresenter and CardGuestbookPresenter. The presenters report back through the
 * HomeView and View2 callbacks in the lower half. Row actions such as like, comment, reply and
 * delete store the tapped row in currentPosition (and the tapped comment in selectedGuestbook)
 * before the request is sent. The matching show* callback later reads those fields to patch the
 * local list instead of reloading it.
 */
package com.zalsavio.kukr.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.callback.IntCallback;
import com.zalsavio.common.callback.KeyboardHeightObserver;
import com.zalsavio.common.callback.ResultCallback;
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.adapter.TaskAdapter;
import com.zalsavio.kukr.activity.H5Activity;
import com.zalsavio.kukr.activity.MainActivity;
import com.zalsavio.kukr.bean.DataServer;
import com.zalsavio.kukr.bean.HomeBean;
import com.zalsavio.kukr.bean.HomeTaskBean;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.dialog.PopwBusinessCardDelete;
import com.zalsavio.kukr.dialog.PopwCardSelect;
import com.zalsavio.kukr.ui.business.adapter.HomeTaskAdapter2;
import com.zalsavio.kukr.ui.business.activity.BusinessCardDetailsActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardLookActivity;
import com.zalsavio.kukr.ui.business.activity.OpportunitiesCluesActivity;
import com.zalsavio.kukr.ui.business.contract.CardGuestbookContract;
import com.zalsavio.kukr.ui.business.bean.BusinessCardDynamicBean;
import com.zalsavio.kukr.ui.business.bean.CardGuestbookBean;
import com.zalsavio.kukr.ui.business.presenter.CardGuestbookPresenter;
import com.zalsavio.kukr.ui.center.activity.MessageActivity;
import com.zalsavio.kukr.ui.home.adapter.BusinessCardDynamicAdapter;
import com.zalsavio.kukr.ui.home.activity.DaySignActivity;
import com.zalsavio.kukr.ui.home.contract.HomeContract;
import com.zalsavio.kukr.ui.home.presenter.HomePresenter;
import com.zalsavio.kukr.ui.income.activity.TaskCenterActivity;
import com.zalsavio.kukr.utils.ConstantImage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as the view for two presenters at once. The list-changing callbacks share currentPosition,
 * so only one row action should be in flight at a time.
 */
public class Page1Fragment extends BaseFragment implements CardGuestbookContract.View2, HomeContract.HomeView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.recyclerview1)
    MaxRecyclerView recyclerview1;
    @BindView(R.id.recyclerview2)
    MaxRecyclerView recyclerview2;
    @BindView(R.id.recyclerview3)
    MaxRecyclerView recyclerview3;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.loading_root)
    RelativeLayout loadingRoot;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_sign_content)
    TextView tvSignContent;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_bottom_et)
    LinearLayout llBottomEt;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.giv1)
    GifImageView giv1;
    /**
     * Adapter for the horizontal task strip. Its "more" footer opens the task center.
     */
    private TaskAdapter taskAdapter;
    private HomeTaskAdapter2 clueAdapter;
    /**
     * Replaced by the home response's task list only when that list is non-empty, so a null or
     * empty list leaves the old tasks on screen.
     */
    private List<HomeTaskBean> taskList = new ArrayList<>();
    /**
     * Rows 0, 1 and 2 are read and patched by index in onHomeLoaded and by click position in
     * initListener, so this list must hold at least three entries.
     */
    private List<HomeTaskBean> clueList = DataServer.getHomeClues();

    /**
     * Adapter for the dynamics list. Its data list is the source that currentPosition indexes
     * into.
     */
    private BusinessCardDynamicAdapter dynamicAdapter;
    /**
     * 1-based page number sent to the server. Value 1 makes onDynamicLoaded replace the list, and
     * any higher value makes it append.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Total record count from the last dynamics response. It is compared with the adapter size to
     * decide whether more pages exist.
     */
    private int totalCount = 0;
    /**
     * Adapter index of the dynamic targeted by the last row action, kept until the async result
     * callback uses it.
     */
    private int currentPosition = 0;
    private int replyMode = 0;      // 0-评论，1-回复
    /**
     * Sent as "type" only when it is not -1. It is set from the dropdown as flag - 1, so dropdown
     * entry 0 means no type filter.
     */
    private int typeFilter = -1;    // 默认为全部

    Unbinder unbinder;
    private HomePresenter homePresenter;
    private CardGuestbookPresenter guestbookPresenter;
    /**
     * Sent as "isAll". Value 1 is the dynamic tab and 0 is the customer tab, and it changes the
     * load-more handling and the footer in onDynamicLoaded.
     */
    private int isAll = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_page_1;
    }

    @Override
    public void initView(View view) {
        // Every @BindView field stays null until this bind runs, and onDestroyView releases the
        // binding through unbinder.
        unbinder = ButterKnife.bind(this, view);

        tvDynamic.getPaint().setFakeBoldText(true);
        tvCustomer.getPaint().setFakeBoldText(false);

        // Turning off focus on the nested lists stops them from taking focus and scrolling the
        // enclosing ScrollView when they get their data.
        recyclerview1.setFocusable(false);
        recyclerview2.setFocusable(false);
        recyclerview3.setFocusable(false);

        // Vertical scrolling is disabled on all three lists so that only the outer ScrollView
        // scrolls and the lists lay out at full height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() { return false; }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview1.setLayoutManager(layoutManager);
        taskAdapter = new TaskAdapter();
        View taskMoreView = createTaskMoreView(v -> TaskCenterActivity.start(context));
        // In BaseQuickAdapter, index -1 appends the footer at the end, and orientation 0
        // (LinearLayout.HORIZONTAL) lays the footer container out sideways to match this strip.
        taskAdapter.addFooterView(taskMoreView, -1, 0);

        recyclerview1.setAdapter(taskAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() { return false; }
        };
        // createHelper must run before any helper.showLoadingDialog call made by the listeners
        // below.
        createHelper();
        recyclerview2.setLayoutManager(layoutManager2);
        clueAdapter = new HomeTaskAdapter2();
        // The fixed summary rows are shown at once from local data and filled in later by
        // onHomeLoaded.
        clueAdapter.setNewData(clueList);
        recyclerview2.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 0));
        recyclerview2.setAdapter(clueAdapter);

        recyclerview3.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() { return false; }
        });
        dynamicAdapter = new BusinessCardDynamicAdapter();
        recyclerview3.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 3));
        recyclerview3.setAdapter(dynamicAdapter);

        homePresenter = new HomePresenter(context, this);
        guestbookPresenter = new CardGuestbookPresenter(context, this);

        // The first load runs through the combined home-then-dynamics request, so the header and
        // page 1 arrive together.
        loadDynamics();

        // The loading view stays up until onHomeLoaded hides it or onRequestFailed swaps in the error
        // view.
        loadingRoot.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
    }

    /**
     * Inflates with the list's parent only for layout params (attach is false), so the caller
     * decides where the view is added.
     */
    private View createTaskMoreView(View.OnClickListener listener) {
        View view = getLayoutInflater().inflate(R.layout.view_home_task_more, (ViewGroup) recyclerview1.getParent(), false);
        view.setOnClickListener(listener);
        return view;
    }

    /**
     * Only the inner "find more" text is clickable, not the whole footer.
     */
    private View createBottomView(View.OnClickListener listener) {
        View view = getLayoutInflater().inflate(R.layout.view_home_bottom, (ViewGroup) recyclerview3.getParent(), false);
        TextView findMore = view.findViewById(R.id.tv_find_more);
        findMore.setOnClickListener(listener);
        return view;
    }

    @Override
    public void initListener() {
        // These views all route to this fragment's onClick switch, which picks the action by view
        // id.
        this.errorHint.setOnClickListener(this);
        this.message.setOnClickListener(this);
        this.tvSign.setOnClickListener(this);
        this.giv1.setOnClickListener(this);

        this.tvMore.setOnClickListener(this);
        this.tvAll.setOnClickListener(this);
        this.tvDynamic.setOnClickListener(this);
        this.tvCustomer.setOnClickListener(this);

        clueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position equals the index in clueList: 0 opens messages, and 1 and 2
                // open the card-look screen with mode 0 or 1. Any other position does nothing.
                switch (position) {
                    case 0:
                        MessageActivity.start(context);
                        break;
                    case 1:
                        BusinessCardLookActivity.start(context, 0, -1L);
                        break;
                    case 2:
                        BusinessCardLookActivity.start(context, 1, -1L);
                        break;
                    default:
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from page 1 and also refreshes the header data.
                pageNo = 1;
                loadDynamics();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentSize counts data rows only, so footer views do not affect this comparison
                // with totalCount.
                int currentSize = dynamicAdapter.getData().size();
                if (totalCount == currentSize) {
                    if (isAll == 1) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        // In the customer tab, reaching the end just closes the spinner.
                        // onDynamicLoaded has already turned load-more off and added the bottom
                        // footer there.
                        refreshLayout.finishLoadMore(false);
                    }
                } else {
                    // Advances the page only when the loaded rows exactly fill pageNo pages. For
                    // example, with pageSize 10, pageNo 1 and 10 rows: 10 / 10 == 1 with remainder
                    // 0, so pageNo becomes 2. With 15 rows, pageNo stays the same and the same
                    // page is requested again.
                    if (currentSize / pageSize == pageNo && currentSize % pageSize == 0) pageNo++;
                    loadMoreDynamics();
                }
            }
        });

        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is a data index from BaseQuickAdapter, so it indexes this list
                // directly.
                List<BusinessCardDynamicBean> dynamics = adapter.getData();
                switch (view.getId()) {
                    case R.id.card_list_portrait:
                        BusinessCardDetailsActivity.start(context, dynamics.get(position).getCardId(), 2);
                        break;
                    case R.id.iv_more:
                        PopwBusinessCardDelete deleteDialog = new PopwBusinessCardDelete(context, recyclerview3);
                        deleteDialog.init();
                        deleteDialog.showAtLocation(recyclerview3, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        deleteDialog.setListener(new ResultCallback() {
                            @Override
                            public void onResult(String result, int flag) {
                                // The row is read again when the user confirms, not when the
                                // dialog opens, because the data may have changed while the dialog
                                // was showing.
                                BusinessCardDynamicBean dynamic = (BusinessCardDynamicBean) adapter.getData().get(position);
                                guestbookPresenter.deleteDynamic(dynamic.getId());
                                // Stored so that the delete-result callback can find the row.
                                currentPosition = position;

                                helper.showLoadingDialog(context);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        break;
                    case R.id.ll_guestbook:
                        // 评论
                        llBottomEt.setVisibility(View.VISIBLE);
                        etContent.setText("");
                        etContent.setHint("请输入...");
                        // The activity's own bottom bar is hidden while the input bar shows. The
                        // keyboard-hidden listener below brings it back.
                        getActivity().findViewById(R.id.ll_home_bottom).setVisibility(View.GONE);
                        etContent.setFocusable(true);
                        etContent.setFocusableInTouchMode(true);
                        etContent.requestFocus();
                        currentPosition = position;
                        replyMode = 0;
                        InputMethodManager imm = (InputMethodManager)context.getApplicationContext().getSystemService (Context.INPUT_METHOD_SERVICE);
                        // toggleSoftInput opens the keyboard here because the EditText has just
                        // been focused. The same call would close it if it were already open.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        break;
                    case R.id.iv_praise:
                        currentPosition = position;
                        BusinessCardDynamicBean dynamic = dynamics.get(position);
                        // Status 1 means the current user has liked the dynamic, so the tap sends
                        // unlike, and any other value sends like.
                        if (dynamic.getThumbUpStatus() == 1) {
                            guestbookPresenter.unlikeDynamic(dynamic.getId());
                        } else {
                            guestbookPresenter.likeDynamic(dynamic.getId());
                        }
                        helper.showLoadingDialog(context);
                        break;
                }
            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input shows a toast and sends nothing.
                if (StringUtil.isNullOrEmpty(CommonUtils.getString(etContent))) {
                    ToastUtil.show("请输入内容");
                } else {
                    // replyMode and currentPosition were set by whichever listener opened the
                    // input bar, either a row comment or a tap on someone else's comment.
                    if (replyMode == 0) {
                        sendComment(dynamicAdapter.getData().get(currentPosition), CommonUtils.getString(etContent));
                        helper.showLoadingDialog(context);
                    } else if (replyMode == 1) {
                        // Depends on selectedGuestbook from the last guestbook tap. The
                        // comment-button path sets replyMode to 0, so that path never reaches this
                        // branch.
                        sendReply(selectedGuestbook, dynamicAdapter.getData().get(currentPosition), CommonUtils.getString(etContent));
                        helper.showLoadingDialog(context);
                    }
                }
            }
        });
        dynamicAdapter.setGuestbookListener(new BusinessCardDynamicAdapter.OnGuestbookClickListener() {
            @Override
            public void onGuestbookClick(CardGuestbookBean guestbook, int position) {
                // Saved before branching because both the reply path and the delete path (through
                // showDeleteResult) read it later.
                selectedGuestbook = guestbook;
                // isOwn 0 means someone else's comment, so a reply is offered. isOwn 1 means the
                // user's own comment, so a delete is offered. Other values do nothing.
                if (guestbook.getIsOwn()==0) {
                    // 回复他人的留言
                    replyMode = 1;
                    llBottomEt.setVisibility(View.VISIBLE);
                    etContent.setText("");
                    etContent.setHint("回复" + guestbook.getUserName() + "：");
                    getActivity().findViewById(R.id.ll_home_bottom).setVisibility(View.GONE);
                    etContent.setFocusable(true);
                    etContent.setFocusableInTouchMode(true);
                    etContent.requestFocus();
                    InputMethodManager imm = (InputMethodManager)context.getApplicationContext().getSystemService (
                        Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    currentPosition = position;
                } else if (guestbook.getIsOwn()==1) {
                    // 删除自己的留言
                    PopwBusinessCardDelete deleteDialog = new PopwBusinessCardDelete(context, recyclerview3);
                    deleteDialog.init();
                    deleteDialog.showAtLocation(recyclerview3, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    deleteDialog.setListener(new ResultCallback() {
                        @Override
                        public void onResult(String result, int flag) {
                            currentPosition = position;
                            guestbookPresenter.deleteComment(guestbook.getId());
                            helper.showLoadingDialog(context);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
        });

        // when soft keyboard hidden, show the bottom bar and hide the input bar
        KeyboardHeightObserver.observe(getActivity(), new KeyboardHeightObserver.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {

            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // Runs on every keyboard hide, whatever opened the keyboard, so the input bar
                // always closes with it.
                getActivity().findViewById(R.id.ll_home_bottom).setVisibility(View.VISIBLE);
                llBottomEt.setVisibility(View.GONE);
            }
        });
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_hint:
                // Retry repeats only the home request and shows the loading view until
                // onHomeLoaded or onRequestFailed updates it.
                homePresenter.loadHome();
                loadingRoot.setVisibility(View.VISIBLE);
                error.setVisibility(View.GONE);
                break;
            case R.id.tv_sign:
                DaySignActivity.start(context);
                break;
            case R.id.message:
                MessageActivity.start(context);
                break;
            case R.id.tv_more:
                OpportunitiesCluesActivity.start(context);
                break;
            case R.id.giv1:
                // The stored login token is appended as a query parameter to the page opened in
                // H5Activity.
                String url = "https://h5.example/fortune?token="
                        + PreferencesUtils.getString(Constant.LOGIN_token);
                H5Activity.startWithUrl(context, url);
                LogUtil.e("url https://h5.example/fortune");
                break;
            case R.id.tv_all:
                PopwCardSelect cardSelectDialog = new PopwCardSelect(context,tvAll,
                        ConstantImage.homeTitles, ConstantImage.homeRes);
                cardSelectDialog.init();
                // Offsets in dp move the dropdown 100 dp left of and 5 dp below the "all" label.
                cardSelectDialog.showAsDropDown(tvAll, -ScreenUtils.dp2px(100), ScreenUtils.dp2px(5));

                cardSelectDialog.setListener(new IntCallback() {
                    @Override
                    public void onInt(int flag) {
                        tvAll.setText(ConstantImage.homeTitles.get(flag));
                        // Dropdown index 0 becomes -1, which leaves out the "type" param. Index 3
                        // becomes type 2.
                        typeFilter = flag - 1;
                        pageNo = 1;
                        // Reloads only the dynamics, starting from page 1 with the new filter.
                        loadMoreDynamics();
                        helper.showLoadingDialog(context);
                    }
                });
                break;
            case R.id.tv_dynamic:
                // Clears any no-more-data state left from the other tab so that load-more works
                // again after switching.
                refreshLayout.setNoMoreData(false);
                isAll = 1;
                tvDynamic.setTextColor(getResources().getColor(R.color.home));
                tvCustomer.setTextColor(getResources().getColor(R.color.gray));
                tvDynamic.setTextSize(16);
                tvCustomer.setTextSize(14);
                tvDynamic.getPaint().setFakeBoldText(true);
                tvCustomer.getPaint().setFakeBoldText(false);
                // Switching tabs starts again from page 1 so that onDynamicLoaded replaces the
                // list instead of appending.
                pageNo = 1;
                loadMoreDynamics();
                helper.showLoadingDialog(context);
                break;
            case R.id.tv_customer:
                refreshLayout.setNoMoreData(false);
                isAll = 0;
                tvDynamic.setTextColor(getResources().getColor(R.color.gray));
                tvCustomer.setTextColor(getResources().getColor(R.color.home));
                tvDynamic.setTextSize(14);
                tvCustomer.setTextSize(16);
                tvDynamic.getPaint().setFakeBoldText(false);
                tvCustomer.getPaint().setFakeBoldText(true);
                pageNo = 1;
                loadMoreDynamics();
                helper.showLoadingDialog(context);
                break;
        }
    }

    /**
     * Builds the same paging params as loadMoreDynamics, using the current pageNo, isAll and
     * typeFilter.
     */
    private void loadDynamics() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("isAll", String.valueOf(isAll));
        if (typeFilter != -1) {
            params.put("type", String.valueOf(typeFilter));
        }
        // This goes through loadHomeThenDynamics, so the home header data is fetched as well.
        // loadMoreDynamics fetches dynamics only.
        homePresenter.loadHomeThenDynamics(params);
    }

    private void loadMoreDynamics() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("isAll", String.valueOf(isAll));
        if (typeFilter != -1) {
            params.put("type", String.valueOf(typeFilter));
        }
        homePresenter.loadDynamics(params);
    }



    private void sendComment(BusinessCardDynamicBean dynamic, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("dynamicId", String.valueOf(dynamic.getId()));
        params.put("content", content);
        // Both comment and reply use postComment, and isReply "0" or "1" tells them apart.
        params.put("isReply", String.valueOf(0));
        guestbookPresenter.postComment(params);
    }

    /**
     * uid and userName come from the tapped comment, so the server can address the reply to that
     * comment's author.
     */
    private void sendReply(CardGuestbookBean guestbook, BusinessCardDynamicBean dynamic, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("dynamicId", String.valueOf(dynamic.getId()));
        params.put("toUid", String.valueOf(guestbook.getUid()));    // 被回复用户的uid
        params.put("toUserName", guestbook.getUserName());  // 被回复用户的用户名
        params.put("content", content);
        params.put("isReply", String.valueOf(1));
        guestbookPresenter.postComment(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from a started activity triggers a reload with the current paging fields.
        // pageNo is not reset here.
        if (resultCode == 1) {
            loadDynamics();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Every time the fragment becomes visible again, the list is reloaded from page 1.
        if (!hidden) {
            // Reset before loading so that the response replaces the list instead of appending.
            pageNo = 1;
            loadDynamics();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // With helper null, onRequestFinished skips the dismiss once the view is gone.
        helper = null;
    }

    @Override
    public void onHomeLoaded(HomeBean body) {
        // Hides the loading and error views and shows the content on every successful home
        // response, including retries.
        loadingRoot.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        // After the first successful home load, a later onRequestFailed keeps the content on screen
        // instead of switching to the error view.
        lazyLoadEnabled = false;

        String name = PreferencesUtils.getString(Constant.LOGIN_name);
        // Check-in flag 1 hides the sign button and shows the streak. Any other value shows the
        // button and a reminder with the saved login name.
        if (body.getIsCheckin() == 1) {
            tvSign.setVisibility(View.GONE);
            tvSignContent.setText("你已连续签到" + body.getCheckinDays() + "天，继续加油！");
        } else {
            tvSign.setVisibility(View.VISIBLE);
            tvSignContent.setText(name + "，你今天还未签到！");
        }

        taskList = body.getTaskList();
        if (taskList != null && taskList.size() > 0) {
            taskAdapter.setNewData(taskList);
        }

        clueList.get(0).setDescription(body.getCardExChangeMessage());
        // The server status is inverted into the row flag: status 0 gives flag 1, and any other
        // status gives 0. The same mapping is used for rows 1 and 2.
        clueList.get(0).setFlag(body.getCardExChangeMessageStatus()==0 ? 1 : 0);
        clueList.get(1).setFlag(body.getIsSeeMe()==0 ? 1: 0);
        clueList.get(1).setDescription(body.getCountSeeMe() + "人查看了我的名片~");
        clueList.get(2).setFlag(body.getIsFavoriteMe()==0 ? 1: 0);
        clueList.get(2).setDescription(body.getCountFavoriteMe() + "人收藏了我的名片~");
        clueAdapter.notifyDataSetChanged();

        // When this global switch is on, the GIF entry and the task strip are both hidden.
        if (Constant.status_xm) {
            giv1.setVisibility(View.GONE);
            recyclerview1.setVisibility(View.GONE);
        } else {
            giv1.setVisibility(View.VISIBLE);
            recyclerview1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDynamicLoaded(ResultPageBean<List<BusinessCardDynamicBean>> body) {
        // Responses that arrive while the fragment is not resumed are dropped, and the list keeps
        // its old contents.
        if (!resumed) return;
        List<BusinessCardDynamicBean> records = body.getData();
        totalCount = body.getTotal();
        if (records != null && records.size() > 0) {
            recyclerview3.setVisibility(View.VISIBLE);
            // pageNo 1 replaces the data. Any later page is appended to the rows already loaded.
            if (pageNo == 1) {
                dynamicAdapter.setNewData(records);
            } else {
                dynamicAdapter.addData(records);
            }
        } else {
            handleEmptyList();
        }
        // In the dynamic tab, load-more stays on and the end-of-list footer is removed. onLoadMore
        // handles the no-more-data state there.
        if (isAll == 1) {
            refreshLayout.setEnableLoadMore(true);
            if (moreFooterView != null) {
                dynamicAdapter.removeFooterView(moreFooterView);
            }
            moreFooterView = null;
        } else {
            int currentSize = dynamicAdapter.getData().size();
            // In the customer tab, once every record is loaded (for example, total 7 with 7 rows),
            // load-more is turned off and a single footer is added. moreFooterView stops it from
            // being added twice.
            if (totalCount == currentSize) {
                refreshLayout.setEnableLoadMore(false);
                if (moreFooterView == null) {
                    moreFooterView = createBottomView(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MainActivity)getActivity()).selectPage(1);
                        }
                    });
                    // Orientation 1 is LinearLayout.VERTICAL, which suits this vertical list.
                    dynamicAdapter.addFooterView(moreFooterView, -1, 1);
                }
            } else {
                refreshLayout.setEnableLoadMore(true);
                if (moreFooterView != null) {
                    dynamicAdapter.removeFooterView(moreFooterView);
                }
                moreFooterView = null;
            }
        }
    }

    @Override
    public void showDynamicPage(ResultPageBean<List<BusinessCardDynamicBean>> listResultPageBean) {

    }

    private void handleEmptyList() {
        // An empty first page clears the list. An empty later page keeps the rows and only shows a
        // toast.
        if (pageNo == 1) {
            // 第一次加载，才赋值为空
            dynamicAdapter.setNewData(new ArrayList<>());
        } else {
            ToastUtil.show("没有更多数据了");
        }
    }

    @Override
    public void onRequestFinished() {
        // helper is null after onDestroyView, so late responses skip the dismiss.
        if (helper != null) {
            helper.dismissDialog();
        }
        // Both refresh and load-more are closed on every request, since this callback does not
        // know which one started it.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestFailed() {
        // The error view appears only before the first successful home load, because onHomeLoaded
        // turns lazyLoadEnabled off.
        if (lazyLoadEnabled && loadingRoot != null) {
            loadingRoot.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_retry);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After release the field is set to null, so this block runs at most once.
        if (homePresenter != null) {
            homePresenter.release();
            homePresenter = null;
            System.gc();
        }
    }

    @Override
    public void showSubmitResult(String result) {
        if (!resumed) return;
        // Patches the row at currentPosition in place, clearing the like and taking 1 from the
        // count without a reload.
        List<BusinessCardDynamicBean> dynamicList = dynamicAdapter.getData();
        BusinessCardDynamicBean dynamic = dynamicList.get(currentPosition);
        dynamic.setThumbUpStatus(0);
        dynamic.setThumbUpCount(dynamic.getThumbUpCount() - 1);
        dynamicAdapter.notifyDataSetChanged();
        recyclerview3.smoothScrollToPosition(currentPosition);
    }

    @Override
    public void showGuestbook(CardGuestbookBean result) {
        if (!resumed) return;
        // A null result leaves the list unchanged.
        if (result == null) return;
        List<BusinessCardDynamicBean> dynamicList = dynamicAdapter.getData();
        BusinessCardDynamicBean dynamic = dynamicList.get(currentPosition);
        // The new comment is appended to the row's own comment list, and the count is raised by 1
        // to match.
        dynamic.getCommentList().add(result);   // 本地不重新加载
        dynamic.setCommentCount(dynamic.getCommentCount() + 1);
        dynamicAdapter.notifyDataSetChanged();
        // 滚动到对应position位置
        recyclerview3.smoothScrollToPosition(currentPosition);
    }

    @Override
    public void showDeleteResult(String result) {
        if (!resumed) return;
        List<BusinessCardDynamicBean> dynamicList = dynamicAdapter.getData();
        BusinessCardDynamicBean dynamic = dynamicList.get(currentPosition);
        // List.remove(Object) uses equals, so the stored selectedGuestbook must match an element
        // of this row's comment list for the removal to happen.
        dynamic.getCommentList().remove(selectedGuestbook);
        dynamicAdapter.notifyDataSetChanged();
        recyclerview3.smoothScrollToPosition(currentPosition);
    }

    @Override
    public void showLikeResult(String result) {
        if (!resumed) return;
        List<BusinessCardDynamicBean> dynamicList = dynamicAdapter.getData();
        BusinessCardDynamicBean dynamic = dynamicList.get(currentPosition);
        // Sets the like state and adds 1 to the count locally, mirroring the decrement in
        // showSubmitResult.
        dynamic.setThumbUpStatus(1);
        dynamic.setThumbUpCount(dynamic.getThumbUpCount() + 1);
        dynamicAdapter.notifyDataSetChanged();
        recyclerview3.smoothScrollToPosition(currentPosition);
    }

    @Override
    public void showCommentResult(String result) {
        if (!resumed) return;
        // Removes the whole dynamic at currentPosition from the adapter data, which shifts the
        // later rows up by one.
        dynamicAdapter.getData().remove(currentPosition);
        dynamicAdapter.notifyDataSetChanged();
        recyclerview3.smoothScrollToPosition(currentPosition);
    }

    /**
     * Last comment tapped in the list, set by the guestbook listener and read by the reply and
     * delete paths.
     */
    private CardGuestbookBean selectedGuestbook;
    /**
     * The customer-tab end-of-list footer, or null when it is not attached. onDynamicLoaded keys
     * its add and remove on this field.
     */
    private View moreFooterView = null;
}
