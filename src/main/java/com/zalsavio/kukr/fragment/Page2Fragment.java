/*
 * Shows a paged, filterable list of business cards and lets the user open, favorite or unfavorite
 * them. Filters chosen in popups (real-name status, industry, city, opportunity flags) and the
 * search text are kept in fields. Every change to them resets pageNo to 1 and calls
 * loadBusinessCards, which turns the fields into a request map for CardManagePresenter. The
 * presenter answers through the View2 callbacks: showCardListInfo replaces or appends rows,
 * showEmptyState and onRequestFailed switch to the empty or error view, and onRequestFinished
 * closes the loading dialog and refresh indicators. All filters return to their defaults whenever
 * the fragment resumes or is shown again.
 */
package com.zalsavio.kukr.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsavio.common.bean.AddressSelectBean;
import com.zalsavio.common.bean.DialogBean;
import com.zalsavio.common.callback.DialogCallback;
import com.zalsavio.common.callback.IntCallback;
import com.zalsavio.common.callback.KeyboardHeightObserver;
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.common.picker.AddressPickerPopup;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.ClearEditText;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.MainActivity;
import com.zalsavio.kukr.bean.IndustryCategoryBean;
import com.zalsavio.kukr.dialog.OpportunitySelectDialog;
import com.zalsavio.kukr.dialog.PopwCardInfoCollect;
import com.zalsavio.kukr.dialog.PopwDropSelect;
import com.zalsavio.kukr.dialog.PopwIndustryCategory;
import com.zalsavio.kukr.ui.business.adapter.BusinessCardListAdapter;
import com.zalsavio.kukr.ui.business.activity.BusinessCardDetailsActivity;
import com.zalsavio.kukr.ui.business.activity.MarketingToolsActivity;
import com.zalsavio.kukr.ui.business.activity.OpportunitiesCluesActivity;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.bean.BusinessCardListBean;
import com.zalsavio.kukr.ui.business.contract.CardDetailContract;
import com.zalsavio.kukr.ui.business.contract.IndustryContract;
import com.zalsavio.kukr.ui.business.presenter.CardManagePresenter;
import com.zalsavio.kukr.ui.business.presenter.IndustryCategoryPresenter;
import com.zalsavio.kukr.ui.home.activity.AgencyCenterActivity;
import com.zalsavio.kukr.ui.home.activity.MarketingAcademyActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 名片
 *
 */

