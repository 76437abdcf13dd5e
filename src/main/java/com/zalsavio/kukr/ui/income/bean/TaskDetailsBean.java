/*
 * A task as loaded for display. It holds its id, the id of the user's record for it, completion
 * status, end time, type, prize and the ordered list of steps.
 */
package com.zalsavio.kukr.ui.income.bean;

import java.util.List;

/**
 * A task with its steps and the user's progress on it.
 */
public class TaskDetailsBean {

    private long id;
    private long taskRecordId;
    private int completedStatus;
    private long endTime;
    private int type;
    private int prize;
    private List<TaskStepBean> taskStepList;

    public long getId() {
        return id;
    }

    public long getTaskRecordId() {
        return taskRecordId;
    }

    public int getCompletedStatus() {
        return completedStatus;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getType() {
        return type;
    }

    public int getPrize() {
        return prize;
    }

    /**
     * Returns the field itself, so edits made to the steps through this list change this bean.
     */
    public List<TaskStepBean> getTaskStepList() {
        return taskStepList;
    }
}
