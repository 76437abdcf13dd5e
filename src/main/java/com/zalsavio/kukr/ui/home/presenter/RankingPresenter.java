/*
 * Loads a ranking list for an integer type and shows it on a list-of-maps view. loadRanking sends
 * type to getRanking, runs the call on an IO thread and observes it on the main thread. Each row
 * arrives as a string-to-string map, and the whole list goes to onListMapLoaded on success.
 * Failures are toasted, and stream errors go to HttpErrorObserver. detach clears the view so later
 * results are dropped.
 */
package com.zalsavio.kukr.ui.home.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.home.contract.ListMapContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;
import java.util.Map;

public class RankingPresenter {

    private Context context;
    private ListMapContract.ListMapView view;

    public RankingPresenter(Context context, ListMapContract.ListMapView view) {
        this.context = context;
        this.view = view;
    }

    public void detach() {
        view = null;
        System.gc();
    }

    /**
     * type is forwarded unchanged; which values are valid is decided by the server, not checked
     * here.
     */
    public void loadRanking(int type) {
        RetrofitHelper.getApiService()
                .getRanking(type)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<List<Map<String, String>>>) o);
                    }

                    public void handleResult(ResultBean<List<Map<String, String>>> result) {
                        if (result.isSuccess()) {
                            if (view != null) {
                                // The list is passed as received, so an empty or null ranking
                                // reaches the view unchanged.
                                view.onListMapLoaded(result.getResult());
                            }
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

}
