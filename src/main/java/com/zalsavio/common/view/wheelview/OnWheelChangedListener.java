/*
 * Callback for WheelView item changes. oldValue and newValue are item indexes, and they always
 * differ.
 */
package com.zalsavio.common.view.wheelview;

/**
 * Told whenever the wheel's current item changes, while scrolling too.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
