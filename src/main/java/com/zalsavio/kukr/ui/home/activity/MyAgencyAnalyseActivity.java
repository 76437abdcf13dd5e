/*
 * Shows two fixed tabs, transaction data and user data, each backed by its own fragment in a
 * ViewPager, with MyIndicator drawing the tab strip. initView adds the fragments in the same order
 * as tabTitles, so title i labels fragment i. The indicator is set to show both tabs at once and
 * attached to the pager at page 0. The back button is the only click handled.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsavio.common.view.MyIndicator;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.home.adapter.HomeFragmentPagerAdapter;
import com.zalsavio.kukr.ui.home.fragment.AgencyTransactionDataFragment;
import com.zalsavio.kukr.ui.home.fragment.AgencyUserDataFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 我的代理 分析 */
public class MyAgencyAnalyseActivity extends BaseActivity{

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.indicator)
    MyIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private HomeFragmentPagerAdapter pagerAdapter;
    /**
     * Order must match the fragments added in initView.
     */
    private List<String> tabTitles = Arrays.asList("交易数据", "用户数据");
    private List<Fragment> fragments = new ArrayList<>();



    @Override
    public int getLayoutId() {
        return R.layout.activity_my_agency_analyse;
    }

    @Override protected void initView() {
        // The header text is fixed here and does not come from the intent.
        title.setText("演示产品");
        fragments.add(new AgencyTransactionDataFragment());
        fragments.add(new AgencyUserDataFragment());
        pagerAdapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(),
                fragments);
        indicator.setmTabVisibleCount(2);
        indicator.setTabItemTitles(tabTitles);
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager, 0);
    }

    @Override protected void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:finish();break;
        }
    }
}
