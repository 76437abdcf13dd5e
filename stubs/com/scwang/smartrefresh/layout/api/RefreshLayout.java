// Stand-in for SmartRefreshLayout's RefreshLayout (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.a.j;

public interface RefreshLayout extends j {
    void finishLoadMoreWithNoMoreData();
}
