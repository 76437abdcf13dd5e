/*
 * Manages the login session kept in preferences. The reLogin overloads blank the saved credentials
 * and profile fields, clear the activity stack and open the login screen. setUserInfo stores a
 * successful login's fields and then sets the global review flag from the install channel. The
 * message overload acts only on two specific error texts and leaves the contact and marketing
 * fields alone; the no-message overload always clears those as well.
 */
package com.zalsavio.kukr.utils;

import android.content.Context;

import com.c.a.a.g;
import com.zalsavio.common.utils.AppUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.kukr.activity.LoginActivity;
import com.zalsavio.kukr.bean.LoginBean;

public class ReLogin {

    /**
     * 关于登录、重登陆
     */
    public static void reLogin(Context context, String msg){
        // The first check is an exact match on the expired-session text and the second a substring
        // match on the cache error text; any other message leaves preferences and screens
        // unchanged, and a null msg throws a NullPointerException.
        if(msg.equals("登录状态已失效，请重新登录！") || msg.contains("CacheLoader returned null for key")){
            PreferencesUtils.putString(Constant.LOGIN_password, "");
            PreferencesUtils.putBoolean(Constant.LOGIN_loginIn, false);
            PreferencesUtils.putString(Constant.LOGIN_token, "");
            PreferencesUtils.putString(Constant.LOGIN_avatar, "");
            PreferencesUtils.putString(Constant.LOGIN_name, "");
            PreferencesUtils.putString(Constant.LOGIN_mobile, "");
            PreferencesUtils.putString(Constant.LOGIN_password, "");
            PreferencesUtils.putBoolean(Constant.LOGIN_loginIn, false);
            PreferencesUtils.putString(Constant.LOGIN_staticServerUrl, "");
            PreferencesUtils.putInt(Constant.LOGIN_level, 0);
            //组队邀请链接
            PreferencesUtils.putString(Constant.LOGIN_inviteUrl, "");
            // The stack is cleared before LoginActivity.start, so the newly started login screen
            // is not among the activities being closed.
            ActivityStack.getInstance().popAllActivity();
            LoginActivity.start(context);
        }
    }

    /**
     * Unconditional variant: runs the same clearing and navigation, and also resets the contact
     * account and marketing-platform flag.
     */
    public static void reLogin(Context context){
        PreferencesUtils.putString(Constant.LOGIN_password, "");
        PreferencesUtils.putBoolean(Constant.LOGIN_loginIn, false);
        PreferencesUtils.putString(Constant.LOGIN_token, "");
        PreferencesUtils.putString(Constant.LOGIN_avatar, "");
        PreferencesUtils.putString(Constant.LOGIN_name, "");
        PreferencesUtils.putString(Constant.LOGIN_mobile, "");
        PreferencesUtils.putString(Constant.LOGIN_password, "");
        PreferencesUtils.putBoolean(Constant.LOGIN_loginIn, false);
        PreferencesUtils.putString(Constant.LOGIN_staticServerUrl, "");
        PreferencesUtils.putInt(Constant.LOGIN_level, 0);
        //组队邀请链接
        PreferencesUtils.putString(Constant.LOGIN_inviteUrl, "");
        //联系我们账户
        PreferencesUtils.putString(Constant.LOGIN_contact,"");
        //营销 是否购买营销平台
        PreferencesUtils.putInt(Constant.LOGIN_hasMarketingPlatform,0);
        ActivityStack.getInstance().popAllActivity();
        LoginActivity.start(context);
    }

