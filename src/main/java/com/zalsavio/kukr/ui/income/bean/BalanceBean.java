/*
 * Server answer holding one integer balance in fen, which BalanceDetailsActivity formats for its
 * header.
 */
package com.zalsavio.kukr.ui.income.bean;

/**
 * The cash balance, in fen.
 */
public class BalanceBean {

    private int balance;

    public int getBalance() {
        return balance;
    }
}
