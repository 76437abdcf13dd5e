/*
 * Adds a setData entry point to the inherited image grid adapter.
 */
package com.zalsavio.kukr.ui.business.adapter;

import com.zalsavio.kukr.ui.income.bean.TaskDetailsImageBean;

import java.util.List;

/**
 * ProductAddActivity's image grid: TaskImageAdapter's grid, refilled through setData.
 */
public class ImageAdapter extends TaskImageAdapter {

    /**
     * Passes the list straight to the inherited setNewData.
     */
    public void setData(List<TaskDetailsImageBean> data) {
        setNewData(data);
    }
}
