/*
 * Wraps either a section header string or an AdUserPropertyBean, so one sectioned list adapter can
 * show both kinds of rows. The header constructor takes the header flag directly, and the bean
 * constructor makes an item row.
 */
package com.zalsavio.kukr.ui.income.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the ad targeting list: a header, or one user property.
 */
public class AdUserPropertyGroupingBean extends SectionEntity<AdUserPropertyBean> {

    private int type;

    public AdUserPropertyGroupingBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public AdUserPropertyGroupingBean(AdUserPropertyBean bean) {
        super(bean);
    }

    public int getType() {
        return type;
    }
}
