/*
 * Serializable record of a user's card settings, with plain accessors that store and return values
 * unchanged.
 */
package com.zalsavio.kukr.ui.center.bean;

import java.io.Serializable;

public class CardSetBean implements Serializable {

    /**
     * Both timestamps stay as raw strings; nothing here parses or checks their format.
     */
    private String createdAt;
    /**
     * The remind and is- fields are plain ints used as flags; nothing here limits them to 0 or 1,
     * and an unset one reads as 0.
     */
    private int dynamicRemind;
    /**
     * id and uid are longs and read as 0 when never set, so 0 cannot be told apart from a missing
     * value here.
     */
    private long id;
    private int isExchange;
    private int isMobile;
    private int isShare;
    private long uid;
    private int updateRemind;
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getDynamicRemind() {
        return dynamicRemind;
    }

    public void setDynamicRemind(int dynamicRemind) {
        this.dynamicRemind = dynamicRemind;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsExchange() {
        return isExchange;
    }

    public void setIsExchange(int isExchange) {
        this.isExchange = isExchange;
    }

    public int getIsMobile() {
        return isMobile;
    }

    public void setIsMobile(int isMobile) {
        this.isMobile = isMobile;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getUpdateRemind() {
        return updateRemind;
    }

    public void setUpdateRemind(int updateRemind) {
        this.updateRemind = updateRemind;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
