/*
 * Content and menu children sit side by side in one row, and the menu is revealed by scrolling
 * this view sideways, from scrollX 0 (closed) to menuWidth (fully open). onInterceptTouchEvent
 * records the down point and takes over the gesture once a sideways drag passes the touch slop;
 * onTouchEvent then follows the finger and, on release, animates open or closed. The static
 * openMenu holds the open row, so the next down on another row can close it.
 */
package com.zalsavio.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row whose first child is the content and whose other children form a menu (e.g. delete) to
 * its right, revealed by swiping left. One row is open at a time: touching another row, tapping
 * the open row's content or rebinding it (setSwipeEnable) closes it.
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Static, so every row shares it; it is cleared on detach so a removed row is not kept as the
     * open one.
     */
    private static SwipeMenuLayout openMenu;

    private final int touchSlop;
    private boolean swipeEnable = true;
    private int menuWidth;
    /**
     * downX and downY are the down point for the slop checks; lastX is the previous move position
     * for scrolling step by step.
     */
    private float downX, downY, lastX;
    private boolean dragging;
    /**
     * Any running animation is cancelled before a new one starts or the row snaps closed, so two
     * animations never compete.
     */
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Always snaps the row closed with no animation; disabling only blocks new drags.
     */
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(0, 0);
        if (openMenu == this) {
            openMenu = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // The content decides the row's size; measureChild applies the content's layout params and
        // this view's padding.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Menus take their own layout width (fixed or their content width) and exactly the row
            // height; menuWidth is their sum, so two 80 px buttons give 160.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content spans the row's full width at x 0 and the menus follow past the right
            // edge, so they show only once the row is scrolled.
            int w = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(x, 0, x + w, getMeasuredHeight());
            x += w;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Drag state is reset on every down, so nothing carries over from the previous
                // gesture.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (openMenu != null && openMenu != this) {
                    // A down on any other row starts closing the open one, while this row still
                    // handles its own gesture.
                    openMenu.smoothScrollTo(0);
                }
                // a tap on the content of an open row only closes it
                return getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                // Once startDrag sees a sideways swipe, the move is intercepted and the child
                // under the finger gets ACTION_CANCEL.
                return startDrag(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moves also arrive here when no child took the down, so startDrag is tried again
                // for such rows.
                if (dragging || startDrag(ev)) {
                    // Scrolls by the finger's travel since the last event: a finger moving 30 px
                    // left raises scrollX by 30, clamped to 0..menuWidth.
                    int x = getScrollX() - (int) (ev.getX() - lastX);
                    scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                    lastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing past half the menu opens it fully, otherwise it closes: with menuWidth
                // 160, scrollX 90 opens and 70 closes. A release without a drag, such as the
                // intercepted tap on open content, always closes.
                smoothScrollTo(dragging && getScrollX() > menuWidth / 2 ? menuWidth : 0);
                dragging = false;
                break;
        }
        // Always consumes the event, so the rest of the gesture keeps coming here.
        return true;
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // A drag starts once sideways travel exceeds both the touch slop and the vertical travel:
        // with slop 8, dx 12 and dy 5 start it, while dx 12 and dy 15 leave the gesture to the
        // parent.
        if (!dragging && swipeEnable && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            dragging = true;
            // Resetting lastX here keeps the slop distance from being applied as a sudden jump.
            lastX = ev.getX();
            // Stops a parent list from taking the gesture over as a vertical scroll.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    private void smoothScrollTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        // Opening claims openMenu, closing releases it if this row holds it, and closing any other
        // row leaves it alone.
        openMenu = target > 0 ? this : openMenu == this ? null : openMenu;
        // Animates over 200 ms from the current scroll position to the target.
        animator = ValueAnimator.ofInt(getScrollX(), target).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached row stops being the open one, so the next down does not try to close it.
        if (openMenu == this) {
            openMenu = null;
        }
        super.onDetachedFromWindow();
    }
}
