/*
 * Uses the same row shape as CustomerSearchIndividualBean, but holds CustomerListBean entries so
 * customers can be listed under section headers.
 */
package com.zalsavio.kukr.ui.home.bean;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class CustomerSearchUserInfoBean extends SectionMultiEntity<CustomerListBean> {

    private int resid;
    private int itemType;

    private CustomerListBean video;

    public CustomerSearchUserInfoBean(boolean isHeader, String header, int resid) {
        super(isHeader, header);
        this.resid = resid;
    }
    /**
     * Header without a resource id, so resid and itemType both stay 0.
     */
    public CustomerSearchUserInfoBean(boolean isHeader, String header) {
        super(isHeader, header);
    }
    /**
     * Item row. getVideo returns this customer entry, and resid stays 0.
     */
    public CustomerSearchUserInfoBean(int type, CustomerListBean video) {
        super(video);
        this.video = video;
        this.itemType=type;
    }

    public int getResid() {
        return resid;
    }


    public CustomerListBean getVideo() {
        return video;
    }

    public int getItemType() {
        return itemType;
    }
}
