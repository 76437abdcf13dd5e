// Stand-in for SmartRefreshLayout's RefreshLayout (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishLoadMoreWithNoMoreData();

    void finishLoadMore(boolean success);
}
