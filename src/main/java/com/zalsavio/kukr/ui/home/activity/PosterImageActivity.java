/*
 * Shows poster or roll-up banner images in tabs whose categories are loaded through
 * RankingPresenter. The intent's type picks the title and is passed to loadRanking while a loading
 * dialog shows; the presenter answers through ListMapView. onListMapLoaded turns each returned map
 * into a tab name and a PosterImageFragment built from the same type and the map's kind, then
 * attaches the fragments to the pager and styles the SlidingTabLayout. onRequestFinished hides the
 * dialog.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.home.adapter.HomeFragmentPagerAdapter;
import com.zalsavio.kukr.ui.home.contract.ListMapContract;
import com.zalsavio.kukr.ui.home.fragment.PosterImageFragment;
import com.zalsavio.kukr.ui.home.presenter.RankingPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 海报和易拉宝
 */
public class PosterImageActivity extends BaseActivity implements ListMapContract.ListMapView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.plugin)
    ImageView plugin;
    @BindView(R.id.indicator)
    SlidingTabLayout indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private HomeFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Created in initView and detached and cleared in onDestroy.
     */
    private RankingPresenter presenter;

    /** 0-海报，2-易拉宝 */
    private int type = -1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_poster_image;
    }

    @Override protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, type defaults to 0, the poster case; values other than 0 and 2
            // leave the layout's title text.
            type = intent.getIntExtra("type", 0);
            if (type == 0) {
                title.setText("海报");
            } else if (type == 2) {
                title.setText("易拉宝");
            }
        }
        presenter = new RankingPresenter(context, this);
        initLoadingDialog();
        // The loading dialog is shown after the request starts and is hidden in onRequestFinished.
        presenter.loadRanking(type);
        loadingDialog.showLoadingDialog(context);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onListMapLoaded(List<Map<String, String>> beanList) {
        // A null list leaves the pager without pages.
        if (beanList == null) {
            return;
        }
        List<String> strList = new ArrayList<>();
        // Each map must hold "name" and a numeric "kind"; a missing or non-numeric kind makes
        // parseInt throw NumberFormatException. Tab i's title and fragment i come from the same
        // map, which keeps them aligned.
        for (Map<String, String> map : beanList) {
            strList.add(map.get("name"));
            fragments.add(new PosterImageFragment(type, Integer.parseInt(map.get("kind"))));
        }

        // A limit equal to the page count keeps every fragment alive while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        pagerAdapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Selected tabs and the indicator use the home colour and unselected tabs gray; the
        // indicator is as wide as its title text.
        indicator.setIndicatorColor(getResources().getColor(R.color.home));
        indicator.setIndicatorWidthEqualTitle(true);
        indicator.setTabWidth(80);
        indicator.setTabPadding(0);
        indicator.setTextUnselectColor(getResources().getColor(R.color.gray));
        indicator.setTextSelectColor(getResources().getColor(R.color.home));

        indicator.a(viewPager, CommonUtils.listToString(strList));
    }

    @Override
    public void onRequestFinished() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Detaches and drops the presenter; the null check makes this happen only once.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
            System.gc();
        }
    }

    /**
     * Launch helper that writes the "type" extra initView reads.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PosterImageActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onRequestFailed() {

    }
}
