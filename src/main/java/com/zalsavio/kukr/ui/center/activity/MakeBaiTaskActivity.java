/*
 * Shows a profit overview: initView sets up the header, a one-image banner and the loading state,
 * then asks ProfitPresenter to load. The presenter answers through onLoaded, which fills the
 * totals, draws the line chart, builds up to two TaskProfitFragment tabs and wires MyIndicator to
 * the tab pager. If the activity is resumed, onRequestFailed swaps the loading view for a retry
 * hint, and tapping that hint calls loadProfit again. The tab pager's height is kept equal to the
 * measured height of the child at currentPage, both by a global layout listener and by the
 * indicator's page-selected callback. onDestroy releases the presenter.
 */
package com.zalsavio.kukr.ui.center.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.zalsavio.common.adapter.CoverPagerAdapter;
import com.zalsavio.common.bean.CarouselBean;
import com.zalsavio.common.callback.IntCallback;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.MyChartUtil;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.view.AutoScroller;
import com.zalsavio.common.view.MyIndicator;
import com.zalsavio.common.view.MyViewPager;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.activity.H5Activity;
import com.zalsavio.kukr.ui.home.adapter.HomeFragmentPagerAdapter;
import com.zalsavio.kukr.ui.home.activity.MemberCenterCommonActivity;
import com.zalsavio.kukr.ui.home.activity.MemberCenterSvipActivity;
import com.zalsavio.kukr.ui.income.activity.BalanceDetailsActivity;
import com.zalsavio.kukr.ui.income.activity.IncomeRankingActivity;
import com.zalsavio.kukr.ui.income.activity.MyGoldCoinActivity;
import com.zalsavio.kukr.ui.income.contract.ProfitContract;
import com.zalsavio.kukr.ui.income.bean.ProfitBean;
import com.zalsavio.kukr.ui.income.presenter.ProfitPresenter;
import com.zalsavio.kukr.ui.income.fragment.TaskProfitFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.crosswall.lib.coverflow.core.PagerContainer;

/**
 * Profit overview screen with totals, a profit line chart, a banner and two task tabs. The
 * presenter reports back through onLoaded, onRequestFailed and onRequestFinished.
 */
public class MakeBaiTaskActivity extends BaseActivity implements ProfitContract.ProfitCallback {

