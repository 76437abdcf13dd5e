/*
 * Declares four callbacks for different outcomes, each receiving only text, on top of the progress
 * callbacks from ProgressListener.
 */
package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;

public interface CardFollowContract {
    interface View2 extends ProgressListener {
        void showUpdateResult(String result);

        void showAddResult(String result);

        void showUploadResult(String result);

        void showSavedWithBackground(String result);
    }
}
