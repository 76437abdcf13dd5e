/*
 * Shows the user's default business card, its view, favorite and exchange counters, and a paged,
 * searchable list of favorited cards. initView binds the views, creates the presenter and adapter,
 * and starts the first load; initListener wires clicks, pull-to-refresh, load-more, search and
 * keyboard visibility. Requests go out through CardListPresenter as a parameter map built from
 * pageNo, pageSize and searchName. Results come back through the MyCardContract.View2 callbacks,
 * which only touch the views while resumed. pageNo is shared state: most entry points reset it to
 * 1 so the next page result replaces the list instead of appending.
 */
package com.zalsavio.kukr.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.callback.KeyboardHeightObserver;
import com.zalsavio.common.callback.ResultCallback;
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.ClearEditText;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.common.view.ShapeImageView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.dialog.PopwBusinessCardDelete;
import com.zalsavio.kukr.ui.business.adapter.BusinessCardHolderAdapter;
import com.zalsavio.kukr.ui.business.activity.BusinessCardDetailsActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardLookActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardMyActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardShareActivity;
import com.zalsavio.kukr.ui.business.contract.MyCardContract;
import com.zalsavio.kukr.ui.business.presenter.CardListPresenter;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.bean.MyBusinessCardBean;
import com.zalsavio.kukr.utils.BusinessCardViewUtil;
import com.zalsavio.kukr.utils.CommonMethod;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Page3Fragment extends BaseFragment implements MyCardContract.View2 {
  private CardListPresenter presenter;
  private BusinessCardHolderAdapter cardAdapter;
  Unbinder binder;

  /**
   * pageNo is 1-based. A result that arrives while it is 1 replaces the adapter data, and any
   * other value appends.
   */
  private int pageNo = 1;
  private int pageSize = 10;
  /**
   * The server-side total from the last page result. Load-more compares it with the adapter's item
   * count to decide whether another page exists.
   */
  private int totalCount = 0;

  @BindView(R.id.ce_search) ClearEditText ceSearch;
  @BindView(R.id.head_img) ShapeImageView headImg;
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.iv_vip) ImageView ivVip;
  @BindView(R.id.iv_real_name) ImageView ivRealName;
  @BindView(R.id.iv_qr) ImageView ivQr;
  @BindView(R.id.tv_card) TextView tvCard;
  @BindView(R.id.tv_look) TextView tvLook;
  @BindView(R.id.ll_look) LinearLayout llLook;
  @BindView(R.id.tv_collect) TextView tvCollect;
  @BindView(R.id.ll_collect) LinearLayout llCollect;
  @BindView(R.id.tv_interchange) TextView tvInterchange;
  @BindView(R.id.ll_interchange) LinearLayout llInterchange;
  @BindView(R.id.recyclerview) MaxRecyclerView recyclerview;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.tv_collect_times) TextView tvCollectTimes;
  @BindView(R.id.tv_attribute) TextView tvAttribute;
  @BindView(R.id.ll_title) RelativeLayout llTitle;
  @BindView(R.id.v_collect_card_hint) View vCollectCardHint;

  @BindView(R.id.error_hint) TextView errorHint;
  @BindView(R.id.error) LinearLayout error;

  @BindView(R.id.iv_card_bg) ShapeImageView ivCardBg;
  @BindView(R.id.tv_company) TextView tvCompany;

  /**
   * Until showMyCardInfo receives a default card, this is a fresh empty bean, so the QR and title
   * clicks pass an empty card.
   */
  private BusinessCardBean defaultCard = new BusinessCardBean();
  /**
   * Sent as the "name" parameter on every request. It starts empty and is replaced by the search
   * box text on each edit.
   */
  private String searchName = "";

  @Override public int getLayoutId() {
    return R.layout.fragment_page_3;
  }

  @Override public void initView(View view) {
    binder = ButterKnife.bind(this, view);
    presenter = new CardListPresenter(context, this);
    cardAdapter = new BusinessCardHolderAdapter();
    // The list never scrolls by itself, so vertical scrolling is left to the layouts that contain
    // it.
    recyclerview.setLayoutManager(new LinearLayoutManager(context) {
      @Override public boolean canScrollVertically() {
        return false;
      }
    });
    recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 0));
    recyclerview.setAdapter(cardAdapter);

    // helper must exist before show; onRequestFinished dismisses it.
    createHelper();
    // The first load uses loadMyCards, while load-more, search and retry use loadCardPage. Both
    // send the same map.
    loadCards();
    helper.showLoadingDialog(context);
    // The cursor stays hidden until the keyboard observer reports the keyboard as shown.
    ceSearch.setCursorVisible(false);
  }

  @Override public void initListener() {
    ivQr.setOnClickListener(this);
    tvCard.setOnClickListener(this);
    llTitle.setOnClickListener(this);
    llLook.setOnClickListener(this);
    llCollect.setOnClickListener(this);
    llInterchange.setOnClickListener(this);
    refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        pageNo = 1;
        loadCards();
      }
    });
    refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Example with pageSize 10: on page 1 with 10 items loaded and a total of 25, 10/10 == 1
        // and 10%10 == 0, so pageNo becomes 2 and page 2 is requested. With 15 loaded, 15%10 != 0,
        // so the same pageNo is requested again.
        int loadedCount = cardAdapter.getItemCount();
        if (totalCount != loadedCount) {
          if (loadedCount / pageSize == pageNo && loadedCount % pageSize == 0) {
            pageNo++;
          }
          loadCardsByKeyword();
        } else {
          refreshlayout.finishLoadMoreWithNoMoreData();
        }
      }
    });
    ceSearch.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      // Every edit resets paging to the first page and queries with the new text, so the result
      // replaces the list.
      @Override public void afterTextChanged(Editable s) {
        String name = s.toString();
        com.donkingliang.imageselector.c.d_2.a(name);
        if (searchName != null) {
          searchName = name;
          pageNo = 1;
          loadCardsByKeyword();
        }
      }
    });

    KeyboardHeightObserver.observe(getActivity(), new KeyboardHeightObserver.KeyboardListener() {
      @Override public void onKeyboardShown(int height) {
        ceSearch.setCursorVisible(true);
        getActivity().findViewById(R.id.ll_home_bottom).setVisibility(View.GONE);
      }

      @Override public void onKeyboardHidden(int height) {
        ceSearch.setCursorVisible(false);
        getActivity().findViewById(R.id.ll_home_bottom).setVisibility(View.VISIBLE);
      }
    });

    cardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // card is captured by the delete callback below, so the card removed is the one tapped,
        // whatever the list holds when the popup returns.
        BusinessCardBean card = (BusinessCardBean) adapter.getData().get(position);
        switch (view.getId()) {
          case R.id.ll_root: {
            Intent intent = new Intent(context, BusinessCardDetailsActivity.class);
            intent.putExtra("cardId", card.getId());
            intent.putExtra("status", 1);
            // Request code 1 makes onActivityResult reload the list when the details screen
            // returns. Status 1 is used here for a favorited card, and status 0 for the default
            // card.
            startActivityForResult(intent, 1);
            break;
          }
          case R.id.delete: {
            PopwBusinessCardDelete dialog = new PopwBusinessCardDelete(context, recyclerview);
            dialog.init();
            dialog.showAtLocation(recyclerview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            dialog.setListener(new ResultCallback() {
              @Override public void onCancel() {
              }

              @Override public void onResult(String value, int status) {
                // The loading dialog shown next is dismissed by onRequestFinished when the
                // presenter reports the request done.
                presenter.unfavoriteAndReload(card.getId());
                helper.showLoadingDialog(context);
              }
            });
            break;
          }
        }
      }
    });
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_qr:
        BusinessCardShareActivity.start(context, defaultCard);
        break;
      case R.id.tv_card:
        //跳转我的名片
        startActivityForResult(new Intent(context, BusinessCardMyActivity.class), 1);
        break;
      case R.id.ll_title: {
        // 默认名片详情
        Intent intent = new Intent(context, BusinessCardDetailsActivity.class);
        intent.putExtra("cardId", defaultCard.getId());
        intent.putExtra("status", 0);
        startActivityForResult(intent, 1);
        break;
      }
      case R.id.ll_look:
        // The three counters open the same activity and differ only in the first argument.
        BusinessCardLookActivity.start(context, 0, -1L);
        break;
      case R.id.ll_collect:
        BusinessCardLookActivity.start(context, 1, -1L);
        break;
      case R.id.ll_interchange:
        BusinessCardLookActivity.start(context, 2, -1L);
        break;
      // Reachable only after onRequestFailed makes the hint clickable; showEmptyView removes that
      // listener again.
      case R.id.error_hint:
        // Retry restarts from page 1 with the current search text, so the result replaces whatever
        // the list held.
        pageNo = 1;
        loadCardsByKeyword();
        helper.showLoadingDialog(context);
        break;
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result code, a cancel included, reloads from page 1 with the current searchName.
    if (requestCode == 1) {
      pageNo = 1;
      loadCards();
    }
  }

  @Override public void onHiddenChanged(boolean hidden) {
    if (!hidden) {
      // Showing the fragment again always reloads from page 1, so counts and favorites changed
      // elsewhere appear.
      pageNo = 1;
      loadCards();
    }
    super.onHiddenChanged(hidden);
  }

  private void loadCards() {
    Map<String, String> map = new HashMap<>();
    map.put("isFavorite", String.valueOf(1));//是否收藏 0-否，1-是
    map.put("pageNo", String.valueOf(pageNo));
    map.put("pageSize", String.valueOf(pageSize));
    map.put("name", searchName);
    presenter.loadMyCards(map);
  }

  private void loadCardsByKeyword() {
    Map<String, String> map = new HashMap<>();
    map.put("isFavorite", String.valueOf(1));//是否收藏 0-否，1-是
    map.put("pageNo", String.valueOf(pageNo));
    map.put("pageSize", String.valueOf(pageSize));
    map.put("name", searchName);
    presenter.loadCardPage(map);
  }

  @Override public void showMyCardPage(ResultPageBean<List<BusinessCardBean>> bean) {
    // Results that arrive while not resumed are dropped entirely, including totalCount. In that
    // case the load-more check keeps using the previous total.
    if (resumed) {
      List<BusinessCardBean> list = bean.getData();
      // The red dot is reset on every result and shown again only if a card in this page has
      // dynamic state 1. Cards from earlier pages are not rechecked.
      vCollectCardHint.setVisibility(View.GONE);
      if (list != null) {
        for (BusinessCardBean b : list) {
          if (b.getDynamicState() == 1) {
            //当收藏的名片有动态状态时显示小红点
            vCollectCardHint.setVisibility(View.VISIBLE);
            break;
          }
        }
      }
      totalCount = bean.getTotal();
      tvCollectTimes.setText("我的收藏" + "（" + totalCount + "）");
      if (list != null && list.size() > 0) {
        error.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        // Only a first-page result replaces the data. Later pages are appended to what the adapter
        // holds.
        if (pageNo == 1) {
          cardAdapter.setNewData(list);
        } else {
          cardAdapter.addData(list);
        }
      } else {
        // An empty or null list on page 1 shows the empty state. On a later page it only shows a
        // toast, and pageNo keeps its incremented value.
        showEmptyView();
      }
    }
  }

  private void showEmptyView() {
    if (pageNo == 1) {
      error.setVisibility(View.VISIBLE);
      errorHint.setText("您还没有收藏名片哦，去商机看看吧~");
      // Clearing the listener stops a tap on the empty-state text from acting as retry, which
      // onRequestFailed enables.
      errorHint.setOnClickListener(null);
      recyclerview.setVisibility(View.GONE);
    } else {
      ToastUtil.show("没有更多数据了");
    }
  }

  @Override public void showMyCardInfo(MyBusinessCardBean bean) {
    // A result without a default card changes nothing, so the counters, the QR icon and
    // defaultCard keep their previous state.
    if (resumed && bean != null && bean.getDefaultCard() != null) {
      tvLook.setText(String.valueOf(bean.getSeeCount()));
      tvCollect.setText(String.valueOf(bean.getFavoriteCount()));
      tvInterchange.setText(String.valueOf(bean.getExchangeCount()));
      ivQr.setVisibility(View.VISIBLE);
      // Replacing defaultCard here is what gives the QR and title clicks a real card id.
      defaultCard = bean.getDefaultCard();
      CommonUtils.loadImage(defaultCard.getCardAvatar(), headImg, R.mipmap.ic_my_defaultheadportrait_white);
      CommonUtils.loadImage(defaultCard.getCardBackground(), ivCardBg, R.mipmap.bg_businesscard_holder_1, R.mipmap.bg_businesscard_holder_1);
      tvName.setText(defaultCard.getName());
      tvCompany.setText(CommonMethod.getCompanyAndTitle(defaultCard, " • "));
      BusinessCardViewUtil.setCardLevel(ivVip, defaultCard.getLevel());
      BusinessCardViewUtil.setCardRealNameStatus(ivRealName, defaultCard.getRealNameStatus());
      tvAttribute.setText(defaultCard.getIndustry());
      tvCard.setText("我的名片（" + bean.getMyCardCount() + "）");
    }
  }

  @Override public void showMyCardResult(String s) {
    ToastUtil.show("删除成功");
    // Only resets paging so the next page result replaces the list. No request is sent from here.
    pageNo = 1;
  }

  @Override public void onRequestFinished() {
    // Ends both the refresh and the load-more animations, so it works whichever one started the
    // request. The loading dialog is dismissed only if a helper exists.
    if (resumed) {
      if (helper != null) {
        helper.dismissDialog();
      }
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
    }
  }

  @Override public void onRequestFailed() {
    // The retry state is shown only when the list is empty. A failed refresh or load-more leaves
    // the cards already shown in place.
    if (resumed && cardAdapter.getItemCount() == 0) {
      error.setVisibility(View.VISIBLE);
      errorHint.setText(R.string.error_hint_retry);
      errorHint.setOnClickListener(this);
      recyclerview.setVisibility(View.GONE);
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // After this the bound view fields are null. The fragment must not reach them again until
    // initView binds a new layout.
    binder.unbind();
  }
}
