/*
 * Decides where the app goes on launch and shows a four-page guide on the first run. If the guide
 * was seen before, it moves straight on to InitializActivity. Otherwise StatisticsPresenter loads
 * a map of version codes, and onIntMapLoaded compares the code for this build's channel with the
 * app version to set Constant.status_xm. needChannelCheck is cleared only by a successful load,
 * and it decides whether leaving the guide goes to login unconditionally or by the saved token and
 * login flag.
 */
package com.zalsavio.kukr.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.c.a.a.g;
import com.zalsavio.common.function.banner.BGABanner;
import com.zalsavio.common.function.banner.BannerImageParams;
import com.zalsavio.common.utils.AppUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.home.contract.IntMapContract;
import com.zalsavio.kukr.ui.home.presenter.StatisticsPresenter;

import java.util.Map;

/**
 * 引导界面
 */

public class GuideActivity extends BaseActivity implements IntMapContract.IntMapView {

    @BindView(R.id.banner_guide_background)
    BGABanner bannerGuideBackground;
    private StatisticsPresenter presenter;
    /**
     * Starts true and stays true until onIntMapLoaded gets a non-null map; a null map or a failed
     * request sets it back to true.
     */
    private boolean needChannelCheck = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        if (PreferencesUtils.getBoolean("guideFirst", false)) {
            // navigate finishes the activity, but initView still goes on to fill the banner below.
            navigate(0);
        } else {
            //新建一个实例对象
            presenter = new StatisticsPresenter(context, this);
            presenter.loadStatistics();
        }
        /**
         * 创建引导背景图的参数
         */
        BannerImageParams bannerImageParam = new BannerImageParams(1280, 1920, 720, 1280);
        // The four mipmap images are the guide pages, cropped to fill the banner.
        bannerGuideBackground.setData(bannerImageParam, ImageView.ScaleType.CENTER_CROP, R.mipmap.ic_boot_page_1, R.mipmap.ic_boot_page_2, R.mipmap.ic_boot_page_3, R.mipmap.ic_boot_page_4);
    }

    @Override
    protected void initListener() {
        // Both the enter button and the skip text lead to navigate(1).
        bannerGuideBackground.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                navigate(1);
            }
        });
    }

    /**
     * 引导页结束后跳转
     *
     * @param which 0：已看过引导页，1：点击进入或跳过
     */

    private void navigate(int which) {

        // The flag is set before any branch, so every later launch takes the navigate(0) path in
        // initView.
        PreferencesUtils.putBoolean("guideFirst", true);
        if (which == 0) {
            InitializActivity.start(context);
        } else if (which == 1) {
            // While the channel check has not succeeded, the stored login state is ignored and the
            // user goes to LoginActivity.
            if (needChannelCheck) {//判断是否检查状态
                LoginActivity.start(context);
                finish();
                return;
            }
            String token = PreferencesUtils.getString("token");
            boolean islogin = PreferencesUtils.getBoolean("loginIn");
            // A null or empty token, or a false loginIn flag, sends the user to login.
            if (!islogin || token == null || token.equals("")) {
                LoginActivity.start(context);//进入登陆界面
            } else {
                MainActivity.start(context);
            }
        }

        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 按渠道比对版本号，用 intMap 接收各渠道的版本号
     *
     * @param intMap
     */
    @Override
    public void onIntMapLoaded(Map<String, Integer> intMap) {
        //如果获取数据成功
        if (intMap != null) {
            //获取渠道名称
            String channel = g.a(context);
            LogUtil.e("123 " + channel);
            //如果是小米渠道
            if (channel != null && channel.equals(Constant.XM)) {
                //比对该渠道的版本号
                if (intMap.get("xiaomiCode") != null && intMap.get("xiaomiCode") == AppUtils.getAppVersionCode()) {
                    Constant.status_xm = true;
                } else {
                    Constant.status_xm = false;
                }
            } else if (channel != null && channel.equals(Constant.OPPO)) {
                if (intMap.get("oppoCode") != null && intMap.get("oppoCode") == AppUtils.getAppVersionCode()) {
                    Constant.status_xm = true;
                } else {
                    Constant.status_xm = false;
                }
            } else if (channel != null && channel.equals(Constant.BAIDU)) {
                if (intMap.get("baiduCode") != null && intMap.get("baiduCode") == AppUtils.getAppVersionCode()) {
                    Constant.status_xm = true;
                } else {
                    Constant.status_xm = false;
                }
            } else if (channel != null && channel.equals(Constant.HUAWEI)) {
                if (intMap.get("huaweiCode") != null && intMap.get("huaweiCode") == AppUtils.getAppVersionCode()) {
                    Constant.status_xm = true;
                } else {
                    Constant.status_xm = false;
                }
            } else if (channel != null && channel.equals(Constant.MEIZU)) {
                if (intMap.get("meizuCode") != null && intMap.get("meizuCode") == AppUtils.getAppVersionCode()) {
                    Constant.status_xm = true;
                } else {
                    Constant.status_xm = false;
                }
            } else if (channel != null && channel.equals(Constant.VIVO)) {
                if (intMap.get("vivoCode") != null && intMap.get("vivoCode") == AppUtils.getAppVersionCode()) {
                    Constant.status_xm = true;
                } else {
                    Constant.status_xm = false;
                }
            } else if (channel != null && channel.equals(Constant.QIHU)) {
                if (intMap.get("qihuCode") != null && intMap.get("qihuCode") == AppUtils.getAppVersionCode()) {
                    Constant.status_xm = true;
                } else {
                    Constant.status_xm = false;
                }
            } else if (channel != null && channel.equals(Constant.YYB)) {
                if (intMap.get("code") != null && intMap.get("code") == AppUtils.getAppVersionCode()) {
                    Constant.status_xm = true;
                } else {
                    Constant.status_xm = false;
                }
            }
            //其他渠道
            else {
                Constant.status_xm = false;
                Constant.status_yyb = false;
            }
            needChannelCheck = false;
        } else {
            needChannelCheck = true;
        }

    }

    @Override
    public void onRequestFinished() {
    }

    @Override
    public void onRequestFailed() {
        // After a failed load, navigate(1) sends the user to login.
        needChannelCheck = true;
    }

    @Override
    public void onBaseClick(View v) {

    }
}
