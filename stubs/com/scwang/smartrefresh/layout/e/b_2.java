// Stand-in for SmartRefreshLayout's SmartUtil (not served), decompiled name e.b_2.
package com.scwang.smartrefresh.layout.e;

import android.content.res.Resources;

public final class b_2 {
    private b_2() {
    }

    /** dp2px */
    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
