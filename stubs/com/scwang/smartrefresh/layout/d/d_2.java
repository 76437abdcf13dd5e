// Stand-in for SmartRefreshLayout's OnRefreshListener (not served), decompiled name d.d_2.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.j;

public interface d_2 {
    void a_(j refreshLayout);
}