public class Page2Fragment extends BaseFragment implements CardDetailContract.View2, IndustryContract.View2 {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.item1)
    LinearLayout item1;
    @BindView(R.id.iv_item1)
    ImageView ivItem1;
    @BindView(R.id.ll_item1)
    LinearLayout llItem1;
    @BindView(R.id.item2)
    LinearLayout item2;
    @BindView(R.id.iv_item2)
    ImageView ivItem2;
    @BindView(R.id.ll_item2)
    LinearLayout llItem2;
    @BindView(R.id.item3)
    LinearLayout item3;
    @BindView(R.id.iv_item3)
    ImageView ivItem3;
    @BindView(R.id.ll_item3)
    LinearLayout llItem3;
    @BindView(R.id.item4)
    LinearLayout item4;
    @BindView(R.id.ll_item4)
    LinearLayout llItem4;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.ll_opportunities_clues)
    LinearLayout llOpportunitiesClues;
    @BindView(R.id.ll_view_business_card_root)
    LinearLayout llViewBusinessCardRoot;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ce_search)
    ClearEditText ceSearch;
    private BusinessCardListAdapter businessCardAdapter;
    private CardManagePresenter cardListPresenter;
    Unbinder unbinder;
    private IndustryCategoryPresenter industryPresenter;
    /**
     * An empty string means no city filter. It is sent unchanged as the cityCode parameter.
     */
    private String cityCode = "";
    /**
     * The 1-based page requested next. Every reload that should replace the list sets it back to
     * 1, and only onLoadMore raises it, when the current page is full.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Row index of the last favorite or unfavorite tap, so the presenter's later success callback
     * updates that row. It is -1 until the first tap.
     */
    private int favoritePosition = -1;
    /**
     * Total reported by the server in the last list response. onLoadMore compares it with the
     * adapter's item count to decide whether more pages exist.
     */
    private int totalCount = 0;
    /**
     * Last address chosen in the picker, passed back to preselect it. It is null when nothing has
     * been chosen since the last reset.
     */
    private AddressSelectBean selectedAddress = null;
    private String keyword = "";
    private String industry = "";
    /**
     * -1 means no real-name filter and is sent as an empty string.
     */
    private int realNameStatus = -1;
    /**
     * This flag and peerReviewFlag are always sent as numbers; 0 is the reset value.
     */
    private int customerViewFlag = 0;
    private int peerReviewFlag = 0;
    private int industryPosition = 0;//选择的专业页下标
    private int industrySubPosition = 0;//选择的专业页子的下标

    @Override
    public void initView(View view) {
        // Binding must run first, because every view field used below is null until it returns.
        unbinder = ButterKnife.bind(this, view);
        // The list never scrolls vertically by itself and nested scrolling is off, so vertical
        // scrolling is left to the enclosing layout.
        recyclerview.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerview.setNestedScrollingEnabled(false);
        refreshLayout.g(false);
        businessCardAdapter = new BusinessCardListAdapter();
        recyclerview.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 0));
        recyclerview.setAdapter(businessCardAdapter);
        // Both presenters report back to this fragment through the View2 callbacks. They must
        // exist before loadBusinessCards runs, since it calls cardListPresenter.
        cardListPresenter = new CardManagePresenter(context, this);
        industryPresenter = new IndustryCategoryPresenter(context, this);
        // createHelper sets up helper, which the loading dialog two lines below depends on.
        createHelper();
        loadBusinessCards();
        helper.showLoadingDialog(context); //进页面展示加载状态
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                LogUtil.e("下拉刷新中...");
                pageNo = 1;
                loadBusinessCards();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                LogUtil.e("加载更多...");
                // Example with pageSize 10. After page 1 returns 10 rows, 10/10 equals pageNo 1
                // with no remainder, so pageNo becomes 2. With 15 rows on pageNo 2, 15/10 is 1, so
                // pageNo stays 2 and page 2 is requested again. When the row count equals
                // totalCount, the footer switches to no-more-data instead of requesting.
                int currentCount = businessCardAdapter.getItemCount();
                if (totalCount != currentCount) {
                    if (currentCount / pageSize == pageNo && currentCount % pageSize == 0) {
                        //当前页已满，请求下一页
                        pageNo++;
                    }
                    loadBusinessCards();
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData(); // 没数据了
                }
            }
        });
        // Content views stay hidden until the first response decides between the list, the empty
        // view and the error view.
        error.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
        llViewBusinessCardRoot.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        // The first entry card is hidden when Constant.status_xm is set and shown otherwise.
        if (Constant.status_xm) {
            item1.setVisibility(View.GONE);
        } else {
            item1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        selectedAddress = null;
        cityCode = "";
        keyword = "";
        industry = "";
        realNameStatus = -1;
        customerViewFlag = 0;
        peerReviewFlag = 0;
        industryPosition = 0;
        industrySubPosition = 0;
        pageNo = 1;
        loadBusinessCards();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Applies the same reset as onResume when the fragment becomes visible again after a hide.
        if (!hidden) {
            selectedAddress = null;
            cityCode = "";
            keyword = "";
            industry = "";
            realNameStatus = -1;
            customerViewFlag = 0;
            peerReviewFlag = 0;
            industryPosition = 0;
            industrySubPosition = 0;
            pageNo = 1;
            loadBusinessCards();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initListener() {
        llItem1.setOnClickListener(this);
        llItem2.setOnClickListener(this);
        llItem3.setOnClickListener(this);
        llItem4.setOnClickListener(this);
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        item4.setOnClickListener(this);
        llOpportunitiesClues.setOnClickListener(this);
        // Opens the details screen in one of three modes: 0 for the user's own card, 2 for another
        // user's card that is not favorited, and 1 for one that is already favorited.
        businessCardAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View itemView, int position) {
                BusinessCardBean businessCardBean = (BusinessCardBean) adapter.getData().get(position);
                if (businessCardBean.getIsOwn() == 1) {
                    BusinessCardDetailsActivity.start(context, businessCardBean.getId(), 0);
                } else {
                    BusinessCardDetailsActivity.start(context, businessCardBean.getId(), businessCardBean.getIsFavorite() == 0 ? 2 : 1);
                }
            }
        });
        businessCardAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View itemView, int position) {
                // The position is remembered because showDetailMessage or showDetailResult arrives
                // later and must mark the same row. The loading dialog shown below is closed in
                // onRequestFinished.
                favoritePosition = position;
                BusinessCardBean businessCardBean = (BusinessCardBean) adapter.getData().get(position);
                if (businessCardBean.getIsFavorite() == 0) {
                    cardListPresenter.favoriteCard(businessCardBean.getId(), businessCardBean.getIsAllow());
                } else {
                    cardListPresenter.unfavoriteCard(businessCardBean.getId());
                }
                helper.showLoadingDialog(context);
            }
        });
        //搜索
        ceSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including each typed character, restarts from page 1 with the
                // current text as the name filter.
                String keyword = s.toString();
                com.donkingliang.imageselector.c.d_2.a(keyword);
                if (Page2Fragment.this.keyword != null) {
                    Page2Fragment.this.keyword = keyword;
                    pageNo = 1;
                    loadBusinessCards();
                }
            }
        });

        // While the soft keyboard is up, the activity's bottom bar ll_home_bottom is hidden and
        // the search cursor is shown. Both are reversed when the keyboard hides.
        KeyboardHeightObserver.observe(getActivity(), new KeyboardHeightObserver.KeyboardListener() {
            @Override
            public void onKeyboardShown(int heightDiff) {
                //软键盘弹出
                ceSearch.setCursorVisible(true);//设置输入框中的光标可见
                getActivity().findViewById(R.id.ll_home_bottom).setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden(int heightDiff) {
                //软键盘隐藏
                ceSearch.setCursorVisible(false);//设置输入框中的光标不可见
                getActivity().findViewById(R.id.ll_home_bottom).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // One handler serves the entry cards, the filter tabs, the clues link and the error hint.
        // Each filter popup's confirm callback writes its field, resets pageNo to 1 and reloads
        // with a loading dialog.
        switch (view.getId()) {
            case R.id.item1:
                ToastUtil.show("正在开发中...");
                break;
            case R.id.item2: //营销工具
                MarketingToolsActivity.start(context);
                break;
            case R.id.item3:
                AgencyCenterActivity.start(context);
                break;
            case R.id.item4:
                MarketingAcademyActivity.start(context);
                break;
            // The hint is clickable only after onRequestFailed registers this listener.
            // showEmptyState removes the listener again.
            case R.id.error_hint:
                pageNo = 1;
                loadBusinessCards();
                helper.showLoadingDialog(context);
                break;
            case R.id.ll_item1:
                // The popup receives the current realNameStatus to mark the active choice and is
                // anchored under line.
                PopwDropSelect dropSelect = new PopwDropSelect(context, line, realNameStatus);
                dropSelect.init();
                dropSelect.showAsDropDown(line, 0, 0);
                dropSelect.setListener(new PopwDropSelect.OnDropSelectListener() {
                    @Override
                    public void onSelect(int realNameStatus) {
                        Page2Fragment.this.realNameStatus = realNameStatus;
                        pageNo = 1;
                        loadBusinessCards();
                        helper.showLoadingDialog(context);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.ll_item2:
                // The industry popup is not opened here. It appears in showIndustries once the
                // categories arrive.
                industryPresenter.loadIndustryCategories();
                helper.showLoadingDialog(context);
                break;
            case R.id.ll_item3:
                AddressPickerPopup addressPicker = new AddressPickerPopup(context, 3, selectedAddress);
                addressPicker.showAtLocation(line, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                addressPicker.setCallback(new AddressPickerPopup.AddressPickerListener() {
                    @Override
                    public void onConfirm(AddressSelectBean addressBean) {
                        selectedAddress = addressBean;
                        // The picker's all-provinces entry clears the city filter, and any other
                        // choice filters by its city id. getProviceName must not return null here.
                        if (addressBean.getProviceName().equals("全部省")) {
                            cityCode = "";
                        } else {
                            cityCode = addressBean.getCityId();
                        }
                        pageNo = 1;
                        loadBusinessCards();
                        helper.showLoadingDialog(context);
                    }

                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.ll_item4:
                // Both current flags are passed in so the dialog opens on the existing selection.
                OpportunitySelectDialog opportunityDialog = new OpportunitySelectDialog(context, title, customerViewFlag, peerReviewFlag);
                opportunityDialog.init();
                opportunityDialog.showAtLocation(title, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                opportunityDialog.setListener(new OpportunitySelectDialog.OnSelectListener() {
                    @Override
                    public void onConfirm(int customerViewFlag, int peerReviewFlag) {
                        pageNo = 1;
                        Page2Fragment.this.customerViewFlag = customerViewFlag;
                        Page2Fragment.this.peerReviewFlag = peerReviewFlag;
                        loadBusinessCards();
                        helper.showLoadingDialog(context);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.ll_opportunities_clues:
                OpportunitiesCluesActivity.start(context);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 1 and 2 from a started activity reload page 1. Any other code leaves the
        // list as it is.
        if (resultCode == 1 || resultCode == 2) {
            pageNo = 1;
            loadBusinessCards();
            helper.showLoadingDialog(context);
        }
    }

    //获取名片列表数据
    private void loadBusinessCards() {
        // industry must not be null, since equals is called on it. The all-industries entry from
        // the picker is sent as an empty value. Every key is always put, so unused filters reach
        // the presenter as empty or default strings rather than as missing keys.
        Map<String, String> map = new HashMap<>();
        if (industry.equals("全部行业")) {
            map.put("industry", "");
        } else {
            map.put("industry", industry);
        }
        map.put("cityCode", cityCode);
        map.put("realNameStatus", realNameStatus == -1 ? "" : String.valueOf(realNameStatus));
        map.put("isCustomerView", String.valueOf(customerViewFlag));
        map.put("isPeerReview", String.valueOf(peerReviewFlag));
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("name", keyword);
        cardListPresenter.loadCardListPage(map);
    }

    //名片列表数据返回
    @Override
    public void showCardListInfo(BusinessCardListBean businessCardList) {
        // Responses that arrive while resumed is false are dropped without touching the views.
        if (!resumed) return;
        List<BusinessCardBean> list = businessCardList.getData();
        // totalCount is updated even when the page is empty, and onLoadMore compares against it.
        totalCount = businessCardList.getTotal();
        if (list != null && list.size() > 0) {
            error.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            llViewBusinessCardRoot.setVisibility(View.VISIBLE);
            refreshLayout.c(true);
            refreshLayout.setEnableLoadMore(true);
            line.setVisibility(View.VISIBLE);
            // Page 1 replaces the rows, as after a refresh or a new filter. Later pages are
            // appended.
            if (pageNo == 1) {
                businessCardAdapter.setNewData(list);
            } else {
                businessCardAdapter.addData(list);
            }
        } else {
            showEmptyState();
        }
    }

    private void showEmptyState() {
        // Only an empty first page shows the no-data view, and its hint's retry click is removed.
        // An empty later page keeps the loaded rows and only shows a toast.
        if (pageNo == 1) {
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_no_data);
            errorHint.setOnClickListener(null);
            recyclerview.setVisibility(View.GONE);
            llViewBusinessCardRoot.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            refreshLayout.c(false);
            refreshLayout.setEnableLoadMore(false);
        } else {
            ToastUtil.show("没有更多数据了");
        }
    }

    @Override
    public void onRequestFinished() {
        if (!resumed) return;
        // helper may still be null if a response arrives before createHelper has run, so it is
        // checked. Both the refresh and the load-more indicators are finished, because either one
        // may have started the request.
        if (helper != null) helper.dismissDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showDetailMessage(String message) {
        if (!resumed) return;
        // Favoriting succeeded. The remembered row is flipped to favorited in place, then a popup
        // is shown whose callback switches MainActivity to page index 2.
        if (favoritePosition != -1) {
            ((BusinessCardBean) businessCardAdapter.getData().get(favoritePosition)).setIsFavorite(1);
            businessCardAdapter.notifyDataSetChanged();
            PopwCardInfoCollect cardCollect = new PopwCardInfoCollect(context, llItem1);
            cardCollect.init();
            cardCollect.showAtLocation(llItem1, Gravity.CENTER, 0, 0);
            cardCollect.setListener(new IntCallback() {
                @Override
                public void onInt(int position) {
                    ((MainActivity) getActivity()).selectPage(2);
                }
            });
        }
    }

    @Override
    public void showDetailResult(String message) {
        if (!resumed) return;
        // Unfavoriting succeeded. The remembered row is flipped back; the toast is shown in either
        // case.
        if (favoritePosition != -1) {
            ((BusinessCardBean) businessCardAdapter.getData().get(favoritePosition)).setIsFavorite(0);
            businessCardAdapter.notifyDataSetChanged();
        }
        ToastUtil.show("取消成功");
    }

    @Override
    public void onRequestFailed() {
        if (!resumed) return;
        // The retry view replaces the list only when no rows are loaded. With rows present, a
        // failed refresh or load-more leaves them visible.
        if (businessCardAdapter.getItemCount() == 0) {
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_retry);
            errorHint.setOnClickListener(this);
            recyclerview.setVisibility(View.GONE);
            refreshLayout.c(false);
            refreshLayout.setEnableLoadMore(false);
            llViewBusinessCardRoot.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public void showIndustries(List<IndustryCategoryBean> industryCategoryList) {
        // The popup opens on the last chosen group and sub-item indices, both 0 after a reset.
        PopwIndustryCategory industryPicker = new PopwIndustryCategory(context, line, industryCategoryList, 1, industryPosition, industrySubPosition);
        industryPicker.init();
        industryPicker.showAsDropDown(line, 0, 0);
        industryPicker.setListener(new DialogCallback() {
            @Override
            public void onDialog(DialogBean dialogBean) {
                // The chosen value and both indices are stored so the next popup reopens on the
                // same selection. Then page 1 is reloaded.
                Page2Fragment.this.industry = dialogBean.getValue();
                Page2Fragment.this.industryPosition = dialogBean.getPostion();
                Page2Fragment.this.industrySubPosition = dialogBean.getPostionRigth();
                Page2Fragment.this.pageNo = 1;
                loadBusinessCards();
                helper.showLoadingDialog(context);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references once the views are gone. The view fields cannot be
        // used again until ButterKnife.bind runs again in initView.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released and then nulled, so a later call finds it null and skips the
        // release.
        if (cardListPresenter != null) {
            cardListPresenter.release();
            cardListPresenter = null;
            System.gc();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_page_2;
    }
}
