/*
 * Sends card requests for a CardListContract.View2: an exchange built from caller parameters, a
 * list load by card id, and three calls that each pass one id to an endpoint. Every request runs
 * on io and is handled on the main thread by an HttpErrorObserver subclass. Failed results are
 * toasted in every method. release clears the view, after which success callbacks are skipped.
 */
package com.zalsavio.kukr.ui.business.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.contract.CardListContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;
import java.util.Map;

/**
 * Presenter for card list operations. Only requestExchange and loadCardList report success to the view.
 */
public class CardOperationPresenter {

    /**
     * Nulled by release, and the two callbacks that use it check it first.
     */
    private CardListContract.View2 view;
    private Context context;

    public CardOperationPresenter(Context context, CardListContract.View2 view){
        this.context = context;
        this.view = view;
    }

    /**
     * params go unchanged to addCard, and the returned string is passed to showListMessage.
     */
    public void requestExchange(Map<String, String> params){
        RetrofitHelper.getApiService().addCard(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view){

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> result){
                        if(result.isSuccess()){
                            if(CardOperationPresenter.this.view!=null)
                                CardOperationPresenter.this.view.showListMessage(result.getResult());
                        }else{
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

    /**
     * cardId goes to getCardList, and the list, which is not paged, is handed to showCardList.
     */
    public void loadCardList(long cardId){
        RetrofitHelper.getApiService().getCardList(cardId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view){

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<List<BusinessCardBean>>) o);
                    }

                    public void handleResult(ResultBean<List<BusinessCardBean>> result){
                        if(result.isSuccess()){
                            if(CardOperationPresenter.this.view!=null)
                                CardOperationPresenter.this.view.showCardList(result.getResult());
                        }else{
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

    /**
     * Recording succeeds silently: the view gets no callback. Only failures surface, as a toast.
     */
    public void recordContactSaved(long id){
        // The id is sent through the deleteCard endpoint of the API service.
        RetrofitHelper.getApiService().deleteCard(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view){

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> result){
                        if(!result.isSuccess()){
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

    /**
     * Like recordContactSaved, success is silent and only a failed result shows a toast.
     */
    public void recordCall(long id){
        // The id is sent through the collectCard endpoint.
        RetrofitHelper.getApiService().collectCard(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view){

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> result){
                        if(!result.isSuccess()){
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

    /**
     * Like recordCall, nothing tells the view that the SMS was recorded.
     */
    public void recordSms(long id){
        // The id is sent through the cancelCollect endpoint.
        RetrofitHelper.getApiService().cancelCollect(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view){

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> result){
                        if(!result.isSuccess()){
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

    /**
     * Requests in flight are not cancelled. Their success callbacks are skipped, but failure
     * toasts still show.
     */
    public void release(){
        view = null;
        // System.gc is only a request that the JVM may ignore.
        System.gc();
    }
}
