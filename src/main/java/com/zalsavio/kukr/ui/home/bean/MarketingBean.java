/*
 * Serializable material record, so it can travel in an Intent as a Serializable extra. cover is a
 * separate image url, kept apart from url.
 */
package com.zalsavio.kukr.ui.home.bean;

import java.io.Serializable;

/**
 * A marketing material (poster, leaflet, brochure, video); type 0 means url is the image itself.
 */
public class MarketingBean implements Serializable {

    private long id;
    private int type;
    private String title;
    private String url;
    private String cover;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }
}
