package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;

public interface CardActionContract {
    interface View2 extends ProgressListener {
        void showActionNotice(String message);

        void showActionResult(String message);
        /**
         * Kept apart from showActionResult so failures can be handled separately from success
         * text.
         */
        void showActionError(String errorCode);
    }
}
