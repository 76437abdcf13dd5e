// Stand-in for SmartRefreshLayout 1.1 (not served): a pull past 60dp at the top/bottom of its content calls the listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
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
        // Events still reach the child unchanged, so the content never moves with the finger and
        // no header or footer is shown, unlike SmartRefreshLayout, which drags its content and
        // shows them.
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
            refreshListener.onRefresh(this);
            return true;
        }
        if (dy < 0 && enableLoadMore && !noMoreData && loadMoreListener != null
                && (content == null || !content.canScrollVertically(1))) {
            loading = true;
            loadMoreListener.onLoadMore(this);
            return true;
        }
        return false;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** A finished refresh starts paging afresh. */
    public void finishRefresh() {
        if (refreshing) {
            noMoreData = false;
        }
        refreshing = false;
    }

    public void finishLoadMore() {
        loading = false;
    }

    /**
     * The success flag is ignored here; SmartRefreshLayout shows a failed state in its footer when
     * it is false.
     */
    @Override
    public void finishLoadMore(boolean success) {
        finishLoadMore();
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Decompiled name kept: its real name is not known for sure; this stand-in takes it for setEnableRefresh. */
    public void c(boolean enabled) {
        enableRefresh = enabled;
    }

    /** Decompiled name kept (real name not known for sure): turns off over-scroll/nested-scroll extras, which this stand-in does not have. */
    public void g(boolean enabled) {
    }
}
