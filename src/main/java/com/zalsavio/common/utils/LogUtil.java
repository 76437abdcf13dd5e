/*
 * Writes error-level logcat messages under one fixed tag; String.valueOf turns a null message into
 * the text "null".
 */
package com.zalsavio.common.utils;

import android.util.Log;

public final class LogUtil {

    private static final String TAG = "kukr";

    private LogUtil() {
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
