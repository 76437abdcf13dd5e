/*
 * One ranking entry with status, type, user name and city. The shown code only reads these values
 * and never sets them.
 */
package com.zalsavio.kukr.ui.income.bean;

/**
 * One row of the income ranking.
 */
public class IncomeRankingBean {

    private int status;
    private int type;
    private String userName;
    private String city;

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getCity() {
        return city;
    }
}
