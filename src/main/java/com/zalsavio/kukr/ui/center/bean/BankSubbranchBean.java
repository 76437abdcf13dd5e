/*
 * Holds one getBankSubbranches entry: two read-only strings, with bankNumber kept as text.
 */
package com.zalsavio.kukr.ui.center.bean;

/**
 * A bank branch.
 */
public class BankSubbranchBean {

    private String bankName;
    private String bankNumber;

    public String getBankName() {
        return bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }
}
