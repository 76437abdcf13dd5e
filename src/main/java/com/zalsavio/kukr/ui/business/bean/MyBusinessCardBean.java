/*
 * Holds the figures that MyCardContract.View2.showMyCardInfo receives: one default card, three
 * counters, a card count and a real-name status code, each kept and returned unchanged by a plain
 * getter and setter pair.
 */
package com.zalsavio.kukr.ui.business.bean;

import java.io.Serializable;

public class MyBusinessCardBean implements Serializable{
    /**
     * Null until setDefaultCard runs. Serializing this bean also serializes the referenced
     * BusinessCardBean, so Java serialization throws NotSerializableException if that object is
     * not serializable.
     */
    private BusinessCardBean defaultCard;

    /**
     * Like the other int fields, this is never null: an unset value reads as 0.
     */
    private int myCardCount;
    private int favoriteCount;//收藏的名片个数
    private int seeCount;//浏览过我的名片的个数
    private int exchangeCount;//互相交换过名片的个数
    private int realNameStatus;//是否实名认证，0：否；1：是，1是通过的，-1审核中,

    public BusinessCardBean getDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(BusinessCardBean defaultCard) {
        this.defaultCard = defaultCard;
    }

    public int getMyCardCount() {
        return myCardCount;
    }

    public void setMyCardCount(int myCardCount) {
        this.myCardCount = myCardCount;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(int realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public int getSeeCount() {
        return seeCount;
    }

    public void setSeeCount(int seeCount) {
        this.seeCount = seeCount;
    }

    public int getExchangeCount() {
        return exchangeCount;
    }

    public void setExchangeCount(int exchangeCount) {
        this.exchangeCount = exchangeCount;
    }
}
