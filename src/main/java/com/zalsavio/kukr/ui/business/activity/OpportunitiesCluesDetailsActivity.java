/*
 * Shows the details of one business card clue: a header filled from the card passed in the
 * launching intent, and a paged list of interaction records requested through
 * CardInteractionPresenter. initView reads the card, sets up the list and sends the first page
 * request, and results come back through the View2 callbacks showInteractionPage,
 * onRequestFinished and onRequestFailed. pageNo and totalCount are shared state: the refresh and
 * load-more listeners change pageNo before calling loadData, and the result callback uses pageNo
 * to choose between replacing and appending rows. Callbacks change the screen only while the
 * inherited resumed flag is true.
 */
package com.zalsavio.kukr.ui.business.activity;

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

import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.ShapeImageView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.business.adapter.BusinessCardInteractionAdapter;
import com.zalsavio.kukr.ui.business.contract.CardInteractionContract;
import com.zalsavio.kukr.ui.business.presenter.CardInteractionPresenter;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.bean.BusinessCardInteractionBean;
import com.zalsavio.kukr.utils.BusinessCardViewUtil;
import com.zalsavio.kukr.utils.CommonMethod;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 商机线索详情页
 */

public class OpportunitiesCluesDetailsActivity extends BaseActivity implements CardInteractionContract.View2 {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.card_list_portrait)
    ShapeImageView cardListPortrait;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_real_name)
    ImageView ivRealName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_card)
    LinearLayout llCard;

    /**
     * Sends the request built by loadData and reports back to this activity as the View2.
     */
    private CardInteractionPresenter presenter;
    /**
     * Card read from the intent extra "bean"; it supplies the header and the ids for every
     * request.
     */
    private BusinessCardBean card = null;
    private BusinessCardInteractionAdapter adapter;
    /**
     * 1-based page number sent with the next request; refresh resets it to 1, and load-more
     * advances it only after a full page has arrived.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Total record count from the last response; load-more compares it with the adapter's item
     * count to tell when every record is shown.
     */
    private int totalCount = 0;


    @Override
    protected void initView() {
        title.setText("线索详情");
        this.presenter = new CardInteractionPresenter(context, this);
        adapter = new BusinessCardInteractionAdapter();
        refreshLayout.c(false);
        Intent intent = getIntent();
        if (intent != null) {
            card = (BusinessCardBean) intent.getSerializableExtra("bean");
            showCardInfo();
        }
        // The list itself never scrolls, so further pages are loaded only through the refresh
        // layout's load-more callback.
        recyclerview.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });
        recyclerview.setAdapter(adapter);
        // The dialog must be created before it is shown here, and before onRequestFinished
        // dismisses it.
        initLoadingDialog();
        loadData();
        loadingDialog.showLoadingDialog(context);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        llCard.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh starts again from page 1, so the result replaces the list
                // instead of adding to it.
                pageNo = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                int itemCount = adapter.getItemCount();
                //当前页已加载满时才翻到下一页
                if (totalCount != itemCount) {
                    // Advances only when the list holds exactly pageNo full pages; for example,
                    // with pageSize 20, pageNo 1, 20 items and a total of 45, 20/20 equals 1 and
                    // 20%20 is 0, so page 2 is requested. With 25 items on page 2, 25/20 is 1, not
                    // 2, so page 2 is requested again.
                    if ((itemCount / pageSize) == pageNo && itemCount % pageSize == 0) {
                        pageNo++;
                    }
                    loadData();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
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
            // Reached only after onRequestFailed has set this activity as the hint's click
            // listener; it retries the current page.
            case R.id.error_hint:
                loadData();
                loadingDialog.showLoadingDialog(context);
                break;
            case R.id.ll_card:
                // Opens the full card page for this card's id; the 2 is passed as given.
                BusinessCardDetailsActivity.start(context, card.getId(), 2);
                break;
        }
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        // cardId and myCardId both come from the intent card, so this needs card to be set before
        // it runs.
        map.put("cardId", String.valueOf(card.getId()));
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("myCardId", String.valueOf(card.getMyCardId()));
        presenter.loadLikeRecords(map);
    }

    /**
     * 显示名片信息
     */
    private void showCardInfo() {
        if (card == null) {
            return;
        }
        CommonUtils.loadImage(card.getCardAvatar(), cardListPortrait,
                R.mipmap.ic_my_defaultheadportrait);
        name.setText(card.getName());
        BusinessCardViewUtil.setCardLevel(ivVip, card.getLevel());
        BusinessCardViewUtil.setCardRealNameStatus(ivRealName, card.getRealNameStatus());
        //地址
        if (StringUtil.isNullOrEmpty(card.getCity()) || card.getCity().equals("[]")) {
            ivAddress.setVisibility(View.GONE);
        } else {
            ivAddress.setVisibility(View.VISIBLE);
            address.setText(card.getCity());
        }
        phone.setText(card.getCompanyName() + "-" + card.getTitle());
        phone.setText(CommonMethod.getCompanyAndTitle(card, " • "));
        tvIndustry.setText(card.getIndustry());
    }

    @Override
    public void showInteractionPage(ResultPageBean<List<BusinessCardInteractionBean>> bean) {
        if (resumed) {
            List<BusinessCardInteractionBean> interactionList = bean.getData();
            // totalCount is updated even when the page comes back empty.
            totalCount = bean.getTotal();
            if (interactionList == null || interactionList.size() <= 0) {
                showEmptyState();
            } else {
                error.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // Page 1 replaces the adapter's rows, and any later page is appended after the
                // rows already loaded.
                if (pageNo == 1) {
                    adapter.setNewData(interactionList);
                } else {
                    adapter.addData(interactionList);
                }
            }
        }
    }

    private void showEmptyState() {
        // On the first page, no records means the whole list is empty, so the empty hint takes the
        // place of the list. A later empty page only shows a toast, so the rows already loaded
        // stay visible.
        if (pageNo == 1) {
            error.setVisibility(View.VISIBLE);
            errorHint.setText("暂无线索详情");
            // Removes any retry listener set by onRequestFailed, so the empty hint is not
            // clickable.
            errorHint.setOnClickListener(null);
            refreshLayout.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.c(false);
        } else {
            ToastUtil.show("没有更多数据了");
        }
    }

    @Override
    public void onRequestFinished() {
        if (resumed) {
            if (loadingDialog != null)
                loadingDialog.dismissDialog();
            // Both indicators are ended, because the same callback handles refresh and load-more
            // requests.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestFailed() {
        // A failure after some rows have loaded leaves them in place; the retry screen appears
        // only when the list is empty.
        if (resumed && adapter.getItemCount() == 0) {
            error.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            errorHint.setText(R.string.error_hint_retry);
            // A click on the hint goes to onBaseClick, which reloads the current page and shows
            // the loading dialog.
            errorHint.setOnClickListener(this);
        }
    }

    /**
     * Stores the card under "bean", the key that initView reads back.
     */
    public static void start(Context context, BusinessCardBean bean) {
        Intent intent = new Intent(context, OpportunitiesCluesDetailsActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_opportunities_clues_details;
    }
}
