/*
 * Adds nothing to ViewPager beyond its two constructors, so it measures and pages exactly as
 * ViewPager does.
 */
package com.zalsavio.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Plain ViewPager; its host sizes it to the page showing.
 */
public class MyViewPager extends ViewPager {
    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
