/*
 * Holds the Application passed to init for the other utilities; getApp throws
 * IllegalStateException until init has run, so init must come before any of them.
 */
package com.zalsavio.common.utils;

import android.app.Application;

public final class Utils {

    private static Application app;

    private Utils() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        if (app == null) {
            throw new IllegalStateException("Utils.init(Application) has not been called");
        }
        return app;
    }
}
