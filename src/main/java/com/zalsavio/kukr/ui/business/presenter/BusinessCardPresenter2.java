/*
 * Fetches business-card pages from the API service and hands them to a CardSearchContract.View2,
 * either directly or after a by-id request whose reply is shown first. Each call builds an RxJava
 * chain that subscribes on the io scheduler and delivers results on the Android main thread, so
 * view methods and toasts run on the UI thread. Replies arrive as a ResultBean: on success its
 * result goes to the view, otherwise its error text is shown as a toast. The view field is read
 * when each reply arrives, so a null view only skips the view call, not the failure toast.
 */
package com.zalsavio.kukr.ui.business.presenter;

import io.reactivex.Observable;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.contract.CardSearchContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;

public class BusinessCardPresenter2 {

    private Context context;
    private CardSearchContract.View2 view;

    public BusinessCardPresenter2(Context context, CardSearchContract.View2 view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 加载业务名片数据
     */
    public void loadBusinessCards() {
        // subscribeOn(io) moves the request off the main thread wherever it sits in the chain.
        // observeOn(main) moves onNext and onError to the UI thread. unsubscribeOn(io) makes
        // disposal of the request happen on io as well.
        RetrofitHelper.getApiService().getBusinessCards()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object orig) {
                        // HttpErrorObserver is used raw, so onNext receives Object. At runtime
                        // this cast checks only that the reply is a ResultBean; its generic
                        // arguments are not checked.
                        handleResult((ResultBean<ResultPageBean<List<BusinessCardBean>>>) orig);
                    }

                    public void handleResult(ResultBean<ResultPageBean<List<BusinessCardBean>>> result) {
                        // The page wrapper goes to showSearchPage whole. A failure toasts the
                        // server's error text even when view is null.
                        if (result.isSuccess()) {
                            if (view != null)
                                view.showSearchPage(result.getResult());
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * 按 id 发起请求, 返回后重新加载业务名片数据
     */
    public void deleteCardAndReload(long id) {
        // Two requests run in sequence: getBusinessCardById with id, then getBusinessCards. The
        // observeOn calls hop threads: the first reply is handled on the main thread in doOnNext,
        // the chain moves back to io for flatMap, which subscribes to the list request there, and
        // the list reaches the observer on the main thread.
        RetrofitHelper.getApiService().getBusinessCardById(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new io.reactivex.functions.Consumer<ResultBean<String>>() {
                    // Shows the first reply's result through showSearchMessage, or toasts its
                    // error, but only while view is non-null. doOnNext passes the item on
                    // unchanged either way.
                    @Override
                    public void accept(ResultBean<String> stringResultBean) throws Exception {
                        if (view != null) {
                            if (stringResultBean.isSuccess()) {
                                if (view != null)
                                    view.showSearchMessage(stringResultBean.getResult());
                            } else {
                                ToastUtil.show(stringResultBean.getError());
                            }
                        }
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new io.reactivex.functions.Function() {
                    // flatMap ignores the first reply's content and success flag, so the list is
                    // reloaded even when that request reported failure. If the first request
                    // errors instead, flatMap never runs and the error goes straight to the
                    // HttpErrorObserver.
                    @Override
                    public Object apply(Object stringResultBean) throws Exception {
                        return fetchBusinessCards((ResultBean<String>) stringResultBean);
                    }

                    public Observable<ResultBean<ResultPageBean<List<BusinessCardBean>>>> fetchBusinessCards(ResultBean<String> result) throws Exception {
                        return RetrofitHelper.getApiService().getBusinessCards();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<ResultPageBean<List<BusinessCardBean>>>) o);
                    }

                    // Same success and failure handling as loadBusinessCards, applied to the
                    // reloaded list.
                    public void handleResult(ResultBean<ResultPageBean<List<BusinessCardBean>>> result) {
                        if (result.isSuccess()) {
                            if (view != null)
                                view.showSearchPage(result.getResult());
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }
}
