/*
 * Callback receiving one String through onLoaded; like the other income callbacks, it extends
 * ProgressListener.
 */
package com.zalsavio.kukr.ui.income.contract;

import com.zalsavio.common.lifecycle.ProgressListener;

public interface StringContract {

    interface StringCallback extends ProgressListener {
        void onLoaded(String text);
    }

}
