/*
 * Shows a paged list of business cards for one of three views, chosen by the "status" extra (0, 1
 * or 2, as listed at the status field), and can be limited to the card in "cardId". loadData
 * builds the paging request and sends it through the CardSearchPresenter method that matches
 * status. The presenter answers through the CardPageContract.View2 callbacks showCardPage,
 * onRequestFinished and onRequestFailed. pageNo, pageSize and total are shared by the refresh
 * listener, the load-more listener and showCardPage, which replaces the list on page 1 and appends
 * on later pages. Paging past the first page, and hiding the upgrade panel, need
 * Constant.memberType to be 1 or 2.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.business.adapter.BusinessCardLookAdapter;
import com.zalsavio.kukr.ui.business.contract.CardPageContract;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.presenter.CardSearchPresenter;
import com.zalsavio.kukr.ui.home.activity.MemberCenterCommonActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessCardLookActivity extends BaseActivity implements CardPageContract.View2 {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;

    @BindView(R.id.error_hint)
    TextView errorHint;

    @BindView(R.id.error)
    LinearLayout error;

    @BindView(R.id.tv_total)
    TextView tvTotal;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_update)
    LinearLayout llUpdate;

    private CardSearchPresenter presenter;
    private BusinessCardLookAdapter adapter;

    // 0-谁查看我，1-谁收藏我，2-待互换名片
    private int status = 0;
    /**
     * The 1-based page that loadData requests. Refresh, retry and a returning upgrade screen reset
     * it to 1, and only onLoadMore advances it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    // 名片的id
    private long cardId = -1;
    /**
     * The count reported by the last page response. onLoadMore compares it with the adapter's item
     * count to decide whether more rows remain.
     */
    private int total = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_business_card_look;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            status = intent.getIntExtra("status", 0);
            cardId = intent.getLongExtra("cardId", -1);
        }

        // Load-more starts enabled only for member types 1 and 2, and showCardPage applies the
        // same rule again after each response.
        if (Constant.memberType == 1 || Constant.memberType == 2) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }

        if (status == 0) {
            title.setText("谁查看我");
        } else if (status == 1) {
            title.setText("谁收藏我");
        } else if (status == 2) {
            title.setText("待互换名片");
        }

        presenter = new CardSearchPresenter(context, this);
        adapter = new BusinessCardLookAdapter();
        adapter.setMode(status);

        // The list never scrolls vertically on its own; the anonymous manager overrides only this
        // check.
        recyclerview.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerview.setAdapter(adapter);

        // initLoadingDialog must run before loadingDialog is used here and in the request
        // callbacks.
        initLoadingDialog();
        loadData();
        loadingDialog.showLoadingDialog(context);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);

        llUpdate.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNo = 1;
                loadData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example with pageSize 10 on pageNo 2: holding 20 items out of a total of 35
                // gives 20/10 == 2 and 20%10 == 0, so page 3 is requested. If the item count is
                // not a whole number of pages up to pageNo, pageNo stays as it is and the same
                // page is requested again. When the count already equals total, no request is made
                // and the footer reports no more data.
                int size = adapter.getItemCount();
                if (total != size) {
                    if (size / pageSize == pageNo && size % pageSize == 0) {
                        pageNo++;
                    }
                    loadData();
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter passed in is the one bound to the list, so its data index matches
                // the clicked position.
                BusinessCardBean card = (BusinessCardBean) adapter.getData().get(position);

                OpportunitiesCluesDetailsActivity.start(context, card);
            }
        });

    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Opens the member center with request code 2. When it comes back with result code 1,
            // onActivityResult reloads from page 1.
            case R.id.ll_update:
                Intent memberIntent = new Intent(context, MemberCenterCommonActivity.class);
                startActivityForResult(memberIntent, 2);
                break;
            // This click only arrives while onRequestFailed has set the listener. The no-data panel
            // clears it.
            case R.id.error_hint:
                pageNo = 1;
                loadData();
                loadingDialog.showLoadingDialog(context);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any screen that returns result 1 triggers the
        // reload.
        if (resultCode == 1) {
            pageNo = 1;
            loadData();
            loadingDialog.showLoadingDialog(context);
        }
    }

    /**
     * Builds the request from the current paging state. cardId is left out when it is -1, the
     * default when no id extra was given. A status other than 0, 1 or 2 sends no request.
     */
    private void loadData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        if (cardId != -1) {
            map.put("cardId", String.valueOf(cardId));
        }

        if (status == 0) {
            presenter.loadCardsByUser(map);
        } else if (status == 1) {
            presenter.searchCards(map);
        } else if (status == 2) {
            presenter.loadCardsByType(map);
        }
    }


    @Override
    public void showCardPage(ResultPageBean<List<BusinessCardBean>> page) {
        // Responses that arrive while the activity is not resumed are dropped without touching any
        // view.
        if (!resumed) {
            return;
        }

        List<BusinessCardBean> list = page.getData();

        // total is stored before the list is checked, so even an empty page updates the count that
        // onLoadMore uses.
        total = page.getTotal();
        tvTotal.setVisibility(View.VISIBLE);

        // Other member types see the upgrade panel and get no load-more, so only the first page is
        // ever fetched for them.
        if (Constant.memberType == 1 || Constant.memberType == 2) {
            llUpdate.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(true);
        } else {
            llUpdate.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        }

        if (status == 0) {
            tvTotal.setText("查看我的人：合计" + total);
        } else if (status == 1) {
            tvTotal.setText("收藏我的人：合计" + total);
        } else if (status == 2) {
            tvTotal.setText("待互换的人：合计" + total);
        }

        // 信息为空，显示空白页面
        if (list == null || list.size() <= 0) {
            showEmptyState();
        } else {
            error.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // Page 1 replaces the adapter's data so that a refresh does not duplicate rows, and
            // later pages append.
            if (pageNo == 1) {
                adapter.setNewData(list);

            } else {
                adapter.addData(list);
            }
        }
    }

    private void showEmptyState() {
        // Only an empty first page swaps the list for the no-data panel. An empty later page keeps
        // the loaded rows and just shows a toast.
        if (pageNo == 1) {
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_no_data);
            errorHint.setOnClickListener(null);
            refreshLayout.setVisibility(View.GONE);
        } else {
            ToastUtil.show("没有更多数据了");
        }
    }


    @Override
    public void onRequestFinished() {
        if (!resumed) {
            return;
        }

        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
        // Both finish calls are made because this one callback ends a request started by either a
        // refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void onRequestFailed() {
        if (!resumed) {
            return;
        }
        // When rows are already shown, a failure leaves them in place and shows no panel.
        if (adapter.getItemCount() == 0) {
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_retry);
            errorHint.setOnClickListener(this);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The extra keys must match the ones read in initView: status selects the view, and id becomes
     * cardId.
     */
    public static void start(Context context, int status, long id) {
        Intent intent = new Intent(context, BusinessCardLookActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("cardId", id);
        context.startActivity(intent);
    }
}
