/*
 * Shows the member center for higher member levels. The header takes name, mobile and real-name
 * status from PreferencesUtils. Constant.memberType picks the background, the level text and how
 * many pages the ViewPager holds. Page 0 is always a MemberCenterTaskFragment, and only memberType
 * 1 adds a MemberCenterCommonFragment as page 1. The tvMember button changes its label and action
 * with the visible page. Result code 2 from the upgrade screen reopens this activity so it is
 * built again.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.activity.H5Activity;
import com.zalsavio.kukr.ui.home.adapter.HomeFragmentPagerAdapter;
import com.zalsavio.kukr.ui.home.fragment.MemberCenterCommonFragment;
import com.zalsavio.kukr.ui.home.fragment.MemberCenterTaskFragment;

import java.util.ArrayList;
import java.util.List;

public class MemberCenterSvipActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.plugin)
    ImageView plugin;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.iv_real_name)
    ImageView ivRealName;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.tv_member_level)
    TextView tvMemberLevel;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_red1)
    TextView tvRed1;
    @BindView(R.id.tv_red2)
    TextView tvRed2;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_task_more)
    TextView tvTaskMore;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    private HomeFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        // status_xm hides both the help icon and the tvHint text, and otherwise shows both.
        if (Constant.status_xm) {
            plugin.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
        } else {
            plugin.setVisibility(View.VISIBLE);
            plugin.setBackgroundResource(R.mipmap.ic_member_questionmark);
            tvHint.setVisibility(View.VISIBLE);
        }

        title.setText("会员中心");
        // Only realNameStatus 1 shows the verified badge; any other value hides it.
        if (PreferencesUtils.getInt(Constant.LOGIN_realNameStatus) == 1) {
            ivRealName.setVisibility(View.VISIBLE);
            ivRealName.setImageResource(R.mipmap.ic_businesscard_autonym);
        } else {
            ivRealName.setVisibility(View.GONE);
        }
        tvName.setText(PreferencesUtils.getString(Constant.LOGIN_name, ""));
        tvMobile.setText(CommonUtils.getNumber(PreferencesUtils.getString(Constant.LOGIN_mobile, ""), 3
                , 4));
        // The task page is always at index 0.
        fragments.add(new MemberCenterTaskFragment(0));
        // memberType 1 adds a second page. memberType 2 keeps one page and hides both dots. Any
        // other value keeps one page, leaves the dots visible and sets no background or level
        // text.
        if (Constant.memberType == 1) {//超会
            rlBg.setBackgroundResource(R.mipmap.bg_member_super_member_2);
            tvMemberLevel.setText("超级会员");
            fragments.add(new MemberCenterCommonFragment(1));
        } else if (Constant.memberType == 2) {//营销合伙人
            rlBg.setBackgroundResource(R.mipmap.bg_member_super_member_3);
            tvMemberLevel.setText("营销合伙人");
            tvRed1.setVisibility(View.GONE);
            tvRed2.setVisibility(View.GONE);
        }
        pagerAdapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // There are at most two pages, so a limit of 2 keeps every page alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        tvMember.setOnClickListener(this);
        plugin.setOnClickListener(this);
        // At position 0, tvMember reads the feedback label and is always shown. At position 1, it
        // reads the upgrade label and is hidden under status_xm. With a single page only position
        // 0 can occur, so the button never switches to upgrade.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int state, float v, int positionOffsetPixels) {
                if (state == 0) {
                    tvRed1.setBackgroundResource(R.drawable.bg_cricle_red);
                    tvRed2.setBackgroundResource(R.drawable.bg_cricle_red_);
                    tvMember.setText("会员专线反馈");
                    tvMember.setVisibility(View.VISIBLE);
                } else if (state == 1) {
                    tvRed1.setBackgroundResource(R.drawable.bg_cricle_red_);
                    tvRed2.setBackgroundResource(R.drawable.bg_cricle_red);
                    tvMember.setText("升级特权");
                    if (Constant.status_xm) {
                        tvMember.setVisibility(View.GONE);
                    } else {
                        tvMember.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.plugin:
                H5Activity.startWithUrl(context, "http://h5.member.example/memberSystem");
                break;
            case R.id.tv_member:
                // The action is chosen by the current label text, so this string must match the
                // one set in onPageScrolled. Any other text, including whatever the layout shows
                // first, opens the upgrade screen.
                if (CommonUtils.getString(tvMember).equals("会员专线反馈")) {
                    MemberFeedbackActivity.start(context);
                } else {
                    startActivityForResult(new Intent(context, MemberCenterUpgradeActivity.class), 1);
                }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 starts a new copy of this activity and finishes this one. initView then runs
        // again and reads Constant.memberType and the stored login values afresh.
        if (resultCode == 2) {
            start(context);
            finish();
        }
    }

    /**
     * Starts the activity with no extras, since initView reads everything it shows from Constant
     * and PreferencesUtils.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MemberCenterSvipActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_center_svip;
    }
}
