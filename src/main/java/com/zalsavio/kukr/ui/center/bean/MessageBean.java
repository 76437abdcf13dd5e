/*
 * Serializable, read-only holder for one message. Its fields have getters but no setters or
 * constructor, so their values can only come from a mechanism that writes private fields, such as
 * Java deserialization.
 */
package com.zalsavio.kukr.ui.center.bean;

import java.io.Serializable;

/**
 * A message of the user; type 3 is a card exchange.
 */
public class MessageBean implements Serializable {

    private long id;
    private int type;
    private String title;
    private String content;
    private long createdAt;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
