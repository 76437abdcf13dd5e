/*
 * Wraps a BusinessCardBean as one row of a sectioned, multi-type list. Header rows carry a title
 * and, optionally, a resource id. Item rows carry the card and a view type.
 */
package com.zalsavio.kukr.ui.home.bean;

import com.chad.library.adapter.base.entity.SectionMultiEntity;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;

public class CustomerSearchIndividualBean extends SectionMultiEntity<BusinessCardBean> {

    private int resid;
    private int itemType;

    private BusinessCardBean video;

    public CustomerSearchIndividualBean(boolean isHeader, String header, int resid) {
        super(isHeader, header);
        this.resid = resid;
    }
    public CustomerSearchIndividualBean(boolean isHeader, String header) {
        super(isHeader, header);
    }
    /**
     * Item row. The card is stored both in the parent and in the video field, and resid stays 0.
     */
    public CustomerSearchIndividualBean(int type, BusinessCardBean video) {
        super(video);
        this.video = video;
        this.itemType=type;
    }


    public BusinessCardBean getVideo() {
        return this.video;
    }

    public int getResid() {
        return resid;
    }

    public int getItemType() {
        return itemType;
    }
}
