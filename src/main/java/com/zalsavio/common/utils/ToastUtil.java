/*
 * Shows a short toast from any thread, with the Application from Utils as its context.
 */
package com.zalsavio.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(final String msg) {
        // Off the main thread the call posts itself to the main looper and runs again there,
        // because toasts need a looper thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(msg);
                }
            });
            return;
        }
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
