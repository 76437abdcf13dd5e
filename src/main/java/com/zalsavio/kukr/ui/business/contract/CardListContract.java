/*
 * Declares a view that receives either a plain list of BusinessCardBean or a text message, plus
 * the progress callbacks it inherits from ProgressListener.
 */
package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;

import java.util.List;

public interface CardListContract {
    interface View2 extends ProgressListener {
        void showCardList(List<BusinessCardBean> data);

        void showListMessage(String error);
    }
}
