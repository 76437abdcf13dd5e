/*
 * Declares a view callback that reports a text result, plus ProgressListener's callbacks.
 */
package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;

public interface InfoContract {
    interface InfoView extends ProgressListener {
        void onInfoResult(String msg);
    }
}
