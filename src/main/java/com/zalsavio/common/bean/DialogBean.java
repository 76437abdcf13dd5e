/*
 * Value object built in one step by the three-argument constructor; postionRigth has no setter, so
 * it stays 0 when the no-argument constructor is used.
 */
package com.zalsavio.common.bean;

/**
 * A picker result: the chosen text with its index (and, for two-level pickers, the child index).
 */
public class DialogBean {
    private int postion;
    private int postionRigth;
    private String value;

    public DialogBean() {
    }

    /**
     * The argument order is index, child index, text.
     */
    public DialogBean(int postion, int postionRigth, String value) {
        this.postion = postion;
        this.postionRigth = postionRigth;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getPostionRigth() {
        return postionRigth;
    }
}
