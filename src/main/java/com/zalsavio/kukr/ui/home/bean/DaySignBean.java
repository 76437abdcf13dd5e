/*
 * Holds the day-sign state that DaySignPresenter.loadDaySign delivers: rewards, a day count, a
 * checked flag and a list of HomeTaskBean tasks.
 */
package com.zalsavio.kukr.ui.home.bean;

import com.zalsavio.kukr.bean.HomeTaskBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class DaySignBean implements Serializable {

    /**
     * prize 当日签到所得奖励
     * prizeMap 连续签到获得奖励
     */
    private int prize;
    /**
     * Keys are String and values are Integer. This is null if never set, so callers must check it
     * before iterating.
     */
    private Map<String, Integer> prizeMap;

    /**
     * The int fields and the boolean default to 0 and false when the server does not set them.
     */
    private int days;
    private boolean hasChecked;

    /**
     * Null until set, not an empty list.
     */
    private List<HomeTaskBean> taskList;

    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public Map<String, Integer> getPrizeMap() {
        return prizeMap;
    }

    public void setPrizeMap(Map<String, Integer> prizeMap) {
        this.prizeMap = prizeMap;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public boolean isHasChecked() {
        return hasChecked;
    }

    public void setHasChecked(boolean hasChecked) {
        this.hasChecked = hasChecked;
    }

    public List<HomeTaskBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<HomeTaskBean> taskList) {
        this.taskList = taskList;
    }
}
