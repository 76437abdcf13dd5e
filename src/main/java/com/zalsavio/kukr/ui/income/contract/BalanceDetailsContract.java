/*
 * Callback that BalanceDetailsPresenter gives each successful page of balance detail records,
 * wrapped in ResultPageBean; it extends ProgressListener and is also handed to HttpErrorObserver.
 */
package com.zalsavio.kukr.ui.income.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.income.bean.BalanceDetailsBean;

import java.util.List;

public interface BalanceDetailsContract {

    interface BalanceDetailsCallback extends ProgressListener {
        void onLoaded(ResultPageBean<List<BalanceDetailsBean>> balance);
    }

}
