/*
 * Loads the balance with no parameters and passes the BalanceBean to BalanceCallback. The request
 * runs on the RxJava IO scheduler, the reply arrives on the Android main thread, and handleResult
 * picks between onLoaded and a toast by isSuccess.
 */
package com.zalsavio.kukr.ui.income.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.income.contract.BalanceContract;
import com.zalsavio.kukr.ui.income.bean.BalanceBean;
import com.zalsavio.kukr.utils.HttpErrorObserver;

public class BalancePresenter {

    private Context context;

    private BalanceContract.BalanceCallback view;

    public BalancePresenter(Context context, BalanceContract.BalanceCallback view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 加载余额
     */
    public void loadBalance() {
        RetrofitHelper.getApiService()
                .getBalance()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        // The reply arrives as Object; because generics are erased, the cast
                        // verifies only the raw ResultBean type, and the BalanceBean inside is not
                        // checked.
                        handleResult((ResultBean<BalanceBean>) o);
                    }

                    public void handleResult(ResultBean<BalanceBean> bean) {
                        if (bean.isSuccess()) {
                            if (BalancePresenter.this.view != null)
                                BalancePresenter.this.view.onLoaded(bean.getResult());
                        } else {
                            ToastUtil.show(bean.getError());
                        }
                    }
                });
    }

    /**
     * Clearing view stops later onLoaded calls but does not cancel the request; System.gc() only
     * asks the VM to collect.
     */
    public void release() {
        this.view = null;
        System.gc();
    }

}
