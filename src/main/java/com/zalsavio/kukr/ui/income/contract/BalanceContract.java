/*
 * Callback that BalancePresenter gives the loaded BalanceBean to; it also extends
 * ProgressListener.
 */
package com.zalsavio.kukr.ui.income.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.income.bean.BalanceBean;

public interface BalanceContract {

    interface BalanceCallback extends ProgressListener {
        void onLoaded(BalanceBean balance);
    }

}
