/*
 * A FrameLayout that hands every touch event to each of its children in turn, so stacked layers
 * all react to one gesture rather than only the child that would normally consume it.
 */
package com.zalsavio.common.function.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * @Description 将触摸事件分发给所有子 View
 */
public class BGAGuideLinkageLayout extends FrameLayout {
    public BGAGuideLinkageLayout(Context context) {
        super(context);
    }

    public BGAGuideLinkageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGAGuideLinkageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int childCount = getChildCount();
        View view;
        for (int i = 0; i < childCount; i++) {
            view = getChildAt(i);
            try {
                // The event goes to each child unchanged, not offset to the child's position; a
                // child that throws is logged and the remaining children still get the event.
                view.dispatchTouchEvent(ev);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning true claims the gesture, so this layout keeps receiving the following move and
        // up events and relays those too.
        return true;
    }
}
