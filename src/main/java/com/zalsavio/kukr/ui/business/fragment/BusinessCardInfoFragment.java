/*
 * Shows the basic-information tab of a business card: phone, industry, title, district, company,
 * and the card's community and product lists, all filled from a BusinessCardBean. initView binds
 * the views, restores the card from the arguments if needed, builds a CardOperationPresenter and
 * two non-scrolling lists, then fills them; refreshCard fills the same views again for a newer
 * card. onClick dispatches taps to phone-action popups, copying the website, loading a card list
 * for exchange, or child activities started with request code 1, after which onActivityResult asks
 * the host activity to reload. The presenter answers through the View2 callbacks, and
 * onRequestFinished closes the loading dialog that the exchange steps open.
 */
package com.zalsavio.kukr.ui.business.fragment;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalsavio.common.callback.ResultCallback;
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.common.dialog.DialogManager;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.dialog.CommonCloseDialog;
import com.zalsavio.kukr.dialog.PopwBusinessCardExchange;
import com.zalsavio.kukr.dialog.PopwBusinessCardMobile;
import com.zalsavio.kukr.dialog.PopwCardInfoCollect;
import com.zalsavio.kukr.fragment.BaseFragment;
import com.zalsavio.kukr.ui.business.adapter.CardBaseInfoProductAdapter;
import com.zalsavio.kukr.ui.business.adapter.HomeTaskAdapter;
import com.zalsavio.kukr.ui.business.activity.BusinessCardDetailsActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardEditActivity;
import com.zalsavio.kukr.ui.business.activity.MyCommunityActivity;
import com.zalsavio.kukr.ui.business.activity.ProductDetailActivity;
import com.zalsavio.kukr.ui.business.activity.ProductListActivity;
import com.zalsavio.kukr.ui.business.contract.CardListContract;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.bean.MyCommunityBean;
import com.zalsavio.kukr.ui.business.bean.ProductBean;
import com.zalsavio.kukr.ui.business.presenter.CardOperationPresenter;
import com.zalsavio.kukr.utils.DownFileUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基本信息
 */
