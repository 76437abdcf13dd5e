/*
 * Declares a single string result callback on top of ProgressListener.
 */
package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;

public interface CardStatusContract {
    interface View2 extends ProgressListener {
        void showStatusResult(String result);
    }
}
