/*
 * Details of one product as ProductDetailsActivity shows them. The bean has no id, so that screen
 * keeps the id from its intent; images feeds the horizontal image strip.
 */
package com.zalsavio.kukr.ui.home.bean;

import java.util.List;

/**
 * An agent product with its images.
 */
public class AgentProductDetailsBean {

    private String name;
    private String summary;
    private String logoUrl;
    private List<String> images;
    private int applyStatus;

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public List<String> getImages() {
        return images;
    }

    public int getApplyStatus() {
        return applyStatus;
    }
}
