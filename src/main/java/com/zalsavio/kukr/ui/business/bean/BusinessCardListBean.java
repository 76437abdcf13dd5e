/*
 * Pairs one page of cards with total; nothing here ties total to the size of data.
 */
package com.zalsavio.kukr.ui.business.bean;

import java.util.List;

/**
 * A page of the card marketplace.
 */
public class BusinessCardListBean {

    private List<BusinessCardBean> data;
    private int total;

    public List<BusinessCardBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
