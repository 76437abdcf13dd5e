/*
 * Callback that IncomeRankingPresenter gives the ranking list for the requested type; it extends
 * ProgressListener.
 */
package com.zalsavio.kukr.ui.income.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.income.bean.IncomeRankingBean;

import java.util.List;

public interface IncomeRankingContract {

    interface IncomeRankingCallback extends ProgressListener {
        void onLoaded(List<IncomeRankingBean> ranking);
    }

}
