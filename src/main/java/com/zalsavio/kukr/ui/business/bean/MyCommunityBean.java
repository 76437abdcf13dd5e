/*
 * Holds one group from a card's groupList, read-only. It must stay Serializable, because
 * serializing a BusinessCardBean also writes its groupList and would otherwise fail.
 */
package com.zalsavio.kukr.ui.business.bean;

import java.io.Serializable;

/**
 * An operated community (group) shown on a card.
 */
public class MyCommunityBean implements Serializable {

    private int id;
    private int type;
    private String name;
    private String introduce;
    private String qrCodeUrl;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }
}
