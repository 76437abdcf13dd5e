/*
 * Submits a settings map to the server and reports the string reply to an info view.
 * applyAgentProduct posts requestData through saveSettings on an IO thread and handles the result
 * on the main thread. A success forwards the reply string to onInfoResult, and a failure shows the
 * error as a toast. HttpErrorObserver covers stream errors. detach clears the view so a late reply
 * is ignored.
 */
package com.zalsavio.kukr.ui.home.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.home.contract.InfoContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.Map;

public class SettingsPresenter {

    private Context context;
    private InfoContract.InfoView view;

    public SettingsPresenter(Context context, InfoContract.InfoView view) {
        this.context = context;
        this.view = view;
    }

    public void detach() {
        view = null;
        System.gc();
    }

    /**
     * requestData is sent through saveSettings unchanged; an empty map still makes the request.
     */
    public void applyAgentProduct(Map<String, String> requestData) {
        RetrofitHelper.getApiService()
                .saveSettings(requestData)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> result) {
                        if (result.isSuccess()) {
                            if (view != null) {
                                view.onInfoResult(result.getResult());
                            }
                        } else {
                            // On failure only a toast appears; onInfoResult is not called, so the
                            // view has no failure callback.
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

}
