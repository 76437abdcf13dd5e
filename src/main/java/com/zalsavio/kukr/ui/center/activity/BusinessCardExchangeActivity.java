/*
 * Shows one pending business card exchange, identified by the long "id" extra, and lets the user
 * agree to it or refuse it. On open it requests the exchange detail. showCardExchange then fills
 * the card summary, decides from the first message whether the agree and refuse buttons appear,
 * and gives the messages to the list adapter. Agree and refuse replies come through showMessage or
 * showUploaded, both of which hide the buttons. awaitingDetail, set by each load and cleared by a
 * detail that carries a card, decides whether a failure replaces the page with a retry view.
 */
package com.zalsavio.kukr.ui.center.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.view.ShapeImageView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardDetailsActivity;
import com.zalsavio.kukr.ui.business.adapter.BusinessCardInteractionAdapter;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.bean.BusinessCardInteractionBean;
import com.zalsavio.kukr.ui.center.bean.CardExchangeBean;
import com.zalsavio.kukr.ui.center.contract.CardExchangeContract;
import com.zalsavio.kukr.ui.center.presenter.CardExchangePresenter;
import com.zalsavio.kukr.utils.BusinessCardViewUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//名片交换
public class BusinessCardExchangeActivity extends BaseActivity implements CardExchangeContract.CardExchangeView {
    /**
     * Created in initView and used for the load, agree and refuse requests.
     */
    private CardExchangePresenter presenter;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.card_list_portrait)
    ShapeImageView cardListPortrait;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_real_name)
    ImageView ivRealName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.ll_exchange)
    LinearLayout llExchange;
    @BindView(R.id.ll_refuse)
    LinearLayout llRefuse;
    @BindView(R.id.ll_consent)
    LinearLayout llConsent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.error_hint)
    TextView errorHint;

    /**
     * Set from the latest detail; the card area click reads its id.
     */
    private BusinessCardBean card = null;
    private BusinessCardInteractionAdapter adapter;

    /**
     * Stays -1 when the intent has no id, and is then sent as the string "-1".
     */
    private long exchangeMessageId = -1;
    private boolean awaitingDetail = false;

    @Override
    protected void initView() {

        title.setText("名片交换");

        presenter = new CardExchangePresenter(context, this);
        adapter = new BusinessCardInteractionAdapter();//交互信息

        Intent intent = getIntent();
        if (intent != null) {
            exchangeMessageId = intent.getLongExtra("id", -1);
        }

        // Vertical scrolling is turned off in the layout manager, so the list does not scroll on
        // its own.
        recyclerview.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止RecyclerView滑动
            }
        });
        recyclerview.setAdapter(adapter);
        initLoadingDialog();
        // Loads the exchange detail. awaitingDetail stays true until a detail arrives, so the error
        // view is shown only for the initial load and not for failed agree or refuse calls.
        loadExchange();
        loadingDialog.showLoadingDialog(context);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        llConsent.setOnClickListener(this);
        llRefuse.setOnClickListener(this);
        llCard.setOnClickListener(this);
    }

    @Override
    public void onBaseClick(View v) {
        Map<String, String> map = new HashMap<>();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Reached only after the retry view has attached this listener to errorHint. It
            // reloads with awaitingDetail set again.
            case R.id.error_hint:
                loadExchange();
                loadingDialog.showLoadingDialog(context);
                break;
            case R.id.ll_card:
                // Uses the card stored by showCardExchange.
                BusinessCardDetailsActivity.start(context, card.getId(), 2);
                break;
            // Agree calls agreeExchange and refuse calls refuseExchange. Both send the
            // same message id under "exchangMessageId".
            case R.id.ll_consent://一次同意交换
                map.clear();
                map.put("exchangMessageId", String.valueOf(exchangeMessageId));
                presenter.agreeExchange(map);
                break;
            case R.id.ll_refuse://一次拒绝交换
                map.clear();
                map.put("exchangMessageId", String.valueOf(exchangeMessageId));
                presenter.refuseExchange(map);
                break;
        }
    }

    private void loadExchange() {
        awaitingDetail = true;

        Map<String, String> map = new HashMap<>();
        // The detail request sends the id under "cardExchangeMessageId", a different key from the
        // one the agree and refuse requests use.
        map.put("cardExchangeMessageId", String.valueOf(exchangeMessageId));
        presenter.loadCardExchange(map);
    }

    @Override
    public void onRequestFinished() {
        // resumed comes from BaseActivity; while it is false the dialog is left alone.
        if (resumed && loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void showCardExchange(CardExchangeBean bean) {
        if (resumed) {
            // A reply without a card changes nothing while the activity is resumed, and
            // awaitingDetail stays true.
            if (bean != null && bean.getCard() != null) {
                error.setVisibility(View.GONE);
                llRoot.setVisibility(View.VISIBLE);
                awaitingDetail = false;

                card = bean.getCard();
                CommonUtils.loadImage(card.getCardAvatar(), cardListPortrait, R.mipmap.ic_my_defaultheadportrait);
                name.setText(card.getName());//名称
                BusinessCardViewUtil.setCardLevel(ivVip, card.getLevel());//等级
                BusinessCardViewUtil.setCardRealNameStatus(ivRealName, card.getRealNameStatus());//实名认证
                tvIndustry.setText(card.getIndustry());//行业
                address.setText(card.getCity());//位置

                //同意/拒绝交换
                List<BusinessCardInteractionBean> messageList = bean.getMessageList();
                // Only the first message's isShow decides the buttons: 1 shows them, and any other
                // value hides them.
                if (messageList.get(0).getIsShow() == 1) {
                    llExchange.setVisibility(View.VISIBLE);
                } else {
                    llExchange.setVisibility(View.GONE);
                }
                //交互信息列表
                adapter.setNewData(messageList);
            }
        } else if (awaitingDetail) {
            error.setVisibility(View.VISIBLE);
            llRoot.setVisibility(View.GONE);
            errorHint.setText(R.string.error_hint_retry);
            errorHint.setOnClickListener(this);
        }
    }

    @Override
    public void showUploaded(String str) {
        llExchange.setVisibility(View.GONE);

    }

    @Override
    public void showMessage(String str) {
        llExchange.setVisibility(View.GONE);
    }

    @Override
    public void onRequestFailed() {
        if (awaitingDetail) {
            error.setVisibility(View.VISIBLE);
            llRoot.setVisibility(View.GONE);
            errorHint.setText(R.string.error_hint_retry);
            // Taps on errorHint then reach onBaseClick, whose error_hint case reloads the detail.
            errorHint.setOnClickListener(this);
        }
    }

    /**
     * Puts the exchange id in the long extra "id", which initView reads back.
     */
    public static void start(Context context, long id) {
        Intent starter = new Intent(context, BusinessCardExchangeActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_card_exchange;
    }
}
