/*
 * Declares a view callback for a single string result, plus ProgressListener's callbacks.
 */
package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;

public interface StringContract {
    interface StringView extends ProgressListener {
        void onStringResult(String result);
    }
}
