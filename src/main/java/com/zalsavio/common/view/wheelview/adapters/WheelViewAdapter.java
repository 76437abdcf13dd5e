/*
 * Source of the item count and texts for a WheelView; indexes run from 0 to the count minus one.
 */
package com.zalsavio.common.view.wheelview.adapters;

/**
 * The texts a WheelView shows.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);
}
