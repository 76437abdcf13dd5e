/*
 * Reads this app's own PackageInfo for its version; the lookup runs again on every call, and null
 * means the package was not found.
 */
package com.zalsavio.common.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppUtils {

    private AppUtils() {
    }

    private static PackageInfo packageInfo() {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(Utils.getApp().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getAppVersionCode() {
        PackageInfo pi = packageInfo();
        // Falls back to -1 for the code and to an empty string for the name, so callers never get
        // null.
        return pi == null ? -1 : pi.versionCode;
    }

    public static String getAppVersionName() {
        PackageInfo pi = packageInfo();
        return pi == null || pi.versionName == null ? "" : pi.versionName;
    }

    public static AppInfo getAppInfo() {
        // Carries only the version name.
        return new AppInfo(getAppVersionName());
    }

    public static class AppInfo {

        private final String versionName;

        AppInfo(String versionName) {
            this.versionName = versionName;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
