/*
 * Carries either a server task or a local menu row built from a name, a drawable resId and
 * optionally a description and a task type. The server fields (id, icon, logoUrl, prize,
 * finishedAmount, completedStatus) have no constructor or setter here. Only description and flag
 * can change after creation. Being Serializable, an instance can travel as an Intent or Bundle
 * extra.
 */
package com.zalsavio.kukr.bean;

import java.io.Serializable;

/**
 * A task or a fixed menu row (name, description, icon, button text).
 */
public class HomeTaskBean implements Serializable {

    private long id;
    private String name;
    private String description;
    private String taskType;
    private int resId;
    private String icon;
    private String logoUrl;
    private int flag;
    private int prize;
    private int finishedAmount;
    private int completedStatus;

    /**
     * Leaves every field at its default, 0 or null.
     */
    public HomeTaskBean() {
    }

    /**
     * Name and icon only; description and taskType stay null.
     */
    public HomeTaskBean(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public HomeTaskBean(String name, String description, int resId) {
        this.name = name;
        this.description = description;
        this.resId = resId;
    }

    public HomeTaskBean(String name, String description, int resId, String taskType) {
        this.name = name;
        this.description = description;
        this.resId = resId;
        this.taskType = taskType;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTaskType() {
        return taskType;
    }

    public int getResId() {
        return resId;
    }

    public String getIcon() {
        return icon;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getPrize() {
        return prize;
    }

    public int getFinishedAmount() {
        return finishedAmount;
    }

    public int getCompletedStatus() {
        return completedStatus;
    }
}
