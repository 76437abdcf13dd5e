/*
 * Holds one post as parsed from the dynamic list endpoints, with its images and its comments
 * nested as CardGuestbookBean entries. Unlike BusinessCardBean it is not Serializable, and only
 * the like status, like count and comment count can change after parsing.
 */
package com.zalsavio.kukr.ui.business.bean;

import java.util.List;

/**
 * A dynamic (post) published from a card, with its likes and comments.
 */
public class BusinessCardDynamicBean {

    private long id;
    private long cardId;
    private String name;
    private String cardAvatar;
    private String industry;
    private String remark;
    private String showTime;
    private int type;
    private int level;
    private int realNameStatus;
    /**
     * These setters let a caller adjust like and comment state on the parsed object. Nothing here
     * keeps commentCount equal to commentList's size or ties thumbUpCount to thumbUpStatus.
     */
    private int thumbUpStatus;
    private int thumbUpCount;
    private int commentCount;
    /**
     * Both lists are returned as held, uncopied and possibly null.
     */
    private List<String> imagesList;
    private List<CardGuestbookBean> commentList;

    public long getId() {
        return id;
    }

    public long getCardId() {
        return cardId;
    }

    public String getName() {
        return name;
    }

    public String getCardAvatar() {
        return cardAvatar;
    }

    public String getIndustry() {
        return industry;
    }

    public String getRemark() {
        return remark;
    }

    public String getShowTime() {
        return showTime;
    }

    public int getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public int getThumbUpStatus() {
        return thumbUpStatus;
    }

    public void setThumbUpStatus(int thumbUpStatus) {
        this.thumbUpStatus = thumbUpStatus;
    }

    public int getThumbUpCount() {
        return thumbUpCount;
    }

    public void setThumbUpCount(int thumbUpCount) {
        this.thumbUpCount = thumbUpCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<String> getImagesList() {
        return imagesList;
    }

    public List<CardGuestbookBean> getCommentList() {
        return commentList;
    }
}
