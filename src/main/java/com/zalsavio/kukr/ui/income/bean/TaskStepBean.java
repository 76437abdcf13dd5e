/*
 * One step of a task. Unlike the other beans it has setters for value and valueList, so an answer
 * can be written into the step object as a single value or as a list of values.
 */
package com.zalsavio.kukr.ui.income.bean;

import java.util.List;

/**
 * One step of a task: type 1 images, 2 link, 3 image upload, 4 text.
 */
public class TaskStepBean {

    private long id;
    private int type;
    private String description;
    private String remark;
    private String value;
    private List<String> valueList;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getRemark() {
        return remark;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<String> getValueList() {
        return valueList;
    }

    public void setValueList(List<String> valueList) {
        // Keeps the list it is given, so later changes to that list show up here.
        this.valueList = valueList;
    }
}
