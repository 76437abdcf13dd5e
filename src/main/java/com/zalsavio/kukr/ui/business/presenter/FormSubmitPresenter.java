/*
 * Submits a string map through the API's submitForm request and reports the outcome to a
 * CardStatusContract.View2. The request runs on the io scheduler and the ResultBean<String> is
 * handled on the main thread. A success result goes to showStatusResult, and a failure shows its
 * error text as a toast. detachView clears the view, so later replies skip the view.
 */
package com.zalsavio.kukr.ui.business.presenter;

import android.content.Context;

import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.business.contract.CardStatusContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import retrofit2.http.QueryMap;

import java.util.Map;

public class FormSubmitPresenter {

    private Context context;
    private CardStatusContract.View2 view;

    public FormSubmitPresenter(Context context, CardStatusContract.View2 view) {
        this.context = context;
        this.view = view;
    }

    public void submitForm(@QueryMap Map<String, String> params) {
        RetrofitHelper.getApiService().submitForm(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> w) {
                        // Logs a fixed text only; the reply itself is not logged.
                        LogUtil.e("返回数据 s");
                        if (w.isSuccess()) {
                            if (view != null)
                                view.showStatusResult(w.getResult());
                        } else {
                            ToastUtil.show(w.getError());
                        }
                    }
                });
    }

    // 去绑定
    public void detachView() {
        // Pending requests are not cancelled. Only the null guard in the reply handler keeps them
        // from reaching the view, and failure toasts still appear.
        view = null;
        System.gc();
    }
}
