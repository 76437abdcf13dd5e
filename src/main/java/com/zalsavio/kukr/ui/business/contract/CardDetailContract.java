/*
 * Declares a view that receives either a BusinessCardListBean or one of two kinds of text, plus
 * the callbacks inherited from ProgressListener.
 */
package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.business.bean.BusinessCardListBean;

public interface CardDetailContract {
    interface View2 extends ProgressListener {
        void showCardListInfo(BusinessCardListBean info);

        void showDetailMessage(String message);

        void showDetailResult(String result);
    }
}
