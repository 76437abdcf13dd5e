/*
 * Shows the ordinary member center: the header is filled from login values kept in
 * PreferencesUtils, and a ViewPager holds two MemberCenterCommonFragment pages with two dot
 * indicators. All clicks go through onBaseClick. Both upgrade buttons open
 * MemberCenterUpgradeActivity for a result, and result code 2 switches to
 * MemberCenterSvipActivity. The invite button opens a share board for the stored invite link.
 * onActivityResult also passes every result to UMShareAPI so that shareListener gets the share
 * outcome.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.activity.H5Activity;
import com.zalsavio.kukr.ui.home.adapter.HomeFragmentPagerAdapter;
import com.zalsavio.kukr.ui.home.fragment.MemberCenterCommonFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通会员中心
 */
public class MemberCenterCommonActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.plugin)
    ImageView plugin;
    @BindView(R.id.upgrade_member)
    TextView upgradeMember;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_update_vip)
    TextView tvUpdateVip;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_red1)
    TextView tvRed1;
    @BindView(R.id.tv_red2)
    TextView tvRed2;

    private HomeFragmentPagerAdapter pagerAdapter;
    /**
     * Page list handed to the adapter in initView. It holds index 0 and 1, the only positions the
     * scroll listener checks.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView() {
        title.setText("会员中心");
        // When Constant.status_xm is set, the help icon that opens the member system web page is
        // hidden. Otherwise it is shown with the question mark image.
        if (Constant.status_xm) {
            plugin.setVisibility(View.GONE);
        } else {
            plugin.setVisibility(View.VISIBLE);
            plugin.setBackgroundResource(R.mipmap.ic_member_questionmark);
        }
        tvName.setText(PreferencesUtils.getString(Constant.LOGIN_name, ""));
        tvMobile.setText(CommonUtils.getNumber(PreferencesUtils.getString(Constant.LOGIN_mobile, ""), 3, 4));
        // The int passed to each fragment matches its page position, 0 and 1.
        fragments.add(new MemberCenterCommonFragment(0));
        fragments.add(new MemberCenterCommonFragment(1));
        pagerAdapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(),fragments);
        // A limit of 2 covers both pages, so neither fragment is torn down when swiping between
        // them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void initListener() {
        // Each listener is the activity itself, and onBaseClick below switches on these view ids.
        back.setOnClickListener(this);
        upgradeMember.setOnClickListener(this);
        tvUpdateVip.setOnClickListener(this);
        tvInvite.setOnClickListener(this);
        plugin.setOnClickListener(this);
        // The dots are updated in onPageScrolled, so they change while the user drags rather than
        // only on selection. ViewPager passes the leftmost visible page position as the first
        // argument, named state here. Position 0 fills tvRed1 and position 1 fills tvRed2. While
        // dragging from page 0 toward page 1, the position stays 0 until page 1 covers the screen.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int state, float v, int positionOffsetPixels) {
                if (state == 0) {
                    tvRed1.setBackgroundResource(R.drawable.bg_cricle_red);
                    tvRed2.setBackgroundResource(R.drawable.bg_cricle_red_);
                } else if (state == 1) {
                    tvRed1.setBackgroundResource(R.drawable.bg_cricle_red_);
                    tvRed2.setBackgroundResource(R.drawable.bg_cricle_red);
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
            case R.id.plugin:
                H5Activity.startWithUrl(context,"http://h5.member.example/memberSystem");
                break;
            case R.id.back:
                finish();
                break;
            case R.id.upgrade_member:
            case R.id.tv_update_vip://升级会员
                // Request code 1 is sent, but onActivityResult looks only at the result code.
                startActivityForResult(new Intent(context,MemberCenterUpgradeActivity.class),1);
                break;
            case R.id.tv_invite:
                shareInvite();
                break;
        }
    }

    /**
     * Builds a web card from the link stored under Constant.LOGIN_inviteUrl. The card uses the
     * invite logo as thumbnail and two string resources as title and description. A share board
     * limited to WEIXIN and WEIXIN_CIRCLE then opens. Tapping an entry starts a second ShareAction
     * for that platform with the same card and shareListener.
     */
    private void shareInvite() {
        UMImage image = new UMImage(context, R.mipmap.ic_my_invite_logo);
        String inviteUrl = PreferencesUtils.getString(Constant.LOGIN_inviteUrl);
        UMWeb web = new UMWeb(inviteUrl );
        web.setTitle(getString(R.string.share_summary_1));
        web.setThumb(image);
        web.setDescription(getString(R.string.share_summary_2));
        new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    LogUtil.e("点击微信");
                    new ShareAction(MemberCenterCommonActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    new ShareAction(MemberCenterCommonActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
                }
            }
        }).open();
    }

    /**
     * One callback serves both platforms. Result, error and cancel each show a toast, and onStart
     * does nothing.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtil.e("分享 " + share_media.toSnsPlatform());
            ToastUtil.show("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.show("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.show("分享取消了");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK finish a share that returned through this
        // activity, and report it to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //返回码2时打开超级会员中心
        if (resultCode==2){
            MemberCenterSvipActivity.start(context);
            // Finishing after the start removes this screen from the back stack, so back from the
            // super member center does not return here.
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_center_common;
    }
}
