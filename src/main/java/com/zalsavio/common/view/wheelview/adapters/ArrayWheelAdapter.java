/*
 * Wheel adapter over a fixed array. A null array counts as empty, and each text is String.valueOf
 * of the item, so a null item shows as "null".
 */
package com.zalsavio.common.view.wheelview.adapters;

import android.content.Context;

/**
 * Shows the items of an array as text.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
