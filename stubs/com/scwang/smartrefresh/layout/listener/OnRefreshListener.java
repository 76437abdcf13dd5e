// Stand-in for SmartRefreshLayout's OnRefreshListener (not served); set through the decompiled d.d_2.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.d.d_2;

public interface OnRefreshListener extends d_2 {
    void onRefresh(RefreshLayout refreshLayout);

    @Override
    default void a_(j refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }
}
