/*
 * Read-only holder for the figures the mine page shows, with the default card nested as a
 * BusinessCardBean. Unlike MessageBean it does not implement Serializable, so it cannot be put
 * into an Intent as a Serializable extra.
 */
package com.zalsavio.kukr.ui.center.bean;

import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;

/**
 * The "mine" page: member level, real-name status, unread messages and the default card.
 */
public class MineBean {

    private int level;
    private int realNameStatus;
    private int msgAmount;
    private BusinessCardBean card;

    public int getLevel() {
        return level;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public int getMsgAmount() {
        return msgAmount;
    }

    public BusinessCardBean getCard() {
        return card;
    }
}
