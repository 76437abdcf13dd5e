/*
 * Holds one entry from the like and view record pages; it has no setters and, being Serializable,
 * can be written out whole.
 */
package com.zalsavio.kukr.ui.business.bean;

import java.io.Serializable;

/**
 * One record of a card being viewed, liked or exchanged.
 */
public class BusinessCardInteractionBean implements Serializable {

    private long id;
    private long createdAt;
    private String content;
    private int isShow;

    public long getId() {
        return id;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getContent() {
        return content;
    }

    public int getIsShow() {
        return isShow;
    }
}
