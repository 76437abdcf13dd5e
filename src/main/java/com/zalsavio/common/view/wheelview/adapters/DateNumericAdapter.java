/*
 * Wheel adapter for a consecutive int range: index 0 is min, the last index is max, and each value
 * is formatted and then suffixed with the label.
 */
package com.zalsavio.common.view.wheelview.adapters;

import android.content.Context;

/**
 * Shows the numbers min..max, formatted (e.g. "%02d") and followed by a label such as 年/月/日.
 */
public class DateNumericAdapter implements WheelViewAdapter {
    private final int min;
    private final int max;
    private final String format;
    private String label = "";

    public DateNumericAdapter(Context context, int min, int max) {
        this(context, min, max, null);
    }

    public DateNumericAdapter(Context context, int min, int max, String format) {
        this.min = min;
        this.max = max;
        this.format = format;
    }

    public void setLabel(String label) {
        // A null label is stored as empty, so the suffix never adds "null".
        this.label = label == null ? "" : label;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive: min 1 and max 12 give 12 items.
        return max - min + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        int value = min + index;
        // For example, min 1, format "%02d", label "月" and index 2 give "03月".
        return (format == null ? Integer.toString(value) : String.format(format, value)) + label;
    }
}
