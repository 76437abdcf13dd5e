/*
 * Sends upload parameters to the server and shows the returned message on a message view.
 * uploadFile forwards only string key-value pairs to the API's uploadFile and processes the reply
 * on the main thread after the call runs on the IO scheduler. A success passes the reply string to
 * onMessage, and a failure shows the error as a toast. Stream errors go to HttpErrorObserver.
 * detach clears the view so a late reply does not reach it.
 */
package com.zalsavio.kukr.ui.home.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.home.contract.MessageContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.Map;

public class UploadPresenter {

    private Context context;
    private MessageContract.MessageView view;

    public UploadPresenter(Context context, MessageContract.MessageView view) {
        this.context = context;
        this.view = view;
    }

    public void detach() {
        view = null;
        System.gc();
    }

    /**
     * Only string key-value pairs are sent, so whatever the server needs must already be encoded
     * as strings in params.
     */
    public void uploadFile(Map<String, String> params) {
        RetrofitHelper.getApiService()
                .uploadFile(params)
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
                                view.onMessage(result.getResult());
                            }
                        } else {
                            // A failed upload produces only this toast; onMessage is not called
                            // for it.
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

}
