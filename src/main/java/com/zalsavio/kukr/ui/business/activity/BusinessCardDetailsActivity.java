/*
 * Shows the details of one business card, loaded by id through a presenter, and shapes the whole
 * screen by a status value: 0 for the user's own card, 1 for a favorited card, 2 for any other
 * card. initView reads status and cardId from the intent and calls loadDetail. The presenter
 * answers through the View2 callbacks, and showCard stores the card, may correct the status from
 * the card's own flags, builds the tab pager once and redraws the header. Clicks on the menu
 * button, the counters and the bottom bar lead to presenter requests, WeChat mini program sharing,
 * or child screens started with request code 1, whose result codes 10, 11 and 12 refresh the
 * header or one tab. currentTab, status and the card's shield flag together decide what
 * updateBottomBar shows.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsavio.common.bean.TabIconBean;
import com.zalsavio.common.callback.IntCallback;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.MyIconIndicator;
import com.zalsavio.common.view.ShapeImageView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.dialog.CommonConfirmDialog;
import com.zalsavio.kukr.dialog.PopwBusinessCardExchange;
import com.zalsavio.kukr.dialog.PopwCardSelect;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.contract.BusinessCardContract;
import com.zalsavio.kukr.ui.business.fragment.BusinessCardDynamicFragment;
import com.zalsavio.kukr.ui.business.fragment.BusinessCardInfoFragment;
import com.zalsavio.kukr.ui.business.fragment.BusinessCardInteractiveRecordFragment;
import com.zalsavio.kukr.ui.business.presenter.BusinessCardPresenter;
import com.zalsavio.kukr.ui.home.adapter.HomeFragmentPagerAdapter;
import com.zalsavio.kukr.utils.BusinessCardViewUtil;
import com.zalsavio.kukr.utils.ImageUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessCardDetailsActivity extends BaseActivity implements BusinessCardContract.View2 {

    /**
     * Created in initView before the first load, then detached and set to null in onDestroy.
     */
    private BusinessCardPresenter presenter;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.plugin)
    ImageView plugin;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.ll_look)
    LinearLayout llLook;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_publish)
    LinearLayout llPublish;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.head_img)
    ShapeImageView headImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.indicator)
    MyIconIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_card_bg)
    ShapeImageView ivCardBg;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.ll_bottom_et)
    LinearLayout llBottomEt;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.iv_real_name)
    ImageView ivRealName;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_qr)
    ImageView ivQr;

    // 0: own card, 1: favorited card, 2: other card
    private int status = 0;

    /**
     * Null until showCard receives a card; the click handlers and bottom bar dereference it, so
     * they rely on a successful load first.
     */
    private BusinessCardBean card;
    private BusinessCardInfoFragment cardInfoFragment;
    private BusinessCardDynamicFragment dynamicFragment;
    /**
     * Only created when status is not 2, so for a stranger's card the pager has no third tab.
     */
    private BusinessCardInteractiveRecordFragment recordFragment;
    private HomeFragmentPagerAdapter pagerAdapter;

    /**
     * Pager pages in tab order: the index here is the indicator position and the currentTab value.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * One of these three lists is picked by status in showCard; its size has to match the number
     * of fragments added there, 3 for status 0 or 1 and 2 for status 2.
     */
    private List<String> ownTabTitles = Arrays.asList("基本信息", "名片动态", "商机线索");
    private List<String> favoriteTabTitles = Arrays.asList("基本信息", "名片动态", "跟进记录");
    private List<String> strangerTabTitles = Arrays.asList("基本信息", "名片动态");


    /**
     * Set when the edit screen returns result 10; the back button and back key then set result 2
     * before finishing.
     */
    private boolean cardEdited = false;

    /**
     * Stays true until the first card is shown. onRequestFailed only swaps in the error page while
     * this is true, so a failed request after that leaves the page as it is.
     */
    private boolean loading = true;
    /**
     * Makes showCard build the fragments, adapter and indicator only once; later loads only
     * refresh the info fragment.
     */
    private boolean firstLoad = true;
    /**
     * Read from the intent with -1 as default; used for loading and for the publish screens, while
     * menu actions use card.getId() instead.
     */
    private long cardId = -1;

    /**
     * Third label of the favorited-card menu; kept in step with the card's shield flag by
     * showCard, showExchangeResult and showFavoriteResult.
     */
    private String shieldLabel = "屏蔽此人";

    /**
     * Updated by the indicator's page callback; picks both the bottom bar content and what a
     * bottom bar click does.
     */
    private int currentTab = 0;

    @Override
    protected void initView() {
        title.setText("名片详情");
        plugin.setImageResource(R.mipmap.ic_businesscard_more);
        // The presenter and the loading dialog must exist before loadDetail, which uses both.
        presenter = new BusinessCardPresenter(context, this);
        initLoadingDialog();
        Intent intent = getIntent();
        if (intent != null) {
            // Status falls back to 0 when the extra is missing; showCard may still override it
            // from the card's flags.
            status = intent.getIntExtra("status", 0);
            cardId = intent.getLongExtra("cardId", -1);
        }
        loadDetail();
    }


    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        plugin.setOnClickListener(this);
        llLook.setOnClickListener(this);
        llCollect.setOnClickListener(this);
        llPublish.setOnClickListener(this);
        llBottom.setOnClickListener(this);
        ivQr.setOnClickListener(this);
        // Clears the red-dot hint on the tab it belongs to: tab 2 for own cards when clues are
        // flagged, tab 1 for favorited cards when dynamics are flagged. The flag is then reset on
        // the local card so the hint is not cleared again.
        indicator.setOnPageOnchangeListener(new MyIconIndicator.IconIndicatorListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateBottomBar();
                if (status == 0) {
                    if (card.getBusinessCluesStatus() == 1) {
                        if (position == 2) {
                            indicator.setTabHintVisible(2, false);
                            card.setBusinessCluesStatus(0);
                        }
                    }
                } else if (status == 1) {
                    if (card.getDynamicState() == 1) {
                        if (position == 1) {
                            indicator.setTabHintVisible(1, false);
                            // Only the dynamics case is reported to the server; the clues hint is
                            // cleared on the device alone.
                            presenter.markDynamicsSeen(card.getId());
                            card.setDynamicState(0);
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Result 2 tells the caller the card changed; without an edit the default result
                // is left as is.
                if (cardEdited) {
                    setResult(2);
                }
                finish();
                break;
            case R.id.error_hint:
                // This listener is attached to errorHint only when the error page is shown.
                loadDetail();
                break;
            case R.id.iv_qr:
                BusinessCardShareActivity.start(context, card);
                break;
            case R.id.plugin:
                PopwCardSelect popwCardSelect = null;
                // The menu is built per status; for status 2 showCard hides the plugin button, so
                // only the two cases here are offered.
                if (status == 0) {
                    List<String> labels = Arrays.asList("分享", "编辑", "删除", "二维码");
                    List<Integer> icons = Arrays.asList(R.mipmap.ic_businesscard_details_share, R.mipmap.ic_businesscard_details_compile, R.mipmap.ic_businesscard_details_delete, R.mipmap.ic_businesscard_details_qrcode);
                    popwCardSelect = new PopwCardSelect(context, plugin, labels, icons);
                    popwCardSelect.init();
                    // Opens the menu 103dp to the left of and 5dp below the button so it lines up
                    // under the icon.
                    popwCardSelect.showAsDropDown(plugin, -ScreenUtils.dp2px(103), ScreenUtils.dp2px(5));
                } else if (status == 1) {
                    List<String> labels = Arrays.asList("备注", "分享", shieldLabel, "删除", "二维码");
                    List<Integer> icons = Arrays.asList(R.mipmap.ic_businesscard_details_compile, R.mipmap.ic_businesscard_details_share, R.mipmap.ic_businesscard_shield, R.mipmap.ic_businesscard_details_delete, R.mipmap.ic_businesscard_details_qrcode);
                    popwCardSelect = new PopwCardSelect(context, plugin, labels, icons, 140);
                    popwCardSelect.init();
                    popwCardSelect.showAsDropDown(plugin, -ScreenUtils.dp2px(103), ScreenUtils.dp2px(5));
                }
                // Positions match the label lists above: for an own card 0 share, 1 edit, 2
                // delete, 3 QR code; for a favorited card 0 remark, 1 share, 2 shield toggle, 3
                // delete, 4 QR code.
                popwCardSelect.setListener(new IntCallback() {
                    @Override
                    public void onInt(int position) {
                        if (status == 0) {
                            if (position == 0) {
                                shareMiniProgram();
                            } else if (position == 1) {
                                Intent intent = new Intent(context, BusinessCardEditActivity.class);
                                intent.putExtra("individualBean", card);
                                intent.putExtra("status", 1);
                                // The edit screen returns result 10 with the updated card under
                                // the same extra key, handled in onActivityResult.
                                startActivityForResult(intent, 1);
                            } else if (position == 2) {
                                // Success arrives through showDeleteResult or showMessage, which
                                // both finish with result 2.
                                presenter.deleteOwnCard(card.getId());
                                loadingDialog.showLoadingDialog(context);
                            } else if (position == 3) {
                                BusinessCardShareActivity.start(context, card);
                            }
                        } else if (status == 1) {
                            if (position == 0) {
                                startActivityForResult(new Intent(context, BusinessCardPublishRemarksActivity.class).putExtra("cardId", card.getId()), 1);
                            } else if (position == 1) {
                                shareMiniProgram();
                            } else if (position == 2) {
                                // Shielding asks for confirmation first; unshielding goes straight
                                // to the presenter without the loading dialog.
                                if (card.getIsShield() == 0) {
                                    CommonConfirmDialog dialog = new CommonConfirmDialog(context, title, "",
                                            "屏蔽后，您将不再收到对方名片更新及交换请求");
                                    dialog.init();
                                    dialog.showAtLocation(title, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
                                    dialog.setListener(new CommonConfirmDialog.OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            presenter.shieldCard(card.getId());
                                            loadingDialog.showLoadingDialog(context);
                                        }
                                    });
                                } else {
                                    presenter.unshieldCard(card.getId());
                                }
                            } else if (position == 3) {
                                presenter.removeCard(card.getId());
                                loadingDialog.showLoadingDialog(context);
                            } else if (position == 4) {
                                BusinessCardShareActivity.start(context, card);
                            }
                        }
                    }
                });
                break;
            case R.id.ll_look:
                // The same list screen opens in mode 0 for viewers and mode 1 for favorites of
                // this card.
                BusinessCardLookActivity.start(context, 0, card.getId());
                break;
            case R.id.ll_collect:
                BusinessCardLookActivity.start(context, 1, card.getId());
                break;
            case R.id.ll_publish:
                shareMiniProgram();
                break;
            case R.id.ll_bottom:
                // The action follows the tab the user is on, matching the label set by
                // updateBottomBar; tab 0 fetches a card list whose answer opens the exchange popup
                // in showCardList.
                if (currentTab == 0) {
                    //名片交换
                    presenter.loadCardList(card.getId());
                    loadingDialog.showLoadingDialog(context);
                } else if (currentTab == 1) {
                    //发布动态
                    Intent intent = new Intent(context, BusinessCardPublishDynamicActivity.class);
                    // Passes the intent's cardId rather than card.getId(); result 11 or 12 from
                    // these screens reloads the matching tab.
                    intent.putExtra("cardId", cardId);
                    startActivityForResult(intent, 1);
                } else if (currentTab == 2) {
                    //新增备注
                    Intent intent = new Intent(context, BusinessCardPublishRemarksActivity.class);
                    intent.putExtra("cardId", cardId);
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    /**
     * Sends this card to a WeChat chat as a mini program message whose page path carries the card
     * id, with the signature as description and a thumbnail built from the card. countShare runs
     * only after sendReq returns, so any exception while building or sending shows a failure toast
     * and counts no share.
     */
    private void shareMiniProgram() {
        try {
            String appId = "YOUR_WECHAT_APP_ID";
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            api.registerApp(appId);
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = "http://www.qq.com";
            miniProgramObj.miniprogramType = 0;
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
            miniProgramObj.path = "pages/detail/detail?id=" + card.getId();
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = "灵活营销，用酷客！";
            msg.description = card.getSignature();
            msg.setThumbImage(ImageUtil.getBitmap(card));

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Tags the request with a name that differs per call, such as "miniProgram" followed
            // by the current millisecond count.
            req.transaction = buildTransaction("miniProgram");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
            presenter.countShare(card.getId());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("分享失败");
        }
    }

    private String buildTransaction(final String type) {
        // A null type gives just the millisecond count as text.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child screen here is started with request code 1; the result code tells which one
        // finished.
        if (requestCode == 1) {
            if (resultCode == 10) {
                if (data != null) {
                    cardEdited = true;
                    // The card is replaced wholesale by the returned object, and the header and
                    // info tab are redrawn from it without a new server load.
                    card = (BusinessCardBean) data.getSerializableExtra("individualBean");
                    //刷新
                    CommonUtils.loadImage(card.getCardAvatar(), headImg, R.mipmap.ic_my_defaultheadportrait_white);
                    CommonUtils.loadImage(card.getCardBackground(), ivCardBg, R.mipmap.bg_businesscard_3,
                            R.mipmap.bg_businesscard_3);
                    tvName.setText(card.getName());
                    tvSummary.setText(card.getSignature());
                    cardInfoFragment.refreshCard(card);
                }
            } else if (resultCode == 11) {
                //刷新名片动态
                dynamicFragment.onFirstVisible();
            } else if (resultCode == 12) {
                //刷新跟进记录
                recordFragment.onFirstVisible();
            }
        }
    }

    /**
     * Used by initView and by the retry link; the dialog is closed in onRequestFinished.
     */
    public void loadDetail() {
        presenter.loadCardDetail(cardId);
        loadingDialog.showLoadingDialog(context);
    }

    @Override
    public void showMessage(String message) {
        // The message is ignored: this callback is treated as a successful delete.
        ToastUtil.show("删除成功");
        setResult(2);
        finish();
    }

    @Override
    public void showCard(BusinessCardBean card2) {
        // A result arriving while resumed is false is dropped, and the screen keeps its current
        // state.
        if (!resumed) {
            return;
        }
        this.card = card2;
        // A null card shows the retry page; loading stays true so a later failure also shows it.
        if (card == null) {
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_retry);
            errorHint.setOnClickListener(this);
            llRoot.setVisibility(View.GONE);
            return;
        }
        // The card's own flags override the intent: own card gives 0, favorited gives 1, otherwise
        // the intent's value stays.
        if (card2.getIsOwn() == 1) {
            this.status = 0;
        } else if (card2.getIsFavorite() == 1) {
            this.status = 1;
        }
        // After the first card is shown, onRequestFailed no longer replaces the content with the
        // error page.
        loading = false;
        if (status == 2) {
            plugin.setVisibility(View.GONE);
        } else {
            plugin.setVisibility(View.VISIBLE);
        }
        error.setVisibility(View.GONE);
        llRoot.setVisibility(View.VISIBLE);
        //数值
        tvLook.setText(String.valueOf(card.getSeeCount()));
        tvCollect.setText(String.valueOf(card.getFavoriteCount()));
        tvPublish.setText(String.valueOf(card.getShareCount()));
        //基本信息
        CommonUtils.loadImage(card.getCardBackground(), ivCardBg, R.mipmap.bg_businesscard_3,
                R.mipmap.bg_businesscard_3);
        CommonUtils.loadImage(card.getCardAvatar(), headImg, R.mipmap.ic_my_defaultheadportrait_white,
                R.mipmap.ic_my_defaultheadportrait_white);
        tvName.setText(card.getName());
        tvSummary.setText(card.getSignature());
        ivRealName.setVisibility(View.VISIBLE);
        BusinessCardViewUtil.setCardLevel(ivVip, card.getLevel());
        BusinessCardViewUtil.setCardRealNameStatus(ivRealName, card.getRealNameStatus());
        if (card.getIsShield() == 0) {
            shieldLabel = "屏蔽此人";
        } else {
            shieldLabel = "取消屏蔽";
        }
        if (status == 0) {
            llStatus.setVisibility(View.VISIBLE);
        } else {
            llStatus.setVisibility(View.GONE);
        }
        //fragment
        if (firstLoad) {
            cardInfoFragment = new BusinessCardInfoFragment(card, status);
            dynamicFragment = new BusinessCardDynamicFragment(card.getId(), status);
            fragments.add(cardInfoFragment);
            fragments.add(dynamicFragment);
            if (status != 2) {
                recordFragment = new BusinessCardInteractiveRecordFragment(card.getId(), status);
                fragments.add(recordFragment);
            }
            List<TabIconBean> tabIcons = new ArrayList<>();
            List<String> tabTitleList = new ArrayList<>();
            if (status == 0) {
                tabTitleList = ownTabTitles;
            } else if (status == 1) {
                tabTitleList = favoriteTabTitles;
            } else if (status == 2) {
                tabTitleList = strangerTabTitles;
            }
            for (int i = 0; i < tabTitleList.size(); i++) {
                tabIcons.add(new TabIconBean(tabTitleList.get(i)));
            }
            pagerAdapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), fragments);
            // The offscreen limit equals the tab count, so every tab fragment stays alive once
            // created.
            viewPager.setOffscreenPageLimit(status == 2 ? 2 : 3);
            indicator.setmTabVisibleCount(status == 2 ? 2 : 3);
            indicator.setTabItem(tabIcons);
            viewPager.setAdapter(pagerAdapter);
            indicator.setViewPager(viewPager, 0);
            firstLoad = false;
        } else {
            cardInfoFragment.refreshCard(card);
        }
        // Sets the hints that onPageSelected clears; they are only switched on here, never off.
        if (status == 0) {
            if (card2.getBusinessCluesStatus() == 1) {
                indicator.setTabHintVisible(2, true);
            }
        } else if (status == 1) {
            if (card2.getDynamicState() == 1) {
                indicator.setTabHintVisible(1, true);
            }
        }
        updateBottomBar();
    }

    @Override
    public void showDeleteResult(String msg) {
        ToastUtil.show("删除成功");
        setResult(2);
        finish();
    }

    @Override
    public void showExchangeResult(String msg) {
        // Marks the card shielded locally, which hides the exchange button on tab 0 and flips the
        // menu label.
        card.setIsShield(1);
        updateBottomBar();
        shieldLabel = "取消屏蔽";
        cardInfoFragment.refreshCard(card);
    }

    @Override
    public void showFavoriteResult(String msg) {
        // Marks the card unshielded locally, so the exchange button returns on tab 0 for status 1
        // or 2.
        card.setIsShield(0);
        updateBottomBar();
        shieldLabel = "屏蔽此人";
    }

    @Override
    public void showCardList(List<BusinessCardBean> list) {
        // Cards with isFavorite 1 are pre-selected, and selecting one of them only shows a toast
        // instead of a new request.
        for (int i = 0; i < list.size(); i++) {
            BusinessCardBean c = list.get(i);
            if (c.getIsFavorite() == 1) {
                c.setCardSelect(true);
            }
        }
        final PopwBusinessCardExchange popupWindow = new PopwBusinessCardExchange(context, llBottom, list);
        popupWindow.init();
        // init is called twice before the popup is shown.
        popupWindow.init();
        popupWindow.showAtLocation(llBottom, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setListener(new PopwBusinessCardExchange.OnCardSelectListener() {
            @Override
            public void onSelect(List<BusinessCardBean> cardList, int position) {
                if (!cardList.get(position).isCardSelect()) {
                    // cardId is the card on this screen and exchangeCardId the card picked in the
                    // popup; the reply arrives in showSaveResult.
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("cardId", String.valueOf(card.getId()));
                    paramMap.put("exchangeCardId", String.valueOf(cardList.get(position).getId()));
                    presenter.requestExchange(paramMap);
                    loadingDialog.showLoadingDialog(context);
                } else {
                    ToastUtil.show("该名片已发送过交换通知!");
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void showSaveResult(String msg) {
        ToastUtil.show("已发送交换消息");
    }

    /**
     * Called for every request, so it closes whatever loading dialog the click handlers opened.
     */
    @Override
    public void onRequestFinished() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void onRequestFailed() {
        // Only before the first successful card; afterwards a failed request leaves the page as it
        // is.
        if (loading) {
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_retry);
            errorHint.setOnClickListener(this);
            llRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Hides both bars first, then shows the button for at most one case: tab 0 with status 1 or 2
     * and an unshielded card gives exchange, tab 1 with status 0 gives publish, tab 2 with status
     * 1 gives remark. For example an own card on tab 0 shows no bar, and llBottomEt always stays
     * hidden here.
     */
    private void updateBottomBar() {
        llBottom.setVisibility(View.GONE);
        llBottomEt.setVisibility(View.GONE);
        if (currentTab == 0) {
            if (status == 1 || status == 2) {
                if (card.getIsShield() == 0) {
                    llBottom.setVisibility(View.VISIBLE);
                    ivBottom.setImageResource(R.mipmap.ic_businesscard_exchange);
                    tvBottom.setText("交换名片");
                }
            }
        } else if (currentTab == 1) {
            if (status == 0) {
                llBottom.setVisibility(View.VISIBLE);
                ivBottom.setImageResource(R.mipmap.ic_businesscard_details_issue_white);
                tvBottom.setText("发布动态");
            }
        } else if (currentTab == 2) {
            if (status == 1) {
                llBottom.setVisibility(View.VISIBLE);
                ivBottom.setImageResource(R.mipmap.ic_businesscard_exchange_1);
                tvBottom.setText("新增备注");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps a second call from failing once the presenter has been cleared.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
            System.gc();
        }
    }

    /**
     * Writes the same two extra keys that initView reads.
     */
    public static void start(Context context, long cardId, int status) {
        Intent starter = new Intent(context, BusinessCardDetailsActivity.class);
        starter.putExtra("status", status);
        starter.putExtra("cardId", cardId);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_card_details;
    }

    /**
     * The back key acts like the back button and consumes the event by returning true; other keys
     * go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (cardEdited) {
                    setResult(2);
                }
                finish();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}
