/*
 * Loads the income ranking list for IncomeRankingCallback. loadIncomeRanking passes its int type
 * straight to getIncomeRanking, runs the call on the IO scheduler and handles the reply on the
 * main thread. A successful list goes to onLoaded; otherwise an error toast is shown.
 */
package com.zalsavio.kukr.ui.income.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.income.contract.IncomeRankingContract;
import com.zalsavio.kukr.ui.income.bean.IncomeRankingBean;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;

public class IncomeRankingPresenter {

    private Context context;

    private IncomeRankingContract.IncomeRankingCallback view;

    public IncomeRankingPresenter(Context context, IncomeRankingContract.IncomeRankingCallback view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 获取排行榜
     */
    public void loadIncomeRanking(int type) {
        // type is sent without any range check; which values are accepted is not decided in this
        // class.
        RetrofitHelper.getApiService()
                .getIncomeRanking(type)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<List<IncomeRankingBean>>) o);
                    }

                    public void handleResult(ResultBean<List<IncomeRankingBean>> bean) {
                        // isSuccess decides the branch; a success that arrives after release finds
                        // a null callback and is silently dropped.
                        if (bean.isSuccess()) {
                            if (IncomeRankingPresenter.this.view != null)
                                IncomeRankingPresenter.this.view.onLoaded(bean.getResult());
                        } else {
                            ToastUtil.show(bean.getError());
                        }
                    }
                });
    }

    public void release() {
        // System.gc() is only a hint to the VM; this method does not cancel the pending request.
        this.view = null;
        System.gc();
    }

}
