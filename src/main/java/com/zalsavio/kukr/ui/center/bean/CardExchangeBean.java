/*
 * Serializable pair of one business card and the list of interaction messages tied to it. The
 * accessors do no checks, so either value is null until set, and serializing needs the card and
 * list contents to be serializable too.
 */
package com.zalsavio.kukr.ui.center.bean;

import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.bean.BusinessCardInteractionBean;

import java.io.Serializable;
import java.util.List;

public class CardExchangeBean implements Serializable {

    private BusinessCardBean card;
    private List<BusinessCardInteractionBean> messageList;


    public List<BusinessCardInteractionBean> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<BusinessCardInteractionBean> messageList) {
        this.messageList = messageList;
    }

    public BusinessCardBean getCard() {
        return card;
    }

    public void setCard(BusinessCardBean card) {
        this.card = card;
    }
}
