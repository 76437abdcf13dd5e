/*
 * Drives the card-exchange detail screen. loadCardExchange fetches an exchange record and hands it
 * to the view. refuseExchange and agreeExchange first send an answer request, then chain a reload
 * of the same record. Each request runs on an RxJava io thread, and its results reach the view on
 * the Android main thread. Transport errors are left to HttpErrorObserver, built from the same
 * context and view, and a result whose isSuccess() is false is shown as a toast of its error text
 * instead of reaching the view.
 */
package com.zalsavio.kukr.ui.center.presenter;

import io.reactivex.Observable;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.center.contract.CardExchangeContract;
import com.zalsavio.kukr.ui.center.bean.CardExchangeBean;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.HashMap;
import java.util.Map;

public class CardExchangePresenter {

    private Context context;
    /**
     * The view that receives loaded records and answer outcomes; it is also handed to every
     * HttpErrorObserver.
     */
    private CardExchangeContract.CardExchangeView listener;

    public CardExchangePresenter(Context context, CardExchangeContract.CardExchangeView listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Sends the query map to getCardExchange as given; a successful result goes to
     * showCardExchange, and a failed one shows its error text.
     */
    public void loadCardExchange(Map<String, String> map) {
        // subscribeOn affects the request wherever it sits in the chain, so the call runs on an io
        // thread while observeOn delivers onNext on the main thread; unsubscribeOn moves disposal
        // of the request onto an io thread as well.
        RetrofitHelper.getApiService()
                .getCardExchange(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context,listener){
                    @Override
                    public void onNext(Object value) {
                        // HttpErrorObserver is used untyped, so each item arrives as Object and is
                        // cast to ResultBean before it is handled.
                        handleResult((ResultBean) value);
                    }

                    public void handleResult(ResultBean<CardExchangeBean> result) {
                        if (result.isSuccess()){
                            if (listener!=null){
                                listener.showCardExchange(result.getResult());
                            }
                        }else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }


    /**
     * Sends params to confirmCardExchange, reports the outcome through showMessage, then reloads
     * the record with getCardExchange and passes it to showCardExchange. If the first request ends
     * in an error rather than a result, doOnNext and flatMap are skipped and the error goes
     * straight to the final observer, so no reload happens.
     */
    public void refuseExchange(final Map<String, String > params){
        RetrofitHelper.getApiService()
                .confirmCardExchange(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new io.reactivex.functions.Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> result) throws Exception {
                        // Runs on the main thread because of the observeOn above; showMessage
                        // receives the server's result text.
                        if (listener!=null){
                            if (result.isSuccess()){
                                if (listener != null){
                                    listener.showMessage(result.getResult());
                                }
                            }else {
                                ToastUtil.show(result.getError());
                            }
                        }
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                // reload the exchange details once the request has been answered
                .flatMap(new io.reactivex.functions.Function<ResultBean<String>, Observable<ResultBean<CardExchangeBean>>>() {
                    @Override
                    public Observable<ResultBean<CardExchangeBean>> apply(ResultBean<String> stringResultBean) throws Exception {
                        // A fresh map that holds only the message id, so none of the other answer
                        // parameters go with the reload. For params containing exchangMessageId=42
                        // the reload sends cardExchangeMessageId=42; when that key is missing,
                        // String.valueOf turns the null into the text null.
                        Map<String, String> map = new HashMap<>();
                        map.put("cardExchangeMessageId", String.valueOf(params.get("exchangMessageId")));
                        // This inner request is subscribed on the io thread selected just before
                        // flatMap, and its result is moved back to the main thread below.
                        return RetrofitHelper.getApiService()
                                .getCardExchange(map);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpErrorObserver(context,listener){
                    @Override
                    public void onNext(Object value) {
                        handleResult((ResultBean) value);
                    }

                    public void handleResult(ResultBean<CardExchangeBean> result){
                        if (result.isSuccess()){
                            if (listener!=null){
                                listener.showCardExchange(result.getResult());
                            }
                        }else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }


    /**
     * Same flow as refuseExchange: the outcome of the agreement goes to showUploaded,
     * then the details are reloaded whether the agreement succeeded or failed.
     */
    public void agreeExchange(final Map<String, String > params){
        // The first call uses the same threading as loadCardExchange; the retryCardExchange
        // outcome then goes to showUploaded rather than showMessage.
        RetrofitHelper.getApiService()
                .retryCardExchange(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext(new io.reactivex.functions.Consumer<ResultBean<String>>() {
                    @Override
                    public void accept(ResultBean<String> result) throws Exception {
                        // As in refuseExchange, a missing view also suppresses the failure
                        // toast for this step.
                        if (listener!=null){
                            if (result.isSuccess()){
                                if (listener != null){
                                    listener.showUploaded(result.getResult());
                                }
                            }else {
                                ToastUtil.show(result.getError());
                            }
                        }
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                // reload the exchange details once the request has been answered
                .flatMap(new io.reactivex.functions.Function<ResultBean<String>, Observable<ResultBean<CardExchangeBean>>>() {
                    @Override
                    public Observable<ResultBean<CardExchangeBean>> apply(ResultBean<String> stringResultBean) throws Exception {
                        Map<String, String> map = new HashMap<>();
                        // Same key mapping as in refuseExchange, so callers must supply
                        // "exchangMessageId".
                        map.put("cardExchangeMessageId", String.valueOf(params.get("exchangMessageId")));
                        return RetrofitHelper.getApiService()
                                .getCardExchange(map);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpErrorObserver(context,listener){
                    @Override
                    public void onNext(Object value) {
                        // The same Object-to-ResultBean cast as the other observers; the reloaded
                        // record replaces what the view shows, through showCardExchange.
                        handleResult((ResultBean) value);
                    }

                    public void handleResult(ResultBean<CardExchangeBean> result){
                        if (result.isSuccess()){
                            if (listener!=null){
                                listener.showCardExchange(result.getResult());
                            }
                        }else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

}
