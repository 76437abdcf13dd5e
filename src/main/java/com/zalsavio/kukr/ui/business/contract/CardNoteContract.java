package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;

public interface CardNoteContract {
    interface View2 extends ProgressListener {
        void showNoteNotice(String message);

        void showNoteResult(String message);
        /**
         * Kept apart from showNoteResult so errors can be shown differently from success text.
         */
        void showNoteError(String error);
    }
}
