/*
 * Declares the callbacks that BusinessCardPresenter drives. Each one is fed the result field of a
 * successful response, and failures reach the user as a toast instead of through these methods.
 */
package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;

import java.util.List;

public interface BusinessCardContract {
    /**
     * The presenter passes this view, together with its context, to each HttpErrorObserver.
     */
    interface View2 extends ProgressListener {
        void showCard(BusinessCardBean card);

        void showCardList(List<BusinessCardBean> cardList);

        /**
         * BusinessCardPresenter sends deleteOwnCard success here. removeCard success goes to
         * showMessage instead.
         */
        void showDeleteResult(String result);

        void showSaveResult(String result);

        /**
         * Fed by shieldCard, while showFavoriteResult is fed by unshieldCard.
         */
        void showExchangeResult(String result);

        void showFavoriteResult(String result);

        void showMessage(String message);
    }
}
