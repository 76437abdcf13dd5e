/*
 * Runs three kinds of card page queries for a CardPageContract.View2: a search, a load by user and
 * a load by type, each with caller-supplied parameters. Each sends one request on io, handles the
 * ResultBean on the main thread and delivers a successful page through the same showCardPage
 * callback, so the callback alone does not tell the view which query produced the page. Failed
 * results are toasted. The class has no release method, so the view reference stays set for the
 * presenter's lifetime.
 */
package com.zalsavio.kukr.ui.business.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.contract.CardPageContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;
import java.util.Map;

public class CardSearchPresenter {

    /**
     * Never cleared in this class. The null checks only guard against a view passed in as null.
     */
    private CardPageContract.View2 view;
    private Context context;

    public CardSearchPresenter(Context context, CardPageContract.View2 view){
        this.context = context;
        this.view = view;
    }

    /**
     * params go unchanged to searchCards. Any query or paging keys must already be in the map.
     */
    public void searchCards(Map<String, String> params){
        RetrofitHelper.getApiService().searchCards(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view){

                    @Override
                    public void onNext(Object o) {
                        // A response that is not a ResultBean would throw ClassCastException in
                        // this cast.
                        handleResult((ResultBean<ResultPageBean<List<BusinessCardBean>>>) o);
                    }

                    public void handleResult(ResultBean<ResultPageBean<List<BusinessCardBean>>> result){
                        if(result.isSuccess()){
                            if(CardSearchPresenter.this.view!=null )
                                CardSearchPresenter.this.view.showCardPage(result.getResult());
                        }else{
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

    /**
     * Same flow as searchCards, but through getCardsByUser.
     */
    public void loadCardsByUser(Map<String, String> params){
        RetrofitHelper.getApiService().getCardsByUser(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view){

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<ResultPageBean<List<BusinessCardBean>>>) o);
                    }

                    public void handleResult(ResultBean<ResultPageBean<List<BusinessCardBean>>> result){
                        if(result.isSuccess()){
                            if(CardSearchPresenter.this.view!=null )
                                CardSearchPresenter.this.view.showCardPage(result.getResult());
                        }else{
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

    /**
     * Same flow again, through getCardsByType. Overlapping calls are not cancelled, so the page
     * that arrives last is the one left on the view.
     */
    public void loadCardsByType(Map<String, String> params){
        RetrofitHelper.getApiService().getCardsByType(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view){

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<ResultPageBean<List<BusinessCardBean>>>) o);
                    }

                    public void handleResult(ResultBean<ResultPageBean<List<BusinessCardBean>>> result){
                        if(result.isSuccess()){
                            if(CardSearchPresenter.this.view!=null )
                                CardSearchPresenter.this.view.showCardPage(result.getResult());
                        }else{
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }
}
