/*
 * Serializable customer record. CustomerSearchAdapter shows only userName and avatar; the
 * location, industry, property and mobile fields are carried as plain strings and never checked
 * here.
 */
package com.zalsavio.kukr.ui.home.bean;

import java.io.Serializable;

/**
 * A customer (user) found by the customer search.
 */
public class CustomerListBean implements Serializable {

    /**
     * A primitive long, so an id that is never set reads as 0.
     */
    private long id;
    private String userName;
    private String avatar;
    private String property;
    private String industry;
    private String province;
    private String city;
    private String area;
    private String userMobile;

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getProperty() {
        return property;
    }

    public String getIndustry() {
        return industry;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getUserMobile() {
        return userMobile;
    }
}
