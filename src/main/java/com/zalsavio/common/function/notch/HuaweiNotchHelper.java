/*
 * Handles notches through vendor classes reached by reflection. hasNotch asks a vendor utility
 * once and caches the answer. setNotchFlags wraps the window's layout params in a vendor class and
 * adds one fixed flag through it. Both catch every failure and only log it, so where these classes
 * are absent hasNotch reports false.
 */
package com.zalsavio.common.function.notch;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Window;
import android.view.WindowManager;

import com.zalsavio.common.utils.LogUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class HuaweiNotchHelper implements NotchAdapter {

    /**
     * Once notchChecked is true, hasNotch returns hasNotchCached without any reflection.
     */
    private boolean notchChecked = false;
    private boolean hasNotchCached = false;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean hasNotch(Window window) {
        if (notchChecked) return hasNotchCached;
        // The outer catch also takes Errors, such as linkage failures, that the inner Exception
        // handler lets through.
        try {
            try {
                Class<?> hwNotchSizeUtil = window.getContext().getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method hasNotch = hwNotchSizeUtil.getMethod("hasNotchInScreen");
                notchChecked = true;
                hasNotchCached = (boolean) hasNotch.invoke(hwNotchSizeUtil);
            } catch (ClassNotFoundException e) {
                LogUtil.e("hasNotchInScreen ClassNotFoundException");
            } catch (NoSuchMethodException e) {
                LogUtil.e("hasNotchInScreen NoSuchMethodException");
            } catch (Exception e) {
                LogUtil.e("hasNotchInScreen Exception");
            }
        } catch (Throwable ignored) {
            // 忽略反射过程中的其他错误
        }
        // Set even when the lookup failed, so a failed first attempt makes every later call return
        // false; a null window also ends here through the caught exception.
        notchChecked = true;
        return hasNotchCached;
    }

    @Override
    public void setNotchFlags(Window window, Context context) {
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();

        try {
            Class<?> layoutParamsExCla = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsExCla.getConstructor(WindowManager.LayoutParams.class);
            // The wrapper is built around the window's own attributes object, and the flag is
            // added through that wrapper.
            Object layoutParamsExObj = con.newInstance(layoutParams);
            Method method = layoutParamsExCla.getMethod("addHwFlags", int.class);
            // 刘海区域显示标志
            method.invoke(layoutParamsExObj, 0x00010000);
        } catch (Exception e) {
            LogUtil.e("exception:" + e.getMessage());
        }
    }
}
