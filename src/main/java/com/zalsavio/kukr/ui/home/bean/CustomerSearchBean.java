/*
 * Carries a customer search result as two lists, business cards and customer entries.
 * CustomerSearchPresenter passes it to the view when the search succeeds.
 */
package com.zalsavio.kukr.ui.home.bean;

import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;

import java.io.Serializable;
import java.util.List;

public class CustomerSearchBean implements Serializable {

    /**
     * Each list is null until its setter runs.
     */
    private List<BusinessCardBean> cardList;

    private List<CustomerListBean> userInfoList;

    public List<BusinessCardBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<BusinessCardBean> cardList) {
        this.cardList = cardList;
    }

    public List<CustomerListBean> getUserInfoList() {
        return userInfoList;
    }

    public void setUserInfoList(List<CustomerListBean> userInfoList) {
        this.userInfoList = userInfoList;
    }
}
