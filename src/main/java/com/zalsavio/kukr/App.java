/*
 * Application entry point that initialises the shared Utils with this application at startup.
 */
package com.zalsavio.kukr;

import android.app.Application;

import com.zalsavio.common.utils.Utils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
