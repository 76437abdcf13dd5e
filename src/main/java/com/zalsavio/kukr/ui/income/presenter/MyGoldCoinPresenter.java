/*
 * Loads paged gold coin detail records for MyGoldCoinCallback. loadGoldCoinDetails forwards the
 * caller's map to getGoldCoinDetails, subscribes on the RxJava IO scheduler and observes on the
 * Android main thread. There handleResult passes a successful ResultPageBean to onLoaded or shows
 * the error text as a toast.
 */
package com.zalsavio.kukr.ui.income.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.income.contract.MyGoldCoinContract;
import com.zalsavio.kukr.ui.income.bean.MyGoldCoinDetailsBean;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;
import java.util.Map;

public class MyGoldCoinPresenter {

    private Context context;

    private MyGoldCoinContract.MyGoldCoinCallback view;

    public MyGoldCoinPresenter(Context context, MyGoldCoinContract.MyGoldCoinCallback view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 加载金币明细
     */
    public void loadGoldCoinDetails(Map<String, String> map) {
        // Every call builds a new subscription; nothing here keeps or disposes it, so the request
        // runs to completion even after release.
        RetrofitHelper.getApiService()
                .getGoldCoinDetails(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        // The cast checks only the raw ResultBean type; the nested page and item
                        // types are not checked at run time.
                        handleResult((ResultBean<ResultPageBean<List<MyGoldCoinDetailsBean>>>) o);
                    }

                    public void handleResult(ResultBean<ResultPageBean<List<MyGoldCoinDetailsBean>>> bean) {
                        if (bean.isSuccess()) {
                            if (MyGoldCoinPresenter.this.view != null)
                                MyGoldCoinPresenter.this.view.onLoaded(bean.getResult());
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
