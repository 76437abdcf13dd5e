/*
 * Fetches marketing popularize content and shows it on a popularize view. The request is made with
 * no parameters, run on an IO thread and observed on the main thread. A successful ResultBean has
 * its MarketingPopularizeContentBean passed to the view, while a failed one shows the server's
 * error text as a toast. HttpErrorObserver, built with the same context and view, deals with
 * network and stream errors. detach nulls the view so a response arriving later does not reach the
 * screen.
 */
package com.zalsavio.kukr.ui.home.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.home.bean.MarketingPopularizeContentBean;
import com.zalsavio.kukr.ui.home.contract.MarketingPopularizeContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

public class MarketingPopularizePresenter {

    private Context context;
    private MarketingPopularizeContract.MarketingPopularizeView view;

    public MarketingPopularizePresenter(Context context, MarketingPopularizeContract.MarketingPopularizeView view) {
        this.context = context;
        this.view = view;
    }

    public void detach() {
        view = null;
        System.gc();
    }

    public void loadPopularizeContent() {
        RetrofitHelper.getApiService()
                .getPopularizeContent()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        // The unchecked cast assumes getPopularizeContent emits a ResultBean of
                        // this bean type; a mismatch fails with ClassCastException at this point.
                        handleResult((ResultBean<MarketingPopularizeContentBean>) o);
                    }

                    public void handleResult(ResultBean<MarketingPopularizeContentBean> result) {
                        if (result.isSuccess()) {
                            if (view != null) {
                                view.onPopularizeLoaded(result.getResult());
                            }
                        } else {
                            // This toast is shown even after detach, since this branch does not
                            // depend on view.
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

}
