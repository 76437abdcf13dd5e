/*
 * One entry of the balance history: kind of change, amount in fen, text and creation time, all
 * read only through getters.
 */
package com.zalsavio.kukr.ui.income.bean;

/**
 * One cash balance change (amount in fen).
 */
public class BalanceDetailsBean {

    private int type;
    private int amount;
    private String description;
    private long createdAt;

    public int getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
