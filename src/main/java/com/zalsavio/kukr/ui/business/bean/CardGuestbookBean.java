/*
 * Holds one comment as nested in a dynamic's commentList; all its fields are read-only.
 */
package com.zalsavio.kukr.ui.business.bean;

/**
 * A comment on a dynamic; isReply 1 when it answers toUserName.
 */
public class CardGuestbookBean {

    private long id;
    /**
     * uid is separate from id, and isOwn and isReply are plain ints whose codes come from the
     * server.
     */
    private long uid;
    private String userName;
    private String toUserName;
    private String content;
    private int isOwn;
    private int isReply;

    public long getId() {
        return id;
    }

    public long getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getToUserName() {
        return toUserName;
    }

    public String getContent() {
        return content;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public int getIsReply() {
        return isReply;
    }
}
