/*
 * Shows the agent centre screen: a banner carousel, the user's agency list, a product list and a
 * featured row, all filled from one AgentPresenter request. initView builds the views and starts
 * the load, and the presenter answers through onAgentLoaded, onRequestFailed and
 * onRequestFinished, which switch between the loading, error and content layouts. A background
 * thread and pageHandler share the running, resumed and currentPage fields to advance the banner
 * every five seconds, only while the screen is resumed. Returning from a details or apply screen
 * with result code 1 reloads the data, and onDestroy stops the thread loop and releases the
 * presenter.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.adapter.CoverPagerAdapter;
import com.zalsavio.common.bean.CarouselBean;
import com.zalsavio.common.callback.IntCallback;
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.AutoScroller;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.activity.H5Activity;
import com.zalsavio.kukr.dialog.CommonCloseDialog;
import com.zalsavio.kukr.ui.home.adapter.AgencyNameAdapter;
import com.zalsavio.kukr.ui.home.adapter.AgencyProductAdapter;
import com.zalsavio.kukr.ui.home.adapter.DingdingAdapter;
import com.zalsavio.kukr.ui.home.bean.AgentBean;
import com.zalsavio.kukr.ui.home.bean.AgentProductBean;
import com.zalsavio.kukr.ui.home.contract.AgentContract;
import com.zalsavio.kukr.ui.home.presenter.AgentPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import me.crosswall.lib.coverflow.core.PagerContainer;

import pl.droidsonroids.gif.GifImageView;

/**
 * Description: 首页-代理中心 页
 */

