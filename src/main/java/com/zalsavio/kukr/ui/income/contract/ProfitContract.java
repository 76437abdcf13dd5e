/*
 * Callback that ProfitPresenter gives the loaded ProfitBean to; it extends ProgressListener.
 */
package com.zalsavio.kukr.ui.income.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.income.bean.ProfitBean;

public interface ProfitContract {

    interface ProfitCallback extends ProgressListener {
        void onLoaded(ProfitBean profit);
    }

}
