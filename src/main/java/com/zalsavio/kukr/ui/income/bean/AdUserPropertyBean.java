/*
 * Holds the name of one ad-targetable user property, read through getName.
 */
package com.zalsavio.kukr.ui.income.bean;

/**
 * A user property an ad can target.
 */
public class AdUserPropertyBean {

    private String name;

    public String getName() {
        return name;
    }
}
