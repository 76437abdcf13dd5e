/*
 * Sends card requests through RetrofitHelper's API service and routes each response to one
 * BusinessCardContract.View2 callback. Every method builds the same RxJava chain. The request runs
 * on the io scheduler and is observed on the Android main thread, and an anonymous
 * HttpErrorObserver casts the item to ResultBean and hands it to a local handleResult. On success
 * the result field goes to the view, behind a null check so that detachView can cut off late
 * responses. On failure the server's error text is shown as a toast. markDynamicsSeen and
 * countShare report only failures.
 */
package com.zalsavio.kukr.ui.business.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.contract.BusinessCardContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;
import java.util.Map;

public class BusinessCardPresenter {
    /**
     * Used only to construct each HttpErrorObserver.
     */
    private Context context;
    /**
     * Set to null by detachView. Every success branch reads this field at delivery time instead of
     * capturing the view, so a detached presenter drops results.
     */
    private BusinessCardContract.View2 view;

    /**
     * Both references are stored as given and shared by every request method.
     */
    public BusinessCardPresenter(Context context, BusinessCardContract.View2 view) {
        this.context = context;
        this.view = view;
    }

    /**
     * On success the server text goes to showMessage, not showDeleteResult as in deleteOwnCard.
     */
    public void removeCard(long id) {
        // subscribeOn moves the request onto the io scheduler, and observeOn delivers onNext on
        // the main thread, so the view and ToastUtil are only touched on the UI thread.
        // unsubscribeOn makes disposal run on io as well. Every other method repeats this chain.
        RetrofitHelper.getApiService()
                .removeCard(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    // Only onNext is overridden here, so all other events fall through to
                    // HttpErrorObserver.
                    @Override
                    public void onNext(Object o) {
                        // This is a raw cast, and the type argument of handleResult is not checked
                        // at runtime. A payload of another type fails only where it is used as a
                        // String, at the view call.
                        handleResult((ResultBean) o);
                    }

                    // A plain method on the anonymous observer rather than an override. It gives
                    // the item a typed shape before branching on isSuccess.
                    public void handleResult(ResultBean<String> result) {
                        if (result.isSuccess()) {
                            // The view is null after detachView. This check skips the UI update,
                            // but the toast in the else branch is not guarded.
                            if (BusinessCardPresenter.this.view != null) {
                                BusinessCardPresenter.this.view.showMessage(result.getResult());
                            }
                        } else {
                            // The view gets no callback on failure: the user sees only this toast,
                            // and it shows even after detachView.
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * Calls the API's hideCard with the id and sends the success text to showDeleteResult. The
     * chain and the failure path match removeCard.
     */
    public void deleteOwnCard(long id) {
        RetrofitHelper.getApiService()
                .hideCard(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean) o);
                    }

                    public void handleResult(ResultBean<String> result) {
                        if (result.isSuccess()) {
                            if (BusinessCardPresenter.this.view != null) {
                                BusinessCardPresenter.this.view.showDeleteResult(result.getResult());
                            }
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * Fetches one card by id and hands the BusinessCardBean from the result field to showCard
     * unchanged, passing null through if the result is null.
     */
    public void loadCardDetail(long id) {
        RetrofitHelper.getApiService()
                .getCardDetail(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean) o);
                    }

                    public void handleResult(ResultBean<BusinessCardBean> result) {
                        if (result.isSuccess()) {

                            if (BusinessCardPresenter.this.view != null) {
                                BusinessCardPresenter.this.view.showCard(result.getResult());
                            }
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * Sends the id to the API's favoriteCard call. Success text goes to showFavoriteResult, and
     * failure becomes a toast.
     */
    public void unshieldCard(long id) {
        RetrofitHelper.getApiService()
                .favoriteCard(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean) o);
                    }

                    public void handleResult(ResultBean<String> result) {
                        if (result.isSuccess()) {

                            if (BusinessCardPresenter.this.view != null) {
                                BusinessCardPresenter.this.view.showFavoriteResult(result.getResult());
                            }
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * Sends the id to the API's exchangeCard call and routes success text to showExchangeResult.
     */
    public void shieldCard(long id) {
        RetrofitHelper.getApiService()
                .exchangeCard(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean) o);
                    }

                    public void handleResult(ResultBean<String> result) {
                        if (result.isSuccess()) {

                            if (BusinessCardPresenter.this.view != null) {
                                BusinessCardPresenter.this.view.showExchangeResult(result.getResult());
                            }
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * Sends the id to cancelExchange and ignores a successful result. Nothing reaches the view, so
     * a caller cannot learn that the call finished.
     */
    public void markDynamicsSeen(long id) {
        RetrofitHelper.getApiService()
                .cancelExchange(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean) o);
                    }

                    public void handleResult(ResultBean<String> result) {
                        if (!result.isSuccess()) {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * Success is silent, as in markDynamicsSeen: no view callback, only a failure toast.
     */
    public void countShare(long id) {
        // Calls the API's unfavoriteCard with the id.
        RetrofitHelper.getApiService()
                .unfavoriteCard(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean) o);
                    }

                    public void handleResult(ResultBean<String> result) {
                        if (!result.isSuccess()) {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * Loads a list keyed by the given id and passes the result list straight to showCardList
     * without copying or filtering, so an empty or null list reaches the view as it is.
     */
    public void loadCardList(long id) {
        RetrofitHelper.getApiService()
                .getCardList(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean) o);
                    }

                    public void handleResult(ResultBean<List<BusinessCardBean>> result) {
                        if (result.isSuccess()) {

                            if (BusinessCardPresenter.this.view != null) {
                                BusinessCardPresenter.this.view.showCardList(result.getResult());
                            }
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * Passes the caller's map unchanged as the saveCard request body, so the caller builds every
     * key and value. Success text goes to showSaveResult.
     */
    public void requestExchange(Map<String, String> rq) {

        RetrofitHelper.getApiService()
                .saveCard(rq)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean) o);
                    }

                    public void handleResult(ResultBean<String> result) {
                        if (result.isSuccess()) {

                            if (BusinessCardPresenter.this.view != null) {
                                BusinessCardPresenter.this.view.showSaveResult(result.getResult());
                            }
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * Call this when the view goes away. Afterwards any response still in flight skips its view
     * call but can still show a failure toast. The class keeps no reference to its subscriptions,
     * so this method cannot cancel them.
     */
    public void detachView() {
        this.view = null;
        System.gc();
    }
}
