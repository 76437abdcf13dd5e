/*
 * Loads the profit summary with no parameters and delivers the ProfitBean to ProfitCallback. The
 * request runs on the RxJava IO scheduler, and the reply is handled on the Android main thread,
 * where isSuccess sends it either to onLoaded or to a toast of the error text.
 */
package com.zalsavio.kukr.ui.income.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.income.contract.ProfitContract;
import com.zalsavio.kukr.ui.income.bean.ProfitBean;
import com.zalsavio.kukr.utils.HttpErrorObserver;

public class ProfitPresenter {

    private Context context;

    private ProfitContract.ProfitCallback view;

    public ProfitPresenter(Context context, ProfitContract.ProfitCallback view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 盈利汇总
     */
    public void loadProfit() {
        // observeOn placed before subscribeOn still works: subscribeOn puts the upstream call on
        // IO wherever it appears, while observeOn moves later stages to the main thread.
        RetrofitHelper.getApiService()
                .getProfit()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<ProfitBean>) o);
                    }

                    public void handleResult(ResultBean<ProfitBean> bean) {
                        if (bean.isSuccess()) {
                            if (ProfitPresenter.this.view != null)
                                ProfitPresenter.this.view.onLoaded(bean.getResult());
                        } else {
                            ToastUtil.show(bean.getError());
                        }
                    }
                });
    }

    public void release() {
        // Nulling view makes handleResult skip onLoaded for replies that arrive later.
        this.view = null;
        System.gc();
    }

}
