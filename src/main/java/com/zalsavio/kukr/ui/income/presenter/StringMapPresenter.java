/*
 * Loads a map of string keys to string values for StringMapCallback, using an API call with no
 * parameters. The call runs on the RxJava IO scheduler, and handleResult, on the Android main
 * thread, passes a successful map to onLoaded or shows the error as a toast.
 */
package com.zalsavio.kukr.ui.income.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.income.contract.StringMapContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.Map;

public class StringMapPresenter {

    private Context context;

    private StringMapContract.StringMapCallback view;

    public StringMapPresenter(Context context, StringMapContract.StringMapCallback view) {
        this.context = context;
        this.view = view;
    }

    public void loadStringMap() {
        // getStringMap takes no arguments, so each call repeats the same request; nothing is
        // cached in this class.
        RetrofitHelper.getApiService()
                .getStringMap()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        // Only the raw ResultBean type is checked; entries that are not strings
                        // would fail only when read as String.
                        handleResult((ResultBean<Map<String, String>>) o);
                    }

                    public void handleResult(ResultBean<Map<String, String>> bean) {
                        if (bean.isSuccess()) {
                            if (StringMapPresenter.this.view != null)
                                StringMapPresenter.this.view.onLoaded(bean.getResult());
                        } else {
                            ToastUtil.show(bean.getError());
                        }
                    }
                });
    }

    public void release() {
        this.view = null;
        System.gc();
    }

}
