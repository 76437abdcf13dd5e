/*
 * Wraps a ViewPager in a RelativeLayout and feeds it from one page list. Both setData forms build
 * views, and setViews swaps them in with a fresh PagerAdapter, then refreshes the guide views and
 * restarts auto-play. The views list is shared by the adapter, the auto-play task and
 * updateEnterSkip. Auto-play is a self-reposting Runnable that every start removes first, so at
 * most one is ever queued; touch, attach and detach pause or restart it.
 */
package com.zalsavio.common.function.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Image pager after BGABanner: setData with models filled by the adapter or with local images,
 * and setEnterSkipViewIdAndDelegate for a guide. Optional auto-play (off by default)
 * pauses while touched.
 */
public class BGABanner extends RelativeLayout {
    /**
     * Delay in milliseconds, as postDelayed takes it, between auto-play steps and after a touch
     * ends.
     */
    private static final int AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager viewPager;
    private final List<View> views = new ArrayList<>();
    private Adapter adapter;
    private boolean autoPlayAble;
    private float aspectRatio;
    private View enterView, skipView;

    /**
     * Advances one page and wraps around: with 3 pages, page 2 goes to (2 + 1) % 3 = 0. It reposts
     * itself, so it runs until removeCallbacks stops it.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size());
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        try {
            // Replaces ViewPager's private mScroller field by reflection with a FixedSpeedScroller
            // built with 800; if that fails, the trace is printed and the default scroller is
            // kept.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(viewPager, new FixedSpeedScroller(context, 800));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps the enter and skip visibility in step when the user or auto-play changes the page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateEnterSkip();
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes effect at once: true queues the task if there are two or more pages, and false only
     * removes it.
     */
    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        startAutoPlay();
    }

    /**
     * Read only while setData(models, tips) builds pages, so set it first; changing it later does
     * not refill existing pages.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    /** Height = width x ratio; 0 leaves the height to the layout. */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    /** One ImageView per model, filled by the adapter. Tips are not shown. */
    @SuppressWarnings("unchecked")
    public void setData(List<?> models, List<String> tips) {
        List<View> pages = new ArrayList<>();
        // A null list gives an empty banner; without an adapter each page is a blank ImageView.
        for (int i = 0; models != null && i < models.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (adapter != null) {
                adapter.fillBannerItem(this, imageView, models.get(i), i);
            }
            pages.add(imageView);
        }
        setViews(pages);
    }

    /** Local images decoded to the given size. */
    public void setData(BannerImageParams size, ImageView.ScaleType scaleType, int... resIds) {
        List<View> pages = new ArrayList<>();
        for (int resId : resIds) {
            pages.add(BannerUtils.createImageView(getContext(), resId, size, scaleType));
        }
        setViews(pages);
    }

    /**
     * Guide mode: the skip view shows on every page but the last, the enter view on the last; a
     * click on either calls the delegate.
     */
    public void setEnterSkipViewIdAndDelegate(int enterId, int skipId, final GuideDelegate delegate) {
        SafeClickListener click = new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (delegate != null) {
                    delegate.onClickEnterOrSkip();
                }
            }
        };
        // Looked up from the root view, so the ids may belong to views outside this banner; an id
        // that is not found leaves that view null, and it is skipped.
        enterView = getRootView().findViewById(enterId);
        skipView = getRootView().findViewById(skipId);
        if (enterView != null) {
            enterView.setOnClickListener(click);
        }
        if (skipView != null) {
            skipView.setOnClickListener(click);
        }
        updateEnterSkip();
    }

    /**
     * Emptied and refilled in place rather than replaced, because the adapter and the auto-play
     * task read this same field.
     */
    private void setViews(List<View> pages) {
        views.clear();
        views.addAll(pages);
        // A new adapter on every call makes the pager reload all pages from the new list.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = views.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        updateEnterSkip();
        startAutoPlay();
    }

    private void updateEnterSkip() {
        // Last-page test: with 4 pages, page 3 >= 3 counts as last; with no pages, 0 >= -1, so the
        // enter view shows.
        boolean last = viewPager.getCurrentItem() >= views.size() - 1;
        if (enterView != null) {
            enterView.setVisibility(last ? VISIBLE : GONE);
        }
        if (skipView != null) {
            skipView.setVisibility(last ? GONE : VISIBLE);
        }
    }

    private void startAutoPlay() {
        removeCallbacks(autoPlayTask);
        // One page or none never auto-plays.
        if (autoPlayAble && views.size() > 1) {
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A finger down pauses auto-play; up or cancel restarts the full interval, and the event
        // still goes on to the pager.
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(autoPlayTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the task on detach stops it from reposting itself after the view leaves the
        // window.
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0) {
            // Example: width 1080 and ratio 0.5 give an exact height of 540; the cast drops any
            // fraction.
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Fills one page's view with its model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /** Called when the guide's enter or skip view is clicked. */
    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }
}
