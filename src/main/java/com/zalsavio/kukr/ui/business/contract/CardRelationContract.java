/*
 * Declares two string callbacks, one for a result and one for a message, on top of
 * ProgressListener.
 */
package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;

public interface CardRelationContract {
    interface View2 extends ProgressListener {
        void showRelationResult(String result);

        void showRelationMessage(String message);
    }
}
