/*
 * Loads a paged list of marketing academy entries and reports views of a single entry to the
 * server. loadAcademyList sends the caller's params and passes the returned ResultPageBean to the
 * academy view. countAcademyView fires a detail request only for its side effect and drops a
 * successful result. Both requests are subscribed on the IO scheduler and observed on the Android
 * main thread. Because subscribeOn applies wherever it sits in the chain, the different operator
 * order in the two methods gives the same threading. detach clears both view and context.
 */
package com.zalsavio.kukr.ui.home.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.home.bean.MarketingAccdemyBean;
import com.zalsavio.kukr.ui.home.contract.MarketingAcademyContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;
import java.util.Map;

public class MarketingAcademyPresenter {

    private Context context;
    private MarketingAcademyContract.MarketingAcademyView view;

    public MarketingAcademyPresenter(Context context, MarketingAcademyContract.MarketingAcademyView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * After detach, context is null, so a later load would hand a null context to
     * HttpErrorObserver; requests are meant to be made before detach.
     */
    public void detach() {
        view = null;
        context = null;
        System.gc();
    }

    public void loadAcademyList(Map<String, String> params) {
        // The operator order differs from countAcademyView, but subscribeOn still moves the
        // request to the IO thread and observeOn still delivers to the main thread.
        RetrofitHelper.getApiService()
                .getAcademyList(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<ResultPageBean<List<MarketingAccdemyBean>>>) o);
                    }

                    public void handleResult(ResultBean<ResultPageBean<List<MarketingAccdemyBean>>> result) {
                        if (result.isSuccess()) {
                            if (view != null) {
                                view.onAcademyLoaded(result.getResult());
                            }
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * The string returned by getAcademyDetail is never read. Only the request reaching the server
     * matters, and the view gets no callback.
     */
    public void countAcademyView(long id) {
        RetrofitHelper.getApiService()
                .getAcademyDetail(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> result) {
                        // The only visible outcome is a toast when the server reports failure; a
                        // success is silent.
                        if (!result.isSuccess()) {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

}
