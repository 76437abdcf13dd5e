/*
 * Declares one callback that receives an OpportunitiesCluesBean of flags and message text, plus
 * ProgressListener callbacks.
 */
package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.business.bean.OpportunitiesCluesBean;

public interface ClueContract {
    interface View2 extends ProgressListener {
        void showClueInfo(OpportunitiesCluesBean info);
    }
}
