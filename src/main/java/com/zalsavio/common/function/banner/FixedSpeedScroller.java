/*
 * A Scroller that runs every scroll for the duration given at construction. It replaces both the
 * default duration and any duration a caller passes, so every programmatic scroll moves over the
 * same fixed time.
 */
package com.zalsavio.common.function.banner;

import android.content.Context;
import android.widget.Scroller;

/**
 * @Description 固定滚动速度插值器
 */
public class FixedSpeedScroller extends Scroller {
    private int duration = 1000;
    public FixedSpeedScroller(Context context, int duration) {
        super(context);

        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration argument is ignored in favour of the configured one.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
