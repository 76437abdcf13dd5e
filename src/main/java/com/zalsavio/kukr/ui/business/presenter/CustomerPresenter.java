/*
 * Three independent requests share one pattern: run on the io scheduler, deliver the
 * ResultBean<String> on the main thread, pass a successful result to a distinct
 * CardNoteContract.View2 callback, and toast the error otherwise. saveProduct calls saveCustomer
 * and reports via showNoteResult, updateProduct calls updateCustomer and reports via
 * showNoteUpdated, and uploadProductImage calls uploadFile and reports via showNoteNotice. Nothing
 * orders them, so two calls in flight can reply in either order. The view field is never cleared
 * here, so the null checks only matter if it was null from construction.
 */
package com.zalsavio.kukr.ui.business.presenter;

import android.content.Context;

import okhttp3.RequestBody;

import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.business.contract.CardNoteContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.Map;

/**
 * Presenter that saves, updates and uploads product data. Each call reports through its own
 * CardNoteContract.View2 callback.
 */
public class CustomerPresenter {

    private Context context;
    private CardNoteContract.View2 view;

    public CustomerPresenter(Context context, CardNoteContract.View2 view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Map values are Objects here, unlike the String-only maps of the community calls. The presenter
     * passes them on without checking.
     */
    public void saveProduct(Map<String, Object> params) {
        // The request sent is saveCustomer; the map goes through unchanged.
        RetrofitHelper.getApiService().saveCustomer(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        // The raw observer hands over Object; only the ResultBean type is checked
                        // by this cast at runtime.
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> w) {
                        if (w.isSuccess()) {
                            // A success with a null result still reaches showNoteResult, because
                            // only isSuccess picks the branch.
                            if (view != null)
                                view.showNoteResult(w.getResult());
                        } else {
                            ToastUtil.show(w.getError());
                        }
                    }
                });
    }

    public void updateProduct(Map<String, Object> params) {
        // Same flow as saveProduct, with updateCustomer as the request and showNoteUpdated as the
        // success callback, so the view can tell a save from an update by which method fires.
        RetrofitHelper.getApiService().updateCustomer(params)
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
                            if (view != null)
                                view.showNoteUpdated(w.getResult());
                        } else {
                            ToastUtil.show(w.getError());
                        }
                    }
                });
    }

    /**
     * Shares the uploadFile endpoint with the card and QR code uploads; only the view callback
     * tells them apart.
     */
    public void uploadProductImage(RequestBody body) {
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
                        // Logs a fixed text, not the reply, for both success and failure.
                        LogUtil.e("返回数据 s");
                        if (w.isSuccess()) {
                            if (view != null)
                                view.showNoteNotice(w.getResult());
                        } else {
                            ToastUtil.show(w.getError());
                        }
                    }
                });
    }
}
