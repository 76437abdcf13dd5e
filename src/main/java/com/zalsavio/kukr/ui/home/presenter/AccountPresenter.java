/*
 * Fetches account information as a string-to-string map and passes it to a map-data view.
 * loadAccountInfo starts the request on an RxJava IO thread and delivers the emitted ResultBean on
 * the Android main thread, so both the view callback and the toast run on the UI thread. Only
 * onNext is overridden, so transport errors and completion are left to HttpErrorObserver, which
 * gets the same context and view. detach clears the view, so a response arriving afterwards skips
 * the view callback.
 */
package com.zalsavio.kukr.ui.home.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.home.contract.MapDataContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.Map;

public class AccountPresenter {

    private Context context;
    private MapDataContract.MapDataView view;

    public AccountPresenter(Context context, MapDataContract.MapDataView view) {
        this.context = context;
        this.view = view;
    }

    public void detach() {
        view = null;
        System.gc();
    }

    public void loadAccountInfo() {
        RetrofitHelper.getApiService().getAccountInfo()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<Map<String, String>>) o);
                    }

                    public void handleResult(ResultBean<Map<String, String>> result) {
                        // A successful result goes to the view only while it is still attached.
                        if (result.isSuccess()) {
                            if (view != null) {
                                view.onMapLoaded(result.getResult());
                            }
                        } else {
                            // A failed result is toasted whether or not detach has run, because
                            // this branch never reads view.
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

}
