/*
 * A click listener that forwards a click to onSafeClick only when more than intervalMs (1000 ms)
 * has passed since the last forwarded click, and drops the taps in between.
 */
package com.zalsavio.common.function.banner;

import android.view.View;

/**
 * @Description 防止多次点击事件
 */

public abstract class SafeClickListener implements View.OnClickListener{

    private int intervalMs = 1000;

    private long lastClickTime = 0;


    /**
     * 重写点击事件
     * @param v 当前的View
     * */
    @Override
    public void onClick(View v) {

        long currentClickTime = System.currentTimeMillis();

        long elapsedTime = currentClickTime - lastClickTime ;

        // Dropped clicks do not move the window: clicks at 5000, 5800 and 6100 ms fire at 5000 and
        // 6100. The first click fires because lastClickTime starts at 0.
        if (elapsedTime > intervalMs){
            lastClickTime = currentClickTime ;
            //响应点击
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v) ;
}
