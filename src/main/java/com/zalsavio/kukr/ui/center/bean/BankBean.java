/*
 * Holds one entry of the bank list page, read-only; its id is a long, the type deleteBank expects.
 */
package com.zalsavio.kukr.ui.center.bean;

/**
 * A bank card of the user.
 */
public class BankBean {

    private long id;
    private int status;
    private String bankName;
    private String bankType;
    private String accountNo;

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankType() {
        return bankType;
    }

    public String getAccountNo() {
        return accountNo;
    }
}
