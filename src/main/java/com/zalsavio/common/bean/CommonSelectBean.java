/*
 * Mutable entry for choice lists, flipped through setSelect; nothing here keeps other entries in
 * step, so single choice must be enforced by whoever owns the list.
 */
package com.zalsavio.common.bean;

/**
 * A selectable list entry: text, an optional icon and its selected flag.
 */
public class CommonSelectBean {
    private boolean select;
    private String value;
    private int resId;

    public CommonSelectBean() {
    }

    /**
     * Leaves resId at 0.
     */
    public CommonSelectBean(boolean select, String value) {
        this.select = select;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
