// Stand-in for SmartRefreshLayout 1.1 (not served): a pull past 60dp at the top/bottom of its content calls the listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.d.b_2;
import com.scwang.smartrefresh.layout.d.d_2;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private d_2 refreshListener;
    private b_2 loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;
    private boolean pulled;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulled = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !pulled) {
            pulled = pull(event.getY() - downY);
        }
        super.dispatchTouchEvent(event);
        return true;
    }

    /** dy &gt; 0 pulls down (refresh), dy &lt; 0 pulls up (load more); true when a listener was called. */
    private boolean pull(float dy) {
        if (refreshing || loading || Math.abs(dy) < com.scwang.smartrefresh.layout.e.b_2.a(60)) {
            return false;
        }
        View content = getChildAt(0);
        if (dy > 0 && enableRefresh && refreshListener != null
                && (content == null || !content.canScrollVertically(-1))) {
            refreshing = true;
            refreshListener.a_(this);
            return true;
        }
        if (dy < 0 && enableLoadMore && !noMoreData && loadMoreListener != null
                && (content == null || !content.canScrollVertically(1))) {
            loading = true;
            loadMoreListener.a(this);
            return true;
        }
        return false;
    }

    public void a(d_2 listener) {
        refreshListener = listener;
    }

    public void setOnRefreshListener(d_2 listener) {
        a(listener);
    }

    public void a(b_2 listener) {
        loadMoreListener = listener;
    }

    public void setOnLoadMoreListener(b_2 listener) {
        a(listener);
    }

    /** finishRefresh: a finished refresh starts paging afresh. */
    public void g() {
        if (refreshing) {
            noMoreData = false;
        }
        refreshing = false;
    }

    public void finishRefresh() {
        g();
    }

    /** finishLoadMore */
    public void h() {
        loading = false;
    }

    public void finishLoadMore() {
        h();
    }

    @Override
    public void q(boolean success) {
        h();
    }

    @Override
    public void j() {
        loading = false;
        noMoreData = true;
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        j();
    }

    /** setNoMoreData */
    public void j(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /** setEnableLoadMore */
    public void b(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        b(enabled);
    }

    /** setEnableRefresh */
    public void c(boolean enabled) {
        enableRefresh = enabled;
    }

    /** Turns off over-scroll/nested-scroll extras, which this stand-in does not have. */
    public void g(boolean enabled) {
    }
}
