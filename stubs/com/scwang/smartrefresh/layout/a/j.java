// Stand-in for SmartRefreshLayout's RefreshLayout (not served), decompiled name a.j: only the members this app calls.
package com.scwang.smartrefresh.layout.a;

public interface j {
    /** finishLoadMoreWithNoMoreData */
    void j();

    /** finishLoadMore(success) */
    void q(boolean success);
}
