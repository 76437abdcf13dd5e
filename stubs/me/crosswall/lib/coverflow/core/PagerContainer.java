// Stand-in for coverflow's PagerContainer (not served): a FrameLayout around a ViewPager that also takes the swipes on the side covers.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class PagerContainer extends FrameLayout {

    private ViewPager pager;

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getViewPager();
    }

    /**
     * Takes the first ViewPager child found, or adds a full-size one, where the library requires
     * its first child to be a ViewPager and throws otherwise.
     */
    public ViewPager getViewPager() {
        if (pager == null) {
            for (int i = 0; i < getChildCount() && pager == null; i++) {
                if (getChildAt(i) instanceof ViewPager) {
                    pager = (ViewPager) getChildAt(i);
                }
            }
            if (pager == null) {
                pager = new ViewPager(getContext());
                addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            pager.setClipChildren(false);
        }
        return pager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewPager vp = getViewPager();
        event.offsetLocation(-vp.getLeft(), -vp.getTop());
        return vp.dispatchTouchEvent(event);
    }
}
