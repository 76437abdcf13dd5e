// Stand-in for SmartRefreshLayout's OnLoadMoreListener (not served), decompiled name d.b_2.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.j;

public interface b_2 {
    void a(j refreshLayout);
}