    /**
     * 登录成功设置
     *
     */
    public static void setUserInfo(Context con, LoginBean loginbean, String password) {
        PreferencesUtils.putString(Constant.LOGIN_token, loginbean.getToken());
        PreferencesUtils.putString(Constant.LOGIN_avatar, loginbean.getAvatar());
        PreferencesUtils.putString(Constant.LOGIN_name, loginbean.getName());
        PreferencesUtils.putString(Constant.LOGIN_mobile, loginbean.getMobile());
        PreferencesUtils.putString(Constant.LOGIN_password, password);
        // The login flag is set true here, the counterpart of the false written by both reLogin
        // overloads.
        PreferencesUtils.putBoolean(Constant.LOGIN_loginIn, true);
        PreferencesUtils.putString(Constant.LOGIN_staticServerUrl, loginbean.getStaticServerUrl());
        PreferencesUtils.putInt(Constant.LOGIN_level, loginbean.getLevel());
        //组队邀请链接
        PreferencesUtils.putString(Constant.LOGIN_inviteUrl, loginbean.getInviteUrl());
        //联系我们账户
        PreferencesUtils.putString(Constant.LOGIN_contact,loginbean.getContact());
        //营销 是否购买营销平台
        PreferencesUtils.putInt(Constant.LOGIN_hasMarketingPlatform,loginbean.getApplyScrm());


        // Level is mirrored into the static Constant.memberType in addition to preferences.
        Constant.memberType = loginbean.getLevel();

        // 按渠道判断当前版本是否处于审核中
        String channelName = g.a(con);
        // A null channel returns early and leaves Constant.status_xm and status_yyb at whatever
        // values they held before.
        if (channelName == null){
            return;
        }else if (channelName.equals(Constant.XM)) {
            //如果版本与小米版本一致，则按照小米审核流程
            if (loginbean.getXiaomiCode() == AppUtils.getAppVersionCode()) {
                // Each channel branch compares that channel's code from the bean with the
                // installed version code, and equal means the build is treated as under review.
                // For example, a bean code of 12 with installed version 12 sets status_xm true,
                // while 11 sets it false.
                Constant.status_xm = true;
            } else {
                Constant.status_xm = false;
            }
        }else if (channelName.equals(Constant.OPPO)){
            //如果版本与OPPO版本一致，则按照审核流程
            if (loginbean.getOppoCode() == AppUtils.getAppVersionCode()) {
                //审核中
                Constant.status_xm = true;
            } else {
                //审核通过或未通过，不进行控制
                Constant.status_xm = false;
            }
            //华为
        }else if (channelName.equals(Constant.HUAWEI)){
            if (loginbean.getHuaweiCode() == AppUtils.getAppVersionCode()) {
                //审核中
                Constant.status_xm = true;
            } else {
                //审核通过或未通过，不进行控制
                Constant.status_xm = false;
            }
            //VIVO
        }else if (channelName.equals(Constant.VIVO)){
            if (loginbean.getVivoCode() == AppUtils.getAppVersionCode()) {
                //审核中
                Constant.status_xm = true;
            } else {
                //审核通过或未通过，不进行控制
                Constant.status_xm = false;
            }
        }else if (channelName.equals(Constant.BAIDU)){
            if (loginbean.getBaiduCode() == AppUtils.getAppVersionCode()) {
                //百度
                Constant.status_xm = true;
            } else {
                //审核通过或未通过，不进行控制
                Constant.status_xm = false;
            }
        }else if (channelName.equals(Constant.MEIZU)){
            if (loginbean.getMeizuCode() == AppUtils.getAppVersionCode()) {
                //审核中
                Constant.status_xm = true;
            } else {
                //审核通过或未通过，不进行控制
                Constant.status_xm = false;
            }
        }else if (channelName.equals(Constant.QIHU)){
            if (loginbean.getQihuCode() == AppUtils.getAppVersionCode()) {
                //审核中
                Constant.status_xm = true;
            } else {
                //审核通过或未通过，不进行控制
                Constant.status_xm = false;
            }
        }else if (channelName.equals(Constant.YYB)){
            // This branch compares the bean's generic getCode and, like every other matched
            // channel, writes status_xm rather than status_yyb.
            if (loginbean.getCode() == AppUtils.getAppVersionCode()) {
                //审核中
                Constant.status_xm = true;
            } else {
                //审核通过或未通过，不进行控制
                Constant.status_xm = false;
            }
        }else {
            // Unrecognised channels clear both flags; this is the only branch that writes
            // status_yyb.
            Constant.status_xm = false;
            Constant.status_yyb = false;
        }
    }
}
