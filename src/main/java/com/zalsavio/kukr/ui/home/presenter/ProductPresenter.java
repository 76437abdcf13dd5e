/*
 * Sends a product request built from a pay type and a member level, and passes the server's string
 * reply to a string view. placeOrder runs getProduct on the IO scheduler and handles the
 * ResultBean on the Android main thread. A success calls onStringResult, and a failure toasts the
 * error. Transport errors are handled by HttpErrorObserver. detach removes the view reference so a
 * late reply is not delivered.
 */
package com.zalsavio.kukr.ui.home.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.home.contract.StringContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

public class ProductPresenter {

    private Context context;
    private StringContract.StringView view;

    public ProductPresenter(Context context, StringContract.StringView view) {
        this.context = context;
        this.view = view;
    }

    public void detach() {
        view = null;
        System.gc();
    }

    /**
     * payType and memberLevel go to getProduct in that order with no range check here. Negative or
     * zero values reach the server unchanged.
     */
    public void placeOrder(int payType, long memberLevel) {
        RetrofitHelper.getApiService()
                .getProduct(payType, memberLevel)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        // The reply is treated as ResultBean<String>; the string is passed on
                        // as-is, without parsing.
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> result) {
                        if (result.isSuccess()) {
                            if (view != null) {
                                // The view receives the raw string and gives it meaning; nothing
                                // here checks it for null or empty.
                                view.onStringResult(result.getResult());
                            }
                        } else {
                            // A failed result gives only a toast; onStringResult is not called, so
                            // the view gets no signal of failure.
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

}
