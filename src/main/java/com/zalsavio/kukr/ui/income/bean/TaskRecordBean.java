/*
 * One record of a task the user took part in: record id, task name, status, type, prize and
 * creation time, all read through getters only.
 */
package com.zalsavio.kukr.ui.income.bean;

/**
 * One task the user took part in.
 */
public class TaskRecordBean {

    private long id;
    private String taskName;
    private int status;
    private int type;
    private int prize;
    private long createdAt;

    public long getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getPrize() {
        return prize;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
