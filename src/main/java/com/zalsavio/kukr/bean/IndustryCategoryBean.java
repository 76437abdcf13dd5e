/*
 * One selectable industry: code and pcode are fixed, and status is the only field that can change.
 */
package com.zalsavio.kukr.bean;

/**
 * An industry; pcode is its parent's code (0 = top level), status marks the selected row.
 */
public class IndustryCategoryBean {

    private String industry;
    private int code;
    private int pcode;
    private boolean status;

    /**
     * pcode is not set here, so it stays 0 and the bean counts as top level.
     */
    public IndustryCategoryBean(String industry, int code) {
        this.industry = industry;
        this.code = code;
    }

    public String getIndustry() {
        return industry;
    }

    public int getCode() {
        return code;
    }

    public int getPcode() {
        return pcode;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