public class BusinessCardInfoFragment extends BaseFragment implements CardListContract.View2 {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_property)
    TextView tvProperty;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.iv_phone_more)
    ImageView ivPhoneMore;
    @BindView(R.id.ll_exchange_card)
    LinearLayout llExchangeCard;
    @BindView(R.id.tv_exchange_card)
    TextView tvExchangeCard;
    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.recyclerview2)
    MaxRecyclerView recyclerview2;
    @BindView(R.id.tv_look_all_product)
    TextView tvLookAllProduct;
    @BindView(R.id.tv_profession)

    TextView tvProfession;
    @BindView(R.id.ll_profession)
    LinearLayout llProfession;
    @BindView(R.id.ll_individual)
    LinearLayout llIndividual;
    @BindView(R.id.ll_community)
    LinearLayout llCommunity;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;

    /**
     * Set by initView from ButterKnife.bind and used in onDestroyView to clear every bound view
     * field.
     */
    Unbinder unbinder;

    /**
     * Created in initView and set to null in onDestroyView, so onRequestFinished checks it before
     * dismissing.
     */
    private DialogManager loadingHelper = null;
    /**
     * Built in initView with this fragment as its view, so its results arrive through the View2
     * callbacks; released and nulled in onDestroy.
     */
    private CardOperationPresenter presenter;
    private HomeTaskAdapter groupAdapter;
    private CardBaseInfoProductAdapter productAdapter;

    /**
     * Stays null until the constructor, the arguments or refreshCard supply a card; while it is
     * null, onClick ignores every tap except copy.
     */
    private BusinessCardBean cardBean = null;
    /**
     * 0 hides the phone-more icon and shows the four editable rows; any other value leaves the
     * icon as the layout sets it and hides those rows.
     */
    private int viewMode = 0;

    /**
     * Android re-creates fragments through this constructor. initView then takes cardBean and
     * viewMode back from the arguments; without them it leaves the fields empty.
     */
    public BusinessCardInfoFragment(){

    }
    /**
     * The card and mode are also put into the fragment arguments, so a re-created fragment keeps
     * them.
     */
    @SuppressLint("ValidFragment")
    public BusinessCardInfoFragment(BusinessCardBean card, int mode) {
        cardBean = card;
        viewMode = mode;
        Bundle args = new Bundle();
        args.putSerializable("card", card);
        args.putInt("mode", mode);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_business_card_base_info;
    }

    @Override
    public void initView(View view) {
        // Binding must come first because every later step uses the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        // Only a re-created fragment takes them back; refreshCard may have changed cardBean since.
        if (cardBean == null && getArguments() != null) {
            cardBean = (BusinessCardBean) getArguments().getSerializable("card");
            viewMode = getArguments().getInt("mode");
        }
        loadingHelper = new DialogManager();
        presenter = new CardOperationPresenter(context, this);
        recyclerview.setFocusable(false);
        recyclerview2.setFocusable(false);

        // Vertical scrolling is turned off so the community list doesn't scroll on its own inside
        // the page.
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        //设置适配器
        groupAdapter = new HomeTaskAdapter();
        recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 0));
        recyclerview.setAdapter(groupAdapter);

        // The product list runs horizontally, with vertical scrolling also disabled.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;// 禁止滚动
            }
        };

        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerview2.setLayoutManager(manager);
        //设置适配器
        productAdapter = new CardBaseInfoProductAdapter();
        recyclerview2.setAdapter(productAdapter);

        if (cardBean != null) {
            // The number is not shown raw; it goes through CommonUtils.getNumber with the
            // arguments 3 and 4.
            tvPhone.setText(CommonUtils.getNumber(cardBean.getMobile(), 3, 4));
            if (viewMode == 0) {
                ivPhoneMore.setVisibility(View.GONE);
            }
            tvProperty.setText(cardBean.getIndustry());
            tvProfession.setText(cardBean.getTitle());

            // The district is set only when the city is neither null nor the literal string "null"
            // and the province is not null. For example, province "A" with city "B" gives "A B",
            // while equal values give just "A". In every other case the text keeps whatever the
            // layout gives it.
            if (cardBean.getCity() != null && !cardBean.getCity().equals("null") && cardBean.getProvince() != null) {
                if (!cardBean.getProvince().equals(cardBean.getCity())) {
                    tvDistrict.setText(cardBean.getProvince() + " " + cardBean.getCity());
                } else {
                    tvDistrict.setText(cardBean.getProvince());
                }
            }

            tvCompanyName.setText(cardBean.getCompanyName());
            // A null address or website becomes an empty string, so the view shows only its label.
            // The copy handler relies on this three-character label prefix on tvUrl.
            tvAddress.setText("地址：" + (cardBean.getCompanyAddress() == null ? "" : cardBean.getCompanyAddress()));
            tvUrl.setText("官网：" + (cardBean.getCompanyWebsite() == null ? "" : cardBean.getCompanyWebsite()));

            // A null list leaves the adapter's current data unchanged rather than clearing it.
            if (cardBean.getGroupList() != null) {
                groupAdapter.setNewData(cardBean.getGroupList());
            }

            if (cardBean.getProductList() != null) {
                productAdapter.setNewData(cardBean.getProductList());
            }
            tvCommunity.setText("运营社群（" + cardBean.getGroupCount() + "）");
            tvProduct.setText("产品服务（" + cardBean.getProductCount() + "）");

            // Only mode 0 exposes the rows whose taps open the edit and list activities.
            if (viewMode == 0) {
                llIndividual.setVisibility(View.VISIBLE);
                llCommunity.setVisibility(View.VISIBLE);
                llProduct.setVisibility(View.VISIBLE);
                llCompany.setVisibility(View.VISIBLE);
            } else {
                llIndividual.setVisibility(View.GONE);
                llCommunity.setVisibility(View.GONE);
                llProduct.setVisibility(View.GONE);
                llCompany.setVisibility(View.GONE);
            }

        }
        // Tapping a child view of a community row first requests storage read and write
        // permissions. If they are granted, it passes that row's QR code URL to
        // DownFileUtils.imageDow; if not, it shows a toast.
        groupAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, final int position) {
                //保存二维码
                new RxPermissions(BusinessCardInfoFragment.this.getActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            DownFileUtils.imageDow(BusinessCardInfoFragment.this.context, ((MyCommunityBean) adapter.getData().get(position)).getQrCodeUrl());
                        } else {
                            ToastUtil.show("没有读写SD卡权限！");
                        }
                    }
                });
            }
        });
        // Opens the product detail with the card id, the tapped product and a status of 1 when
        // isOwn is 1, otherwise 0. Request code 1 makes onActivityResult reload the details on
        // return.
        productAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("cardId", cardBean.getId());
                intent.putExtra("bean", (ProductBean) adapter.getData().get(position));
                intent.putExtra("status", cardBean.getIsOwn() == 1 ? 1 : 0);
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Repeats the text and list filling of initView for a new card but leaves the mode-dependent
     * visibility alone. The views must already be bound and card must not be null, because it is
     * used without a check. Replacing cardBean makes later clicks and the product listener use the
     * new card.
     */
    public void refreshCard(BusinessCardBean card) {
        cardBean = card;
        tvPhone.setText(CommonUtils.getNumber(card.getMobile(), 3, 4));
        tvProperty.setText(card.getIndustry());
        tvProfession.setText(card.getTitle());

        if (card.getCity() != null && !card.getCity().equals("null") && card.getProvince() != null) {
            if (!card.getProvince().equals(card.getCity())) {
                tvDistrict.setText(card.getProvince() + " " + card.getCity());
            } else {
                tvDistrict.setText(card.getProvince());
            }
        }

        tvCompanyName.setText(card.getCompanyName());
        tvAddress.setText("地址：" + (card.getCompanyAddress() == null ? "" : card.getCompanyAddress()));
        tvUrl.setText("官网：" + (card.getCompanyWebsite() == null ? "" : card.getCompanyWebsite()));

        if (card.getGroupList() != null) {
            groupAdapter.setNewData(card.getGroupList());
        }

        if (card.getProductList() != null) {
            productAdapter.setNewData(card.getProductList());
        }
        tvCommunity.setText("运营社群（" + card.getGroupCount() + "）");
        tvProduct.setText("产品服务（" + card.getProductCount() + "）");
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    public void initListener() {
        ivPhoneMore.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        llExchangeCard.setOnClickListener(this);
        tvLookAllProduct.setOnClickListener(this);
        llIndividual.setOnClickListener(this);
        llCommunity.setOnClickListener(this);
        llProduct.setOnClickListener(this);
        llCompany.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every branch except copy reads cardBean, so with no card those taps do nothing.
        if (cardBean == null && v.getId() != R.id.tv_copy) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_phone_more:
                if (cardBean != null) {
                    // isAllow 1 opens the popup of phone actions; any other value opens an info
                    // popup saying the number may not be viewed.
                    if (cardBean.getIsAllow() == 1) {
                        PopwBusinessCardMobile popwMobile = new PopwBusinessCardMobile(context, tvPhone);
                        popwMobile.init();
                        popwMobile.showAtLocation(tvPhone, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                        popwMobile.setListener(new ResultCallback() {
                            @Override
                            public void onResult(String url, int position) {
                                // The popup reports the chosen action as a position: 0 adds a
                                // contact, 1 calls after confirmation, and 2 opens an SMS to the
                                // number.
                                if (position == 0) {
                                    Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
                                    intent.setType("vnd.android.cursor.dir/person");
                                    intent.setType("vnd.android.cursor.dir/contact");
                                    intent.setType("vnd.android.cursor.dir/raw_contact");
                                    intent.putExtra("name", cardBean.getName());
                                    intent.putExtra("phone", cardBean.getMobile());
                                    // Company, email and job title are added only when non-empty,
                                    // so the contact form gets no blank fields.
                                    if (!StringUtil.isNullOrEmpty(cardBean.getCompanyName()))
                                        intent.putExtra("company", cardBean.getCompanyName());         //填写企业
                                    if (!StringUtil.isNullOrEmpty(cardBean.getEmail()))
                                        intent.putExtra("email", cardBean.getEmail());             //电子邮件
                                    if (!StringUtil.isNullOrEmpty(cardBean.getTitle()))
                                        intent.putExtra("job_title", cardBean.getTitle());
                                    context.startActivity(intent);
                                    // The save is recorded as soon as the contact screen is
                                    // started, whether or not the user finishes saving.
                                    presenter.recordContactSaved(cardBean.getId());
                                } else if (position == 1) {
                                    final CommonCloseDialog closeDialog = new CommonCloseDialog(context, tvPhone, "", cardBean.getMobile(), "呼叫");
                                    closeDialog.init();
                                    closeDialog.showAtLocation(tvPhone, Gravity.CENTER, 0, 0);
                                    closeDialog.setListener(new CommonCloseDialog.OnOkListener() {
                                        @Override
                                        public void onOk() {
                                            // Call permission is requested only after the user
                                            // confirms the dialog. The call is recorded before
                                            // dialing, and a refusal shows a toast instead.
                                            new RxPermissions(BusinessCardInfoFragment.this.getActivity()).request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean granted) throws Exception {
                                                    if (granted) {
                                                        presenter.recordCall(cardBean.getId());
                                                        CommonUtils.callUp(context, cardBean.getMobile());
                                                    } else {
                                                        ToastUtil.show("没有拨打电话权限！");
                                                    }
                                                }
                                            });
                                        }
                                    });
                                } else if (position == 2) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_SENDTO);
                                    // The smsto: URI with the mobile number makes ACTION_SENDTO
                                    // open a message addressed to that number.
                                    Uri data = Uri.parse("smsto:" + cardBean.getMobile());
                                    intent.setData(data);
                                    startActivity(intent);
                                    presenter.recordSms(cardBean.getId());
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        PopwCardInfoCollect collectPopw = new PopwCardInfoCollect(context, tvPhone);
                        collectPopw.init();
                        collectPopw.showAtLocation(tvPhone, Gravity.CENTER, 0, 0);
                        collectPopw.hideCollectButton();
                        collectPopw.setImageResource(R.mipmap.ic_businesscard_pop_upwindows_win);
                        collectPopw.setHint("对方不允许查看手机号~");
                        collectPopw.setTitle("查看失败！");
                    }
                }
                break;
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // substring(3) drops the three-character label that initView and refreshCard put
                // before the website, so "官网：abc" copies as "abc".
                cmb.setText(tvUrl.getText().toString().substring(3, tvUrl.getText().toString().length()));
                ToastUtil.show("复制成功");
                break;
            case R.id.ll_exchange_card:
                // The loading dialog stays up until onRequestFinished dismisses it.
                presenter.loadCardList(cardBean.getId());
                loadingHelper.showLoadingDialog(context);
                break;
            // Opens the same product list as the ll_product row, with the same cardId and status
            // extras.
            case R.id.tv_look_all_product:
                Intent in = new Intent(context, ProductListActivity.class);
                in.putExtra("cardId", cardBean.getId());
                in.putExtra("status", cardBean.getIsOwn() == 1 ? 1 : 0);
                startActivityForResult(in, 1);
                break;
            // Both the individual and company rows open the edit activity with the whole card and
            // status 1.
            case R.id.ll_individual:
                Intent intent = new Intent(context, BusinessCardEditActivity.class);
                intent.putExtra("individualBean", cardBean);
                intent.putExtra("status", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_community:
                Intent intent2 = new Intent(context, MyCommunityActivity.class);
                intent2.putExtra("cardId", cardBean.getId());
                startActivityForResult(intent2, 1);
                break;
            case R.id.ll_product:
                Intent intent3 = new Intent(context, ProductListActivity.class);
                intent3.putExtra("cardId", cardBean.getId());
                intent3.putExtra("status", cardBean.getIsOwn() == 1 ? 1 : 0);
                startActivityForResult(intent3, 1);
                break;
            case R.id.ll_company:
                Intent intent4 = new Intent(context, BusinessCardEditActivity.class);
                intent4.putExtra("individualBean", cardBean);
                intent4.putExtra("status", 1);
                startActivityForResult(intent4, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child activity here uses request code 1, so any return reloads the details
        // whatever the result code. The cast requires the fragment to be hosted in
        // BusinessCardDetailsActivity.
        if (requestCode == 1) {

            ((BusinessCardDetailsActivity) getActivity()).loadDetail();
        }
    }

    @Override
    public void showListMessage(String msg) {
        // The presenter's message is ignored and a fixed notice is shown instead.
        ToastUtil.show("已发送交换消息");
    }

    @Override
    public void showCardList(List<BusinessCardBean> list) {
        // A card with isFavorite 1 starts out selected in the exchange popup.
        for (int i = 0; i < list.size(); i++) {
            BusinessCardBean bean = list.get(i);
            if (bean.getIsFavorite() == 1) {
                bean.setCardSelect(true);
            }
        }
        PopwBusinessCardExchange popwExchange = new PopwBusinessCardExchange(context, llExchangeCard, list);
        popwExchange.init();
        popwExchange.init();
        popwExchange.showAtLocation(llExchangeCard, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popwExchange.setListener(new PopwBusinessCardExchange.OnCardSelectListener() {
            @Override
            public void onSelect(List<BusinessCardBean> listCard, int index) {
                // Selecting an unselected card sends both ids as strings and shows a loading
                // dialog until onRequestFinished. Selecting an already selected card only shows a
                // toast saying the exchange notice was already sent.
                if (!listCard.get(index).isCardSelect()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("cardId", String.valueOf(cardBean.getId()));
                    params.put("exchangeCardId", String.valueOf(listCard.get(index).getId()));
                    presenter.requestExchange(params);
                    loadingHelper.showLoadingDialog(context);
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
    public void onRequestFinished() {
        // Dismisses only while the fragment is resumed and the helper still exists, since
        // onDestroyView nulls it.
        if (resumed && loadingHelper != null) {
            loadingHelper.dismissDialog();
        }
    }

    @Override
    public void onRequestFailed() {
        if (resumed) ;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, and clearing loadingHelper makes a late
        // onRequestFinished skip the dismiss.
        unbinder.unbind();
        loadingHelper = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check makes the release run once, and clearing the field stops later use.
        if (presenter != null) {
            presenter.release();
            presenter = null;
            System.gc();
        }
    }
}
