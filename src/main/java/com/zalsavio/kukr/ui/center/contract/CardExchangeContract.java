/*
 * Callbacks a card exchange screen receives: the CardExchangeBean, and server text for a message
 * and an upload, plus progress hooks.
 */
package com.zalsavio.kukr.ui.center.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.center.bean.CardExchangeBean;

public interface CardExchangeContract {

    interface CardExchangeView extends ProgressListener {
        void showCardExchange(CardExchangeBean data);

        void showMessage(String result);

        void showUploaded(String result);
    }
}
