/*
 * Wraps one image url. The no-argument constructor leaves url null.
 */
package com.zalsavio.kukr.ui.income.bean;

/**
 * An image url in an image grid.
 */
public class TaskDetailsImageBean {

    private String url;

    public TaskDetailsImageBean() {
    }

    public TaskDetailsImageBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