    @BindView(R.id.content1) TextView content1;
    @BindView(R.id.content2) TextView content2;
    @BindView(R.id.content3) TextView content3;
    @BindView(R.id.item1) LinearLayout item1;
    @BindView(R.id.item2) LinearLayout item2;
    @BindView(R.id.item3) LinearLayout item3;
    private ProfitPresenter presenter;
    @BindView(R.id.indicator) MyIndicator indicator;
    @BindView(R.id.viewPager) MyViewPager viewPager;
    @BindView(R.id.pager_container) PagerContainer pagerContainer;
    @BindView(R.id.line_chart) LineChart lineChart;
    @BindView(R.id.loading_root) RelativeLayout loadingRoot;
    @BindView(R.id.error) LinearLayout error;
    @BindView(R.id.error_hint) TextView errorHint;
    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.total_profit) TextView totalProfit;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.plugin)
    ImageView plugin;

    /**
     * The order here matters: index 0 is the cash-task fragment and index 1 the integral-task
     * fragment, matching tabTitles on the next line.
     */
    private List<Integer> taskTypes = Arrays.asList(0, 1);
    private List<String> tabTitles = Arrays.asList("现金任务", "金币任务");
    /**
     * onLoaded appends the task fragments here, and then hands the list to
     * HomeFragmentPagerAdapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private HomeFragmentPagerAdapter pagerAdapter;
    private CoverPagerAdapter bannerAdapter;
    /**
     * Index of the tab page whose measured height the pager takes. The indicator's page-selected
     * callback writes it, and the global layout listener reads it.
     */
    private int currentPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_makebai_task;
    }

    @Override
    protected void initView() {

        title.setText("赚呗");
        plugin.setVisibility(View.VISIBLE);
        plugin.setImageResource(R.mipmap.ic_client_list_questionmark);

        List<CarouselBean> beans = new ArrayList<>();
        CarouselBean bean = new CarouselBean();
        bean.setImgId(R.mipmap.img_makemoney_banner1);
        beans.add(bean);

        // This local shadows the viewPager field: the banner uses the pager inside PagerContainer,
        // while the field holds the task tabs.
        ViewPager viewPager = pagerContainer.getViewPager();
        AutoScroller autoScroller = new AutoScroller(context);
        autoScroller.setInterval(1500);
        autoScroller.setViewPager(viewPager);

        bannerAdapter = new CoverPagerAdapter(context);
        bannerAdapter.setRoundRadius(ScreenUtils.dp2px(40));
        bannerAdapter.setBeans(beans);
        // A page count of 1 matches the single bean added above.
        bannerAdapter.setPageCount(1);
        viewPager.setAdapter(bannerAdapter);

        // Turning off clipping together with a page margin lets neighbouring banner pages draw
        // outside the pager's bounds. The offscreen limit keeps up to five pages on each side
        // attached.
        viewPager.setClipChildren(false);
        viewPager.setOffscreenPageLimit(5);
        viewPager.setPageMargin(ScreenUtils.dp2px(15));

        bannerAdapter.setOnPageClickListener(new IntCallback() {
            @Override
            public void onInt(int position) {
                // Only position 0, the single banner, is handled. memberType 0 opens the common
                // member centre with request code 12, and 1 or 2 opens the SVIP centre. Any other
                // value does nothing.
                switch (position) {
                    case 0: {
                        if (Constant.memberType == 0) {
                            Intent intent = new Intent(context, MemberCenterCommonActivity.class);
                            MakeBaiTaskActivity.this.startActivityForResult(intent, 12);
                        } else if (Constant.memberType == 1 || Constant.memberType == 2) {
                            MemberCenterSvipActivity.start(context);
                        }
                    }
                    break;
                }
            }
        });

        presenter = new ProfitPresenter(context, this);
        presenter.loadProfit();

        // The loading view stays up and the content stays hidden until onLoaded or onRequestFailed
        // switches them.
        loadingRoot.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        // All six views send taps to this activity, and onBaseClick tells them apart by view id.
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        errorHint.setOnClickListener(this);
        plugin.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    protected void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:{
                finish();
            }
            break;
            case R.id.error_hint:{
                // Retry issues a new load and puts the loading view back in place of the error
                // view. The result arrives again through onLoaded or onRequestFailed.
                presenter.loadProfit();
                loadingRoot.setVisibility(View.VISIBLE);
                error.setVisibility(View.GONE);
            }
            break;
            case R.id.plugin:{//H5介绍页面
                // Opens the help page in H5Activity.
                H5Activity.startWithUrl(context, "http://h5.app.example/easyGain");
            }
            break;
            case R.id.item1:
                BalanceDetailsActivity.launchBalanceDetails(context);
                break;
            case R.id.item2:
                MyGoldCoinActivity.launchMyGoldCoin(context);
                break;
            case R.id.item3:
                IncomeRankingActivity.launchIncomeRanking(context);
                break;
        }
    }

    @Override
    public void onLoaded(ProfitBean bean) {
        // Success hides both the loading view and the error view and shows the scrolling content.
        loadingRoot.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        // Money amounts go through CommonUtils.toPrice before display. The integral count is shown
        // as is, and the rank gets an "NO." prefix.
        totalProfit.setText("累计分润：￥" + CommonUtils.toPrice(bean.getTotalProfit()));
        content1.setText("￥" + CommonUtils.toPrice(bean.getBalance()));
        content2.setText(String.valueOf(bean.getIntegral()));
        content3.setText("NO." + bean.getRank());

        List<String> labels = bean.getDateList();
        List<Integer> values = bean.getProfitList();

        // The chart is drawn only when profitList has entries; otherwise lineChart is left
        // untouched. The loop runs over the size of dateList and reads profitList at the same
        // index, so both lists are expected to have equal length. Each point's y value parses the
        // string from toPrice, so for i = 0 the entry is Entry(0, the float of
        // toPrice(values[0])).
        if (values != null && values.size() != 0) {
            ArrayList<String> xValues = new ArrayList<>();
            ArrayList<Entry> yValues = new ArrayList<>();

            for (int i = 0; i < labels.size(); i++) {
                xValues.add(labels.get(i));
                yValues.add(new Entry(i, Float.valueOf(CommonUtils.toPrice(values.get(i)))));
            }

            //y轴的数据集合
            LineDataSet lineDataSet = new LineDataSet(yValues, "");
            //采用这种方式把图表绘制好
            MyChartUtil.setLineChartData(lineChart, lineDataSet, xValues);
        }

        // A tab fragment is added only for a non-null list, so the pager can have zero, one or two
        // pages. The indicator is still given two titles and a visible count of 2. The cast needs
        // the list to be Serializable at runtime, or it throws ClassCastException.
        if (bean.getCashTaskList() != null) {
            TaskProfitFragment fragment1 = new TaskProfitFragment(taskTypes.get(0));
            Bundle args = new Bundle();
            args.putSerializable("bean", (Serializable) bean.getCashTaskList());
            fragment1.setArguments(args);
            fragments.add(fragment1);
        }

        if (bean.getIntegralTaskList() != null) {
            TaskProfitFragment fragment2 = new TaskProfitFragment(taskTypes.get(1));
            Bundle args2 = new Bundle();
            args2.putSerializable("bean", (Serializable) bean.getIntegralTaskList());
            fragment2.setArguments(args2);
            fragments.add(fragment2);
        }

        pagerAdapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        indicator.setmTabVisibleCount(2);
        indicator.setTabItemTitles(tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // The indicator starts on tab 0, and currentPage is then read back from the pager.
        indicator.setViewPager(viewPager, 0);

        currentPage = viewPager.getCurrentItem();
        // Fit the pager's height to the current page
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This runs on every global layout, so the height follows the page after any
                // relayout. setLayoutParams triggers another layout, so it is called only when the
                // height changes. A null child leaves the height as it is.
                View view = viewPager.getChildAt(currentPage);
                if (view != null && view.getMeasuredHeight() != viewPager.getLayoutParams().height) {
                    int height = view.getMeasuredHeight();
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                    params.height = height;
                    viewPager.setLayoutParams(params);
                }
            }
        });

        indicator.setOnPageOnchangeListener(new MyIndicator.IndicatorListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // This resizes at once on selection rather than waiting for the next layout pass.
                // The global layout listener then finds the heights equal and does nothing more.
                // Unlike that listener, it sets the height even when it is unchanged.
                currentPage = position;
                View view = viewPager.getChildAt(currentPage);
                if (view != null) {
                    int height = view.getMeasuredHeight();
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                    params.height = height;
                    viewPager.setLayoutParams(params);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Override
    public void onRequestFinished() {
        // The in-layout loading view is hidden by onLoaded and onRequestFailed, not here.
        if (loadingDialog != null) loadingDialog.dismissDialog();
    }

    @Override
    public void onRequestFailed() {
        // When the activity is not resumed, nothing changes and the loading view stays up.
        if(resumed){
            loadingRoot.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_retry);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initView created the presenter. Nulling it drops
        // the activity's reference after release.
        if (presenter != null) {
            presenter.release();
            presenter = null;
            System.gc();
        }
    }

    /**
     * Starts the screen with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MakeBaiTaskActivity.class);
        context.startActivity(intent);
    }
}
