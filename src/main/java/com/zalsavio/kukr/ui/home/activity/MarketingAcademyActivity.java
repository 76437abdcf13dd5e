/*
 * Hosts four tabs of academy content, one MarketingAcademyBaseFragment per tab type 0 to 3, in a
 * ViewPager tied to a tab indicator. initView builds the fragments, hands them to the pager
 * adapter, sets the adapter, and then links the indicator to the pager at the first tab. The back
 * button finishes the activity.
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

import com.zalsavio.common.view.MyIndicator;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.home.adapter.HomeFragmentPagerAdapter;
import com.zalsavio.kukr.ui.home.fragment.MarketingAcademyBaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 营销研究院 activity
 */
public class MarketingAcademyActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.plugin)
    ImageView plugin;
    @BindView(R.id.indicator)
    MyIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * tabTypes and tabTitles pair up by index: type 0 gets the first title, type 1 the second, and
     * so on. Both lists must keep the same length and order.
     */
    private List<Integer> tabTypes = Arrays.asList(0, 1, 2, 3);
    private List<String> tabTitles = Arrays.asList("推荐", "代理经验", "营销百科", "产品知识");
    private List<Fragment> fragments = new ArrayList<>();
    private HomeFragmentPagerAdapter fragmentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_marketing_academy;
    }

    @Override
    protected void initView() {
        title.setText("酷客大学");

        fragments.add(new MarketingAcademyBaseFragment(tabTypes.get(0)));
        fragments.add(new MarketingAcademyBaseFragment(tabTypes.get(1)));
        fragments.add(new MarketingAcademyBaseFragment(tabTypes.get(2)));
        fragments.add(new MarketingAcademyBaseFragment(tabTypes.get(3)));

        // A limit of 4 with only four pages keeps every tab page alive, so switching tabs does not
        // recreate a fragment.
        viewPager.setOffscreenPageLimit(4);
        fragmentAdapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        // This count is the same as the number of tab titles.
        indicator.setmTabVisibleCount(4);
        indicator.setTabItemTitles(tabTitles);
        viewPager.setAdapter(fragmentAdapter);
        // This runs after setAdapter, so the pager already holds its pages when it is linked.
        // Index 0 starts on the first tab.
        indicator.setViewPager(viewPager, 0);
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
            default:
                break;
        }
    }

    /**
     * The activity needs no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MarketingAcademyActivity.class));
    }
}
