/*
 * Shared screen for the income pages. Subclasses fill two parallel lists through addPage, and
 * initView turns them into a pager adapter and a tab indicator that opens on the tab given by the
 * "type" extra. Views come from activity_tab_pager through the binding class, and the back button
 * finishes the screen.
 */
package com.zalsavio.kukr.ui.income.activity;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Title bar, optional header line and tabs over a pager of self-loading fragments. Subclasses set
 * the title and addPage each tab before calling super.initView(); the "type" extra picks the first
 * tab shown.
 */
public abstract class TabPagerActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.indicator)
    MyIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Kept in step with fragments: index i in both lists is the same tab, so a title and its
     * fragment must always be added together.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_pager;
    }

    protected void addPage(String tabTitle, Fragment fragment) {
        tabTitles.add(tabTitle);
        fragments.add(fragment);
    }

    @Override
    protected void initView() {
        // A limit equal to the page count, for example 5 on the balance screen, keeps every page
        // attached, so switching tabs does not rebuild a page.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new HomeFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        indicator.setmTabVisibleCount(tabTitles.size());
        indicator.setTabItemTitles(tabTitles);
        // The extra is passed on as given. Without it, tab 0 opens.
        indicator.setViewPager(viewPager, getIntent().getIntExtra("type", 0));
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onBaseClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
