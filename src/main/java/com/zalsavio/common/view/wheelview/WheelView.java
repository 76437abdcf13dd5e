/*
 * Draws a column of adapter texts and turns touch input into item changes. Finger moves feed
 * scrollBy, which adds the movement to offset. Each time offset passes a whole item height,
 * scrollBy moves currentItem and tells the changing listeners. On release, a fast drag becomes a
 * Scroller fling and a slow one goes straight to justify. The animation runnable plays both frame
 * by frame through the same scrollBy. A fling ends in justify, and justify ends in
 * finishScrolling, which zeroes offset and tells the scroll listeners.
 */
package com.zalsavio.common.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.zalsavio.common.view.wheelview.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts: the current item sits in the middle between two lines; drag or fling
 * to turn it, and it settles on the nearest item.
 */
public class WheelView extends View {
    /**
     * Text colour inside the middle band; OTHER_COLOR is used for every other text and for both
     * band lines.
     */
    private static final int CENTER_COLOR = 0xFF333333;
    private static final int OTHER_COLOR = 0xFFAAAAAA;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    /**
     * touchSlop is how far a press must move to become a drag; minFling and maxFling bound the
     * release speed in pixels per second.
     */
    private final int touchSlop, minFling, maxFling;
    /**
     * Fixed at 2.2 text sizes; every position, measured size and snap distance is a multiple or
     * fraction of it.
     */
    private final float itemHeight;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private WheelViewAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    /** How far the items are drawn below their rest position, less than one item. */
    private float offset;
    /**
     * scrolling runs from the first drag move until finishScrolling; justifying marks the running
     * animation as the final snap; dragging marks that this gesture has passed touchSlop.
     */
    private boolean scrolling, justifying, dragging;
    private float downY, lastY;
    /**
     * Scroller positions count from 0, so the last one read is kept to turn each frame into a
     * delta for scrollBy.
     */
    private int lastScrollerY;
    private VelocityTracker velocity;

