/*
 * Plain holder for one article's list and detail data. tags is a single string rather than a list,
 * and viewCount is an int that is only read through its getter.
 */
package com.zalsavio.kukr.ui.home.bean;

/**
 * A marketing academy article.
 */
public class MarketingAccdemyBean {

    private long id;
    private String title;
    private String summary;
    private String tags;
    private String imageUrl;
    private String content;
    private int viewCount;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getTags() {
        return tags;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContent() {
        return content;
    }

    public int getViewCount() {
        return viewCount;
    }
}
