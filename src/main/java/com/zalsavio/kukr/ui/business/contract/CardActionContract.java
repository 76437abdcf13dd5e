package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;

public interface CardActionContract {
    interface View2 extends ProgressListener {
        void showActionNotice(String message);

        void showActionResult(String message);
        /**
         * Called when an update succeeds; showActionResult is called when a save succeeds.
         */
        void showActionUpdated(String message);
    }
}
