package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;

public interface CardNoteContract {
    interface View2 extends ProgressListener {
        void showNoteNotice(String message);

        void showNoteResult(String message);
        /**
         * Called when an update succeeds; showNoteResult is called when a save succeeds.
         */
        void showNoteUpdated(String message);
    }
}
