/*
 * Issues guestbook and dynamic-feed requests through RetrofitHelper's API service and forwards
 * each successful result to one CardGuestbookContract.View2 callback. Each method builds the same
 * RxJava chain as BusinessCardPresenter: the request runs on io and is delivered on the main
 * thread through an anonymous HttpErrorObserver. Its onNext casts to ResultBean and calls a local
 * handleResult. Success values reach the view only until detachView runs, and failures show the
 * server's error as a toast. Calls are independent, and the class keeps no state besides the
 * context and the view.
 */
package com.zalsavio.kukr.ui.business.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.business.bean.BusinessCardDynamicBean;
import com.zalsavio.kukr.ui.business.bean.CardGuestbookBean;
import com.zalsavio.kukr.ui.business.contract.CardGuestbookContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;
import java.util.Map;

public class CardGuestbookPresenter {
    private Context context;
    /**
     * Nulled by detachView, and each success branch checks it at delivery time.
     */
    private CardGuestbookContract.View2 view;

    /**
     * Both references are stored as given, and the context is used only to build each
     * HttpErrorObserver.
     */
    public CardGuestbookPresenter(Context context, CardGuestbookContract.View2 view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Sends the caller's params map as the page query and hands the whole page wrapper to
     * showDynamicPage. Which page is requested depends only on what the caller puts in the map.
     */
    public void loadDynamicPage(Map<String, String> params) {
        RetrofitHelper.getApiService()
                .getDynamicPage(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean) o);
                    }

                    // Because of the raw cast in onNext, only the outer ResultPageBean type is
                    // checked, when it is passed to the view. The list elements are checked only
                    // when the view reads them.
                    public void handleResult(ResultBean<ResultPageBean<List<BusinessCardDynamicBean>>> result) {
                        if (result.isSuccess()) {
                            // The field is read now rather than at subscribe time, so a detachView
                            // between request and response suppresses the update.
                            if (CardGuestbookPresenter.this.view != null) {
                                CardGuestbookPresenter.this.view.showDynamicPage(result.getResult());
                            }
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * Sends the params map to getGuestbook and passes the returned CardGuestbookBean to
     * showGuestbook. Success yields that bean, not a status string.
     */
    public void postComment(Map<String, String> params) {
        RetrofitHelper.getApiService()
                .getGuestbook(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean) o);
                    }

                    public void handleResult(ResultBean<CardGuestbookBean> result) {
                        if (result.isSuccess()) {
                            if (CardGuestbookPresenter.this.view != null) {
                                CardGuestbookPresenter.this.view.showGuestbook(result.getResult());
                            }
                        } else {
                            // Failure produces only this toast; the view gets no call from this
                            // branch.
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }


    /**
     * Sends the id to the API's likeCard call and routes success text to showSubmitResult.
     */
    public void unlikeDynamic(long id) {
        RetrofitHelper.getApiService()
                .likeCard(id)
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
                            if (CardGuestbookPresenter.this.view != null) {
                                CardGuestbookPresenter.this.view.showSubmitResult(result.getResult());
                            }
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * Success goes to showLikeResult.
     */
    public void likeDynamic(long id) {
        // Sends the id to the API's followCard call.
        RetrofitHelper.getApiService()
                .followCard(id)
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
                            if (CardGuestbookPresenter.this.view != null) {
                                CardGuestbookPresenter.this.view.showLikeResult(result.getResult());
                            }
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });

    }

    /**
     * Sends the id to the API's reportCard call and routes success text to showCommentResult.
     */
    public void deleteDynamic(long id) {
        RetrofitHelper.getApiService()
                .reportCard(id)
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
                            if (CardGuestbookPresenter.this.view != null) {
                                CardGuestbookPresenter.this.view.showCommentResult(result.getResult());
                            }
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * Sends the id to the API's blockCard call and routes success text to showDeleteResult.
     */
    public void deleteComment(long id) {
        RetrofitHelper.getApiService()
                .blockCard(id)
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
                            if (CardGuestbookPresenter.this.view != null) {
                                CardGuestbookPresenter.this.view.showDeleteResult(result.getResult());
                            }
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * Call this when the view goes away. Pending responses then skip their view call but can still
     * show a failure toast, and because no subscription is kept here, none is cancelled.
     */
    public void detachView() {
        this.view = null;
        System.gc();
    }
}