public class AgencyCenterActivity extends BaseActivity implements AgentContract.AgentView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.plugin)
    ImageView plugin;
    @BindView(R.id.pager_container)
    PagerContainer pagerContainer;
    @BindView(R.id.overlap_pager)
    ViewPager overlapPager;
    @BindView(R.id.recyclerView1)
    MaxRecyclerView recyclerView1;
    @BindView(R.id.recyclerview2)
    MaxRecyclerView recyclerview2;
    @BindView(R.id.product_all)
    TextView productAll;
    @BindView(R.id.recyclerView3)
    MaxRecyclerView recyclerView3;
    @BindView(R.id.tv_my_agent)
    TextView tvMyAgent;
    @BindView(R.id.tv_agent_mobile)
    TextView tvAgentMobile;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.loading)
    GifImageView loading;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.loading_root)
    RelativeLayout loadingRoot;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.error_hint)
    TextView errorHint;

    private AgentPresenter presenter;
    private AgencyNameAdapter agentAdapter;
    private AgencyProductAdapter productAdapter;
    private DingdingAdapter featuredAdapter;
    private CoverPagerAdapter bannerAdapter;
    /**
     * Set by onResume and onPause; the carousel thread only posts page changes while this is true.
     */
    private boolean resumed = true;
    /**
     * Loop flag for the carousel thread; onDestroy clears it so the thread ends after its current
     * sleep.
     */
    private boolean running = true;
    /**
     * Hotline number from the last successful load; stays null until onAgentLoaded runs, so the
     * hotline tap does nothing before then.
     */
    private String contact = null;
    /**
     * Stays true until the first successful load. onRequestFailed swaps in the error view only while it
     * is true, so later failures keep the loaded content on screen.
     */
    private boolean isLoading = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_agency_center;
    }

    @Override
    protected void initView() {
        title.setText("代理中心");
        plugin.setVisibility(View.VISIBLE);
        plugin.setBackgroundResource(R.mipmap.ic_member_questionmark);

        // Banner pages are three local drawables, not loaded data.
        List<CarouselBean> banners = new ArrayList<>();
        CarouselBean bean1 = new CarouselBean();
        bean1.setImgId(R.mipmap.img_agency_banner1);
        CarouselBean bean2 = new CarouselBean();
        bean2.setImgId(R.mipmap.img_agency_banner2);
        CarouselBean bean3 = new CarouselBean();
        bean3.setImgId(R.mipmap.img_agency_banner3);
        banners.add(bean1);
        banners.add(bean2);
        banners.add(bean3);

        ViewPager viewPager = pagerContainer.getViewPager();
        AutoScroller scroller = new AutoScroller(context);
        scroller.setInterval(1500);
        scroller.setViewPager(viewPager);

        bannerAdapter = new CoverPagerAdapter(context);
        bannerAdapter.setBeans(banners);
        viewPager.setAdapter(bannerAdapter);
        // With child clipping off, neighbouring pages can draw outside the pager's bounds; an
        // offscreen limit of 5 keeps all three banner pages attached at once.
        viewPager.setClipChildren(false);
        viewPager.setOffscreenPageLimit(5);
        // Starts the five-second page-advance thread; see startCarousel and pageHandler.
        startCarousel();
        viewPager.setPageMargin(ScreenUtils.dp2px(15));
        bannerAdapter.setOnPageClickListener(new IntCallback() {
            @Override
            public void onInt(int position) {
            }
        });

        // Vertical scrolling is turned off on each list's layout manager, so scrolling is left to
        // the enclosing ScrollView.
        LinearLayoutManager manager1 = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView1.setLayoutManager(manager1);
        agentAdapter = new AgencyNameAdapter();
        recyclerView1.setAdapter(agentAdapter);

        recyclerview2.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        productAdapter = new AgencyProductAdapter();
        recyclerview2.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL, 0));
        recyclerview2.setAdapter(productAdapter);

        LinearLayoutManager manager3 = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView3.setLayoutManager(manager3);
        featuredAdapter = new DingdingAdapter();
        recyclerView3.setAdapter(featuredAdapter);

        // The result arrives asynchronously through onAgentLoaded or onRequestFailed on this
        // activity.
        presenter = new AgentPresenter(context, this);
        presenter.loadAgentList();

        // Until the first result only the loading layout is visible; onAgentLoaded or
        // onRequestFailed replaces it.
        loadingRoot.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);

        // Creates loadingDialog, which onActivityResult shows on reload and onRequestFinished
        // dismisses.
        initLoadingDialog();
    }

    @Override
    protected void initListener() {
        plugin.setOnClickListener(this);
        back.setOnClickListener(this);
        productAll.setOnClickListener(this);
        tvAgentMobile.setOnClickListener(this);
        errorHint.setOnClickListener(this);

        // Every agency row opens the same analysis screen; the position is not passed on.
        agentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                startActivity(new Intent(context, MyAgencyAnalyseActivity.class));
            }
        });
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped product's id is passed to the details screen under request code 1;
                // onActivityResult reloads when that screen returns result code 1.
                AgentProductBean item = (AgentProductBean) baseQuickAdapter.getData().get(i);
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("id", item.getId());
                startActivityForResult(intent, 1);
            }
        });
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {//去代理
                AgentProductBean item = (AgentProductBean) baseQuickAdapter.getData().get(i);
                // Apply status 0 opens the apply screen under request code 2, status 1 only shows
                // a toast, and any other status does nothing.
                if (item.getApplyStatus() == 0) {
                    Intent intent = new Intent(context, MyAgencyActivity.class);
                    intent.putExtra("name", item.getName());
                    intent.putExtra("id", item.getId());
                    startActivityForResult(intent, 2);
                } else if (item.getApplyStatus() == 1) {
                    ToastUtil.show("已申请");
                }
            }
        });
        featuredAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Every featured row opens the details screen for the fixed product id 18,
                // whatever row was tapped.
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("id", 18L);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so details (request 1) and apply (request 2) both
        // trigger the reload when they return 1.
        if (resultCode == 1) {//刷新产品列表
            presenter.loadAgentList();
            loadingDialog.showLoadingDialog(context);
        }
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.plugin:
                H5Activity.startWithUrl(context, "http://h5.example/memberRule");
                break;
            case R.id.product_all://产品中心
                ProductCenterActivity.start(context);
                break;
            case R.id.tv_agent_mobile://客服电话
                // A null or empty number skips the dialog entirely.
                if (contact != null && !contact.equals("")) {
                    final CommonCloseDialog closeDialog = new CommonCloseDialog(context, title, "客服热线", contact, "呼叫");
                    closeDialog.init();
                    closeDialog.showAtLocation(title, Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
                    closeDialog.setListener(new CommonCloseDialog.OnOkListener() {
                        @Override
                        public void onOk() {//拨打客服热线
                            // CALL_PHONE is requested at the moment the user confirms; the call is
                            // placed only if it is granted, otherwise a toast is shown.
                            RxPermissions permission = new RxPermissions(AgencyCenterActivity.this);
                            permission.request(Manifest.permission.CALL_PHONE)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                CommonUtils.callUp(context, contact);
                                            } else {
                                                ToastUtil.show("没有拨打电话权限！");
                                            }
                                        }
                                    });
                        }
                    });
                }
                break;
            // Retry swaps the error view back to the loading view; isLoading is still true, so a
            // second failure shows the error view again.
            case R.id.error_hint:
                presenter.loadAgentList();

                loadingRoot.setVisibility(View.VISIBLE);
                error.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Page index the handler last moved to; it is resynced with the pager before each step.
     */
    private int currentPage = 0;

    /**
     * 轮播线程
     */
    private void startCarousel() {
        LogUtil.e("初始化轮播图");
        // Each pass sleeps five seconds, then posts a message if resumed; an interrupt is only
        // logged and the loop goes on.
        new Thread(new Runnable() {

            @Override
            public void run() {
                while (running) {
                    try {
                        //停顿的时间
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (resumed == true) {
                        Message msg = Message.obtain();
                        msg.what = 2;//自定义常量2
                        // The message is handled by pageHandler on the thread that created it, so
                        // the page change runs there rather than on this worker thread.
                        pageHandler.sendMessage(msg);
                    }
                }
            }
        }).start();
    }

    /**
     * Created during construction, so the Handler uses that thread's looper, the one views are
     * changed on.
     */
    private Handler pageHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 2) {
                // Picks up manual swipes before stepping, e.g. currentPage 0 while the user swiped
                // to 2 gives 2, then 3 is requested.
                if (pagerContainer.getViewPager().getCurrentItem() != currentPage) {
                    currentPage = pagerContainer.getViewPager().getCurrentItem();
                }
                currentPage++;

                pagerContainer.getViewPager().setCurrentItem(currentPage);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onAgentLoaded(AgentBean bean) {
        // Saved for the hotline dialog in onBaseClick.
        contact = bean.getContact();

        loadingRoot.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        // From here on failures no longer replace the content with the error view.
        isLoading = false;

        List<AgentProductBean> agentList = bean.getAgentProductList();
        // An empty or missing agency list shows the placeholder text instead of the row.
        if (agentList != null && agentList.size() > 0) {//我的代理
            agentAdapter.setNewData(agentList);
            recyclerView1.setVisibility(View.VISIBLE);
            tvMyAgent.setVisibility(View.GONE);
        } else {
            recyclerView1.setVisibility(View.GONE);
            tvMyAgent.setVisibility(View.VISIBLE);
        }

        List<AgentProductBean> productList = bean.getProductList();
        // An empty or missing product list leaves whatever rows were shown before.
        if (productList != null && productList.size() > 0) {//产品
            productAdapter.setNewData(productList);
        }
    }

    @Override
    public void onRequestFinished() {
        // Guards the case where loadingDialog was not created.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void onRequestFailed() {
        if (isLoading) {
            loadingRoot.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_retry);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The thread notices this only after its current sleep, up to five seconds later.
        running = false;
        if (presenter != null) {
            // Dropping the reference also makes later presenter calls in this activity impossible,
            // so nothing else should run after destroy.
            presenter.release();
            presenter = null;
            System.gc();
        }
    }

    //<--跳转-->
    public static void start(Context context) {
        // Convenience launcher for callers that only have a Context.
        context.startActivity(new Intent(context, AgencyCenterActivity.class));
    }

}
