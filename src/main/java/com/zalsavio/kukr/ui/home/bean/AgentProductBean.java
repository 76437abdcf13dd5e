/*
 * Serializable row model for one product. ProductCenterActivity sends its id to the details screen
 * and reads applyStatus: 0 allows an application, 1 only shows a toast.
 */
package com.zalsavio.kukr.ui.home.bean;

import java.io.Serializable;

/**
 * An agent product.
 */
public class AgentProductBean implements Serializable {

    private long id;
    private String name;
    private String summary;
    private String logoUrl;
    private int applyStatus;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getApplyStatus() {
        return applyStatus;
    }
}
