/*
 * Callback that StringMapPresenter gives the loaded string-to-string map to; it extends
 * ProgressListener.
 */
package com.zalsavio.kukr.ui.income.contract;

import com.zalsavio.common.lifecycle.ProgressListener;

import java.util.Map;

public interface StringMapContract {

    interface StringMapCallback extends ProgressListener {
        void onLoaded(Map<String, String> stringMap);
    }

}
