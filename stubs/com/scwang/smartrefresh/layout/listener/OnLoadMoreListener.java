// Stand-in for SmartRefreshLayout's OnLoadMoreListener (not served); set through the decompiled d.b_2.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.d.b_2;

public interface OnLoadMoreListener extends b_2 {
    void onLoadMore(RefreshLayout refreshLayout);

    @Override
    default void a(j refreshLayout) {
        onLoadMore((RefreshLayout) refreshLayout);
    }
}
