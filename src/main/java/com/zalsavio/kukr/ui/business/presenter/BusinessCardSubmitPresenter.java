/*
 * Sends business-card data and uploaded files to the API service for a CardRelationContract.View2
 * and reports each reply through its own view callback: showRelationMessage for the submitted map,
 * showRelationResult for the file upload. Both chains run the request on the io scheduler and
 * handle the ResultBean on the main thread, toasting its error text when it is not a success.
 * detachView clears the view, so replies that arrive later skip the view callbacks.
 */
package com.zalsavio.kukr.ui.business.presenter;

import android.content.Context;

import okhttp3.RequestBody;

import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.business.contract.CardRelationContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.Map;

public class BusinessCardSubmitPresenter {

    private Context context;
    private CardRelationContract.View2 view;

    public BusinessCardSubmitPresenter(Context context, CardRelationContract.View2 view) {
        this.context = context;
        this.view = view;
    }

    /**
     * The map goes to submitBusinessCard as given; this presenter adds, removes and checks no
     * keys.
     */
    public void publishDynamic(Map<String, Object> params) {
        RetrofitHelper.getApiService().submitBusinessCard(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> w) {
                        if (w.isSuccess()) {
                            // view is read when the reply lands. A reply after detachView is
                            // dropped, apart from a failure toast.
                            if (view != null)
                                view.showRelationMessage(w.getResult());
                        } else {
                            ToastUtil.show(w.getError());
                        }
                    }
                });
    }

    /**
     * Uses the same uploadFile endpoint as the QR code and product uploads; only the view callback
     * differs.
     */
    public void uploadFile(RequestBody body) {
        RetrofitHelper.getApiService().uploadFile(body)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> w) {
                        // Logs a fixed text only, not the response content, and it runs for every
                        // reply, success or failure.
                        LogUtil.e("返回数据 s");
                        if (w.isSuccess()) {
                            if (view != null)
                                view.showRelationResult(w.getResult());
                        } else {
                            ToastUtil.show(w.getError());
                        }
                    }
                });
    }

    // 去绑定
    public void detachView() {
        // Pending replies still reach their observers, but the view != null guards stop them from
        // calling the view. This assignment does not change the reference already passed to each
        // HttpErrorObserver when its request began.
        view = null;
        System.gc();
    }
}
