/*
 * Loads a statistics map of string keys to integer counts and shows it on an int-map view.
 * loadStatistics takes no parameters, runs getStatistics on an IO thread and handles the
 * ResultBean on the Android main thread. A success passes the map to onIntMapLoaded, and a failure
 * toasts the server error. HttpErrorObserver deals with stream errors. The view is set only in the
 * constructor and no method here clears it.
 */
package com.zalsavio.kukr.ui.home.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.home.contract.IntMapContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.Map;

public class StatisticsPresenter {

    private Context context;
    private IntMapContract.IntMapView view;

    public StatisticsPresenter(Context context, IntMapContract.IntMapView view) {
        this.context = context;
        this.view = view;
    }

    public void loadStatistics() {
        RetrofitHelper.getApiService()
                .getStatistics()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {

                    @Override
                    public void onNext(Object o) {
                        // The cast assumes the values were deserialized as Integer; this method
                        // does no conversion of its own.
                        handleResult((ResultBean<Map<String, Integer>>) o);
                    }

                    public void handleResult(ResultBean<Map<String, Integer>> result) {
                        if (result.isSuccess()) {
                            if (view != null) {
                                // The map is passed as received, so missing keys or a null map
                                // reach the view unchanged.
                                view.onIntMapLoaded(result.getResult());
                            }
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

}
