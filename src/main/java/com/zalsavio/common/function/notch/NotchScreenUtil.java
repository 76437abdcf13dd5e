/*
 * One process-wide instance, created lazily under a lock, picks its vendor helper once from
 * RomChecker. The first matching check wins, and if none matches the helper stays null. Both
 * methods prefer the platform cutout API and fall back to that helper.
 */
package com.zalsavio.common.function.notch;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Notch check and layout for a window: the platform cutout API from Android 9, before that the
 * vendor helper for Huawei, MIUI or vivo (Android 8 only; older devices have no notch).
 */
public class NotchScreenUtil {
    private static NotchScreenUtil instance;
    private NotchAdapter adapter;

    public static synchronized NotchScreenUtil getInstance() {
        if (instance == null) {
            instance = new NotchScreenUtil();
        }
        return instance;
    }

    private NotchScreenUtil() {
        RomChecker rom = RomChecker.getInstance();
        if (rom.isHuaweiDevice()) {
            adapter = new HuaweiNotchHelper();
        } else if (rom.isMiuiDevice()) {
            adapter = new MiuiNotchHelper();
        } else if (rom.isVivoDevice()) {
            adapter = new FtFeatureNotchHelper();
        }
    }

    public boolean isNotchScreen(Window window) {
        if (window == null) {
            return false;
        }
        // On Android 9 and up, the insets are null until the decor view is attached, so asking too
        // early returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            View decor = window.getDecorView();
            WindowInsets insets = decor.getRootWindowInsets();
            return insets != null && insets.getDisplayCutout() != null;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && adapter != null && adapter.hasNotch(window);
    }

    /** Lets the window lay out into the notch area. */
    public void adaptNotch(Window window, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Short-edge mode lets content extend into a cutout on the short edges of the screen;
            // the changed params take effect only through setAttributes.
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        } else if (adapter != null) {
            adapter.setNotchFlags(window, context);
        }
    }
}
