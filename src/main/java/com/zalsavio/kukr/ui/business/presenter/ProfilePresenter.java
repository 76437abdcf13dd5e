/*
 * saveCommunity sends its string map to saveProfile and reports via showActionResult.
 * updateCommunity sends it to updateProfile and reports via showActionUpdated. uploadQrCode sends
 * a RequestBody to uploadFile and reports via showActionNotice. Every request runs on the io
 * scheduler with its ResultBean<String> handled on the main thread, and every failure shows the
 * error text as a toast rather than reaching the view. Nothing orders the three calls, so a save
 * and an upload started together may reply in either order.
 */
package com.zalsavio.kukr.ui.business.presenter;

import android.content.Context;

import okhttp3.RequestBody;

import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.business.contract.CardActionContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.Map;

/**
 * Presenter that saves, updates and uploads community data. Each call reports through a different
 * CardActionContract.View2 callback, so the view must handle all three.
 */
public class ProfilePresenter {

    private Context context;
    private CardActionContract.View2 view;

    public ProfilePresenter(Context context, CardActionContract.View2 view) {
        this.context = context;
        this.view = view;
    }

    /**
     * params is forwarded to saveProfile without checks, and the presenter keeps no copy of it.
     */
    public void saveCommunity(Map<String, String> params) {
        RetrofitHelper.getApiService().saveProfile(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object response) {
                        // The raw observer hands over Object; only the ResultBean type is checked
                        // by this cast at runtime.
                        handleResult((ResultBean<String>) response);
                    }

                    public void handleResult(ResultBean<String> w) {
                        if (w.isSuccess()) {
                            if (view != null)
                                view.showActionResult(w.getResult());
                        } else {
                            ToastUtil.show(w.getError());
                        }
                    }
                });
    }

    public void updateCommunity(Map<String, String> params) {
        // Same flow as saveCommunity; only the request and the success callback differ, which is
        // how the view tells an update from a save.
        RetrofitHelper.getApiService().updateProfile(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object response) {
                        handleResult((ResultBean<String>) response);
                    }

                    public void handleResult(ResultBean<String> w) {
                        if (w.isSuccess()) {
                            if (view != null)
                                view.showActionUpdated(w.getResult());
                        } else {
                            ToastUtil.show(w.getError());
                        }
                    }
                });
    }

    /**
     * Uses the same uploadFile endpoint as the card and product uploads. The body is passed
     * through without being read here.
     */
    public void uploadQrCode(RequestBody body) {
        RetrofitHelper.getApiService().uploadFile(body)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object response) {
                        handleResult((ResultBean<String>) response);
                    }

                    public void handleResult(ResultBean<String> w) {
                        // Logs a fixed text, not the reply, before either branch runs.
                        LogUtil.e("返回数据 s");
                        if (w.isSuccess()) {
                            // view is read at reply time; with a null view the upload's result
                            // string is dropped, while failures still toast.
                            if (view != null)
                                view.showActionNotice(w.getResult());
                        } else {
                            ToastUtil.show(w.getError());
                        }
                    }
                });
    }
}
