/*
 * Callbacks for a card settings screen: one for loaded settings, one for settings after an update,
 * plus progress hooks.
 */
package com.zalsavio.kukr.ui.center.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.center.bean.CardSetBean;

public interface CardSetContract {

    interface CardSetView extends ProgressListener {
        void showCardSet(CardSetBean data);

        void updateCardSet(CardSetBean data);
    }
}
