/*
 * The contract for per-device notch handling: hasNotch reports a notch, and setNotchFlags adjusts
 * the window for it.
 */
package com.zalsavio.common.function.notch;

import android.content.Context;
import android.view.Window;

public interface NotchAdapter {

    /**
     * 是否有刘海
     */
    boolean hasNotch(Window window);

    /**
     * 设置刘海属性
     */
    void setNotchFlags(Window window, Context context);
}
