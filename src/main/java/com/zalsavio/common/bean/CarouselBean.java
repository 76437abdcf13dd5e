/*
 * A page holds either a local image or a remote one; imgId stays 0 and the URLs stay null when
 * unset, so readers must check which one is present.
 */
package com.zalsavio.common.bean;

/**
 * One carousel page: a local image id, or an image URL with an optional link.
 */
public class CarouselBean {
    private int imgId;
    private String imgUrl;
    private String linkUrl;

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
