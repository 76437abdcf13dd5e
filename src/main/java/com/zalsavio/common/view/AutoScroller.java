/*
 * Runs a repeating main-thread Handler loop that follows the pager's attach state: attaching
 * starts it, detaching stops it, and each run schedules the next.
 */
package com.zalsavio.common.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Turns a ViewPager to its next page every interval ms (back to 0 after the last) while the pager is
 * attached to a window.
 */
public class AutoScroller implements Runnable, View.OnAttachStateChangeListener {
    private final Handler handler;
    private int interval = 3000;
    private ViewPager viewPager;

    public AutoScroller(Context context) {
        // The main looper makes run() change the pager on the UI thread.
        handler = new Handler(context.getMainLooper());
    }

    public void setInterval(int interval) {
        // A new interval takes effect from the next scheduled run.
        this.interval = interval;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnAttachStateChangeListener(this);
        // A pager that is already on screen gets no attach callback, so the loop is started here.
        if (ViewCompat.isAttachedToWindow(viewPager)) {
            onViewAttachedToWindow(viewPager);
        }
    }

    @Override
    public void run() {
        PagerAdapter adapter = viewPager.getAdapter();
        // With one page or none there is nothing to turn to, but the loop keeps ticking, so pages
        // added later start turning. With 3 pages, item 2 goes to (2+1)%3 = 0.
        if (adapter != null && adapter.getCount() > 1) {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
        }
        handler.postDelayed(this, interval);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Removing first keeps repeated attaches from running two loops at once.
        handler.removeCallbacks(this);
        handler.postDelayed(this, interval);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        handler.removeCallbacks(this);
    }
}
