/*
 * Runs the startup screen: it asks StatisticsPresenter for a map of integer settings and then
 * moves on to the main screen or the login screen. The settings result races a 2-second timer, and
 * waitingForConfig makes navigation happen only after the settings have arrived and only once.
 * When the map arrives, a channel-specific entry is compared with the app's version code to set
 * Constant.status_xm. A null map or a failed request goes straight to login.
 */
package com.zalsavio.kukr.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.c.a.a.g;
import com.zalsavio.common.utils.AppUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.home.contract.IntMapContract;
import com.zalsavio.kukr.ui.home.presenter.StatisticsPresenter;

import java.util.Map;

/**
 * 初始化
 */
public class InitializActivity extends BaseActivity implements IntMapContract.IntMapView {


    /**
     * Timer path: after 2000 ms, messageTrigger sends message 0 to this handler, which calls
     * openNextScreen.
     */
    private ConfigHandler handler = new ConfigHandler();
    private MessageTrigger messageTrigger = new MessageTrigger();
    /**
     * Starts true, so the timer cannot navigate before onIntMapLoaded sets it false;
     * openNextScreen sets it true again, so a second caller returns early.
     */
    private boolean waitingForConfig = true;//设置一个标志位，是否在请求配置文件

    private StatisticsPresenter presenter;//开始配置文件

    /**
     * Set when the activity object is created; it measures how long the settings took to arrive.
     */
    private long startTime = System.currentTimeMillis();

    @Override
    public int getLayoutId() {
        return R.layout.activity_initializs;
    }

    @Override
    protected void initView() {
        presenter = new StatisticsPresenter(context, this);
        presenter.loadStatistics();

        //最多等待2秒后尝试跳转
        handler.postDelayed(messageTrigger, 2000);
    }

    @Override
    protected void initListener() {
    }


    //类似于点击事件
    @Override
    public void onBaseClick(View v) {
    }

    //启动自己意图
    public static void start(Context context) {
        context.startActivity(new Intent(context, InitializActivity.class));
    }

    /**
     * 根据本地登录状态跳转到首页或登录页
     */
    private void openNextScreen() {
        // avoid both the handler and the config callback navigating
        if (waitingForConfig) {//判断是否在加载正在返回的数据
            return;
        }
        waitingForConfig = true;
        // Goes to the main screen only when "loginIn" is true and the token is neither null nor
        // empty; otherwise it goes to login.
        String token = PreferencesUtils.getString("token");
        //从本地拿一个状态，判断是否登录，
        if (PreferencesUtils.getBoolean("loginIn") && token != null && !token.equals("")) {
            MainActivity.start(context);
        } else {
            LoginActivity.start(context);
        }
        finish();

    }

    class MessageTrigger implements Runnable {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * 这是一个handler 控制打开哪个activity 自己定义了handler
     */
    class ConfigHandler extends Handler {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            openNextScreen();
        }
    }

    @Override
    public void onIntMapLoaded(Map<String, Integer> intMap) {
        // A null map skips the channel check and goes to login; setting the flag first stops the
        // pending timer from navigating again.
        if (intMap == null) {
            waitingForConfig = true;
            //加载登录注册界面
            LoginActivity.start(context);
            finish();
            return;
        }

        //在这里面做判断 判断 versionCode 与接口中的versionCode 是否一致
        String channel = g.a(context);
        LogUtil.e("123 " + channel);
        if (channel != null && channel.equals(Constant.XM)){
            if (intMap.get("xiaomiCode") != null && intMap.get("xiaomiCode") == AppUtils.getAppVersionCode()){
                Constant.status_xm = true;
            } else {
                Constant.status_xm = false;
            }
        } else if(channel != null && channel.equals(Constant.OPPO)){
            if (intMap.get("oppoCode") != null && intMap.get("oppoCode") == AppUtils.getAppVersionCode()){
                Constant.status_xm = true;
            } else {
                Constant.status_xm = false;
            }
        } else if(channel != null && channel.equals(Constant.BAIDU)){
            if (intMap.get("baiduCode") != null && intMap.get("baiduCode") == AppUtils.getAppVersionCode()){
                Constant.status_xm = true;
            } else {
                Constant.status_xm = false;
            }
        } else if(channel != null && channel.equals(Constant.HUAWEI)){
            if (intMap.get("huaweiCode") != null && intMap.get("huaweiCode") == AppUtils.getAppVersionCode()){
                Constant.status_xm = true;
            } else {
                Constant.status_xm = false;
            }
        } else if(channel != null && channel.equals(Constant.MEIZU)){
            if (intMap.get("meizuCode") != null && intMap.get("meizuCode") == AppUtils.getAppVersionCode()){
                Constant.status_xm = true;
            } else {
                Constant.status_xm = false;
            }
        } else if(channel != null && channel.equals(Constant.VIVO)){
            if (intMap.get("vivoCode") != null && intMap.get("vivoCode") == AppUtils.getAppVersionCode()){
                Constant.status_xm = true;
            } else {
                Constant.status_xm = false;
            }
        } else if(channel != null && channel.equals(Constant.QIHU)){
            if (intMap.get("qihuCode") != null && intMap.get("qihuCode") == AppUtils.getAppVersionCode()){
                Constant.status_xm = true;
            } else {
                Constant.status_xm = false;
            }
        } else if(channel != null && channel.equals(Constant.YYB)){
            if (intMap.get("code") != null && intMap.get("code") == AppUtils.getAppVersionCode()){
                Constant.status_xm = true;
            } else {
                Constant.status_xm = false;
            }
        } else {
            Constant.status_xm = false;
            Constant.status_yyb = false;
        }


        // Example: if the map arrives 800 ms after startTime, nothing happens here and the 2000 ms
        // timer navigates. If it arrives at 2500 ms, the timer has already returned early, so the
        // elapsed check above 1500 navigates now.
        waitingForConfig = false;

        long enterTime = System.currentTimeMillis();

        if ((enterTime - startTime) > 1500) {
            openNextScreen();
        }
    }

    @Override
    public void onRequestFailed() {
        // Same as a null map: the flag is set so the timer does nothing, then login opens.
        waitingForConfig = true;
        LoginActivity.start(context);
        finish();
    }

    @Override
    public void onRequestFinished() {
    }
}
