/*
 * Loads a card list page and changes or cancels a card's status for a CardDetailContract.View2.
 * Each method sends one request on io and handles its ResultBean on the main thread. Success calls
 * a view callback and failure shows a toast. release clears the view so that responses arriving
 * later are dropped.
 */
package com.zalsavio.kukr.ui.business.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.business.bean.BusinessCardListBean;
import com.zalsavio.kukr.ui.business.contract.CardDetailContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.Map;

public class CardManagePresenter {

    /**
     * Nulled by release, and every success path checks it before use.
     */
    private CardDetailContract.View2 view;
    private Context context;

    public CardManagePresenter(Context context, CardDetailContract.View2 view){
        this.context = context;
        this.view = view;
    }

    /**
     * params are sent unchanged. The response is a single BusinessCardListBean, not a page of
     * beans.
     */
    public void loadCardListPage(Map<String, String> params){
        RetrofitHelper.getApiService().getCardListPage(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view){

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<BusinessCardListBean>) o);
                    }

                    public void handleResult(ResultBean<BusinessCardListBean> result){
                        if(result.isSuccess()){
                            if(CardManagePresenter.this.view!=null )
                                CardManagePresenter.this.view.showCardListInfo(result.getResult());
                        }else{
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

    /**
     * cardId and isAllow are sent exactly as given. No range is checked here.
     */
    public void favoriteCard(long cardId, int isAllow){
        RetrofitHelper.getApiService().setCardStatus(cardId, isAllow)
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
                            // The server's result string is passed to showDetailMessage unchanged.
                            if(CardManagePresenter.this.view!=null )
                                CardManagePresenter.this.view.showDetailMessage(result.getResult());
                        }else{
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

    /**
     * The result goes to showDetailResult, while favoriteCard reports through showDetailMessage.
     */
    public void unfavoriteCard(long id){
        // Uses the same cancelCard endpoint as CardListPresenter.unfavoriteAndReload but does not
        // reload anything afterwards.
        RetrofitHelper.getApiService().cancelCard(id)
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
                            if(CardManagePresenter.this.view!=null )
                                CardManagePresenter.this.view.showDetailResult(result.getResult());
                        }else{
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

    /**
     * Requests in flight are not cancelled. Their results are dropped by the null checks, but
     * failure toasts still appear.
     */
    public void release(){
        view = null;
        // System.gc only requests a collection, and the JVM may ignore it.
        System.gc();
    }

}
