/*
 * Pairs a tab title with an optional drawable resource id and an icon status flag. The three
 * constructors set the title alone, the title with resId, or the title with iconStatus. When a
 * value is not given, resId stays 0 and iconStatus stays false.
 */
package com.zalsavio.common.bean;

/**
 * 封装tabLayout文字+图片样式
 */
public class TabIconBean {

    private String title;
    private int resId;
    private boolean iconStatus = false;

    public TabIconBean(String title) {

        this.title = title;
    }

    public TabIconBean(String title, int resId) {

        this.title = title;
        this.resId = resId;
    }

    public TabIconBean(String title, boolean iconStatus) {

        this.title = title;
        this.iconStatus = iconStatus;
    }

    public boolean isIconStatus() {

        return iconStatus;
    }

    public void setIconStatus(boolean iconStatus) {

        this.iconStatus = iconStatus;
    }

    public String getTitle() {

        return title;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    public int getResId() {

        return resId;
    }

    public void setResId(int resId) {

        this.resId = resId;
    }
}
