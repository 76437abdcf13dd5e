/*
 * Declares a view callback for a single message string, plus ProgressListener's callbacks.
 */
package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;

public interface MessageContract {
    interface MessageView extends ProgressListener {
        void onMessage(String msg);
    }
}
