/*
 * Carries what ClueContract.View2.showClueInfo receives: an unread-exchange flag, the text of the
 * latest exchange message, and two int flags for being viewed and being saved. Each value is
 * stored and returned unchanged by its getter and setter.
 */
package com.zalsavio.kukr.ui.business.bean;

import java.io.Serializable;

public class OpportunitiesCluesBean implements Serializable {

    private int cardExChangeMessageStatus;//是否有未读的名片交换申请（0:没有未读消息 1:有未读消息）
    private String cardExChangeMessage;//最新一封未读或者已读消息
    /**
     * Stored as an int rather than a boolean, so any code the server sends passes through
     * unchecked, and an unset value reads as 0.
     */
    private int isSeeMe;//是否有人浏览过我的名片
    private int isFavoriteMe;//是否有人收藏过我的名片


    public int getCardExChangeMessageStatus() {
        return cardExChangeMessageStatus;
    }

    public void setCardExChangeMessageStatus(int cardExChangeMessageStatus) {
        this.cardExChangeMessageStatus = cardExChangeMessageStatus;
    }

    /**
     * Returns null if setCardExChangeMessage never ran.
     */
    public String getCardExChangeMessage() {
        return cardExChangeMessage;
    }

    public void setCardExChangeMessage(String cardExChangeMessage) {
        this.cardExChangeMessage = cardExChangeMessage;
    }

    public int getIsSeeMe() {
        return isSeeMe;
    }

    public void setIsSeeMe(int isSeeMe) {
        this.isSeeMe = isSeeMe;
    }

    public int getIsFavoriteMe() {
        return isFavoriteMe;
    }

    public void setIsFavoriteMe(int isFavoriteMe) {
        this.isFavoriteMe = isFavoriteMe;
    }
}
