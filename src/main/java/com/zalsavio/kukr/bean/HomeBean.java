/*
 * Holds the home screen's data as private fields with plain getters and setters and no logic of
 * its own. The data covers counters, integer status flags, a card-exchange message with its
 * status, and two lists of task and product beans. The class implements Serializable, so writing
 * it with Java serialization also writes both lists, and their elements must be serializable too
 * or writing fails.
 */
package com.zalsavio.kukr.bean;

import com.zalsavio.kukr.ui.home.bean.AgentProductBean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 首页
 */


public class HomeBean implements Serializable {

    /**
     * Unset int fields read as 0, so a real 0 cannot be told apart from a value that was never
     * filled in.
     */
    private int activityStatus;
    private int countSeeMe;
    private int countFavoriteMe;
    /**
     * Flags such as this one are plain ints, not booleans, so callers compare them against
     * numbers.
     */
    private int isSeeMe;
    private int isFavoriteMe;
    private int isCheckin;
    private int checkinDays;
    private int cardExChangeMessageStatus;
    private String cardExChangeMessage;
    /**
     * Both lists stay null until set. The getters return the stored list itself, so callers must
     * check for null, and any change they make to a list alters this bean.
     */
    private List<HomeTaskBean> taskList;
    private List<AgentProductBean> productList;

    public int getCheckinDays() {
        return checkinDays;
    }

    public void setCheckinDays(int checkinDays) {
        this.checkinDays = checkinDays;
    }

    public int getIsCheckin() {
        return isCheckin;
    }

    public void setIsCheckin(int isCheckin) {
        this.isCheckin = isCheckin;
    }

    public int getCountSeeMe() {
        return countSeeMe;
    }

    public void setCountSeeMe(int countSeeMe) {
        this.countSeeMe = countSeeMe;
    }

    public int getCardExChangeMessageStatus() {
        return cardExChangeMessageStatus;
    }

    public void setCardExChangeMessageStatus(int cardExChangeMessageStatus) {
        this.cardExChangeMessageStatus = cardExChangeMessageStatus;
    }

    public String getCardExChangeMessage() {
        return cardExChangeMessage;
    }

    public void setCardExChangeMessage(String cardExChangeMessage) {
        this.cardExChangeMessage = cardExChangeMessage;
    }

    public int getCountFavoriteMe() {
        return countFavoriteMe;
    }

    public void setCountFavoriteMe(int countFavoriteMe) {
        this.countFavoriteMe = countFavoriteMe;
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

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public List<HomeTaskBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<HomeTaskBean> taskList) {
        this.taskList = taskList;
    }

    public List<AgentProductBean> getProductList() {
        return productList;
    }

    public void setProductList(List<AgentProductBean> productList) {
        this.productList = productList;
    }
}
