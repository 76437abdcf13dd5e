/*
 * A ViewPager whose two touch entry points catch IllegalArgumentException from the base class and
 * report the event as unhandled. Everything else is plain ViewPager behaviour.
 */
package com.zalsavio.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable pages: multi-touch on a page can make ViewPager read a pointer index it no
 * longer has; that event is dropped instead of crashing.
 */
public class ViewPagerFix extends ViewPager {
    public ViewPagerFix(Context context) {
        super(context);
    }

    public ViewPagerFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not take the gesture, so the page keeps getting
            // the event stream.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The event counts as not consumed. Only IllegalArgumentException is caught; any other
            // exception still propagates.
            return false;
        }
    }
}
