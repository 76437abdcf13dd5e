/*
 * Handles notches through a system property and a Window method found at runtime: hasNotch reads
 * the property through SystemPropertyReader, and setNotchFlags sets three extra window flag bits
 * by reflection.
 */
package com.zalsavio.common.function.notch;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Window;

import com.zalsavio.common.utils.LogUtil;

import java.lang.reflect.Method;

public class MiuiNotchHelper implements NotchAdapter {

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean hasNotch(Window window) {
        String notch = SystemPropertyReader.getInstance().getProperty("ro.miui.notch");
        // Only the exact value "1" counts; a missing property comes back as an empty string and
        // gives false. The window argument is not used.
        return "1".equals(notch);
    }

    @Override
    public void setNotchFlags(Window window, Context context) {
        if (window == null) {
            return;
        }

        // 0x100 0x200 0x400
        int notchExpandFlags = 0x00000100 | 0x00000200 | 0x00000400;
        // addExtraFlags is resolved at runtime. Where the method does not exist, the call is
        // skipped and only logged.
        try {
            Class clazz = Window.class;
            Method method = clazz.getMethod("addExtraFlags", int.class);
            method.invoke(window, notchExpandFlags);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }
}