    private final Runnable animation = new Runnable() {
        @Override
        public void run() {
            // Returns without reposting when a new press has force-finished the scroller; that
            // gesture takes over.
            if (!scroller.computeScrollOffset()) {
                return;
            }
            int y = scroller.getCurrY();
            scrollBy(y - lastScrollerY);
            lastScrollerY = y;
            // When the scroller is done, the end of a snap settles the wheel and the end of a
            // fling starts the snap.
            if (!scroller.isFinished()) {
                ViewCompat.postOnAnimation(WheelView.this, this);
            } else if (justifying) {
                finishScrolling();
            } else {
                justify();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
        maxFling = config.getScaledMaximumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        // The text size is in sp, so the item height follows the user's font scale.
        itemHeight = paint.getTextSize() * 2.2f;
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        // A part-item offset belonged to the old items, so it is dropped.
        offset = 0;
        int count = getItemsCount();
        // Pulls the current index into the new range (0 when the adapter is empty); changing
        // listeners hear about the move.
        if (currentItem >= count) {
            setItem(Math.max(0, count - 1));
        }
        // The width depends on the adapter's texts, so layout runs again.
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indexes wrap on a cyclic wheel and are ignored otherwise.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // On a cyclic wheel of 12 items, -1 becomes 11 and 13 becomes 1.
            index = wrap(index, count);
        }
        // Jumps without animation; listeners are told only if the index really changes.
        offset = 0;
        setItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private static int wrap(int index, int count) {
        // Java's % keeps the sign of the dividend, so -1 % 12 is -1; adding count and taking %
        // again gives 11. count must be above 0.
        return ((index % count) + count) % count;
    }

    private void setItem(int index) {
        int old = currentItem;
        if (index == old) {
            return;
        }
        currentItem = index;
        // Iterating a copy lets a listener add listeners while it is being told.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getItemsCount();
        // Only the first and last texts are measured; a wider text between them is not accounted
        // for.
        float textWidth = count == 0 ? 0 : Math.max(paint.measureText(adapter.getItemText(0).toString()),
                paint.measureText(adapter.getItemText(count - 1).toString()));
        // One item height is added as side room. For example, text 50 px wide and an item height
        // of 35 px give 85 px plus padding.
        int width = (int) (textWidth + itemHeight) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight * visibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setColor(OTHER_COLOR);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Shifts from a text's vertical centre to its baseline, so each text is centred on its y.
        float baseline = -(fm.ascent + fm.descent) / 2;
        // One extra item on each side lets texts sliding in from the edge be drawn mid-scroll;
        // with 5 visible items, i runs from -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = wrap(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            // The text whose centre lies in the band gets the centre colour, so the highlight
            // moves before currentItem changes at a whole item height.
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? CENTER_COLOR : OTHER_COLOR);
            canvas.drawText(adapter.getItemText(index).toString(), centerX, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel declines the event, so it goes to the parent.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the vertical drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A press stops any fling or snap in progress, so the wheel can be caught
                // mid-motion; offset is kept.
                scroller.forceFinished(true);
                justifying = false;
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) < touchSlop) {
                    break;
                }
                dragging = true;
                startScrolling();
                // On the first counted move, lastY is still the press point, so the distance
                // inside the slop is not lost.
                scrollBy(event.getY() - lastY);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.computeCurrentVelocity(1000, maxFling);
                int vy = (int) velocity.getYVelocity();
                velocity.recycle();
                velocity = null;
                // A tap or slow drag snaps at once; only a fast drag flings.
                if (dragging && Math.abs(vy) > minFling) {
                    lastScrollerY = 0;
                    // The fling starts at 0 with wide limits. It is stopped by friction, or by
                    // scrollBy at an end of a non-cyclic wheel.
                    scroller.fling(0, 0, 0, vy, 0, 0, -100000, 100000);
                    ViewCompat.postOnAnimation(this, animation);
                } else {
                    justify();
                }
                break;
        }
        return true;
    }

    private void scrollBy(float dy) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        offset += dy;
        // Counts whole item heights passed, truncated toward zero. With an item height of 40,
        // offset 30 plus dy 55 gives 85, so steps is 2: the item two above becomes current and
        // offset drops to 5.
        int steps = (int) (offset / itemHeight);
        if (steps != 0) {
            int target = currentItem - steps;
            if (cyclic) {
                target = wrap(target, count);
                offset -= steps * itemHeight;
            } else {
                // A non-cyclic wheel is clamped to the list, and offset loses only the heights
                // actually moved; the leftover at an end is cleared below.
                target = Math.max(0, Math.min(count - 1, target));
                offset -= (currentItem - target) * itemHeight;
            }
            setItem(target);
        }
        // At the ends of a non-cyclic wheel, the items cannot be pulled past the first downward or
        // past the last upward, and a running fling stops there.
        if (!cyclic && ((currentItem == 0 && offset > 0) || (currentItem == count - 1 && offset < 0))) {
            offset = 0;
            scroller.forceFinished(true);
        }
        invalidate();
    }

    /** Settles on the nearest item. */
    private void justify() {
        // Picks the nearest item. With an item height of 40, offset 25 snaps forward to 40
        // (distance 15), and offset -10 snaps back to 0 (distance 10).
        float target = offset > itemHeight / 2 ? itemHeight : offset < -itemHeight / 2 ? -itemHeight : 0;
        // Rounding away from zero covers the whole distance in integer scroller steps;
        // finishScrolling clears any fraction left over.
        int distance = (int) (target > offset ? Math.ceil(target - offset) : Math.floor(target - offset));
        if (distance == 0) {
            finishScrolling();
            return;
        }
        justifying = true;
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, distance, 200);
        ViewCompat.postOnAnimation(this, animation);
    }

    private void startScrolling() {
        // Only the first move of a scroll notifies the listeners.
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        justifying = false;
        offset = 0;
        invalidate();
        // A snap after a tap with no drag never set scrolling, so no finished call is sent then.
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
