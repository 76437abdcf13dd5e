/*
 * Loads paged view records or like records with caller-supplied parameters and shows either page
 * through the same showInteractionPage callback of a CardInteractionContract.View2. Both requests
 * run on io and are handled on the main thread, and failed results are toasted. release clears the
 * view so that responses arriving later are dropped.
 */
package com.zalsavio.kukr.ui.business.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.business.bean.BusinessCardInteractionBean;
import com.zalsavio.kukr.ui.business.contract.CardInteractionContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;
import java.util.Map;

public class CardInteractionPresenter {

    /**
     * Nulled by release. Each success path checks it, because a response may arrive after release.
     */
    private CardInteractionContract.View2 view;
    private Context context;

    public CardInteractionPresenter(Context context, CardInteractionContract.View2 view){
        this.context = context;
        this.view = view;
    }

    /**
     * params go unchanged to getViewRecords. Any paging keys must already be in the map.
     */
    public void loadViewRecords(Map<String, String> params){
        RetrofitHelper.getApiService().getViewRecords(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view){

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<ResultPageBean<List<BusinessCardInteractionBean>>>) o);
                    }

                    public void handleResult(ResultBean<ResultPageBean<List<BusinessCardInteractionBean>>> result){
                        if(result.isSuccess()){
                            // The whole ResultPageBean goes to the view, not only its list.
                            if(CardInteractionPresenter.this.view!=null )
                                CardInteractionPresenter.this.view.showInteractionPage(result.getResult());
                        }else{
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

    /**
     * Differs from loadViewRecords only in the endpoint. The callback does not say which kind of
     * records a page holds, so the caller has to track which load it started.
     */
    public void loadLikeRecords(Map<String, String> params){
        RetrofitHelper.getApiService().getLikeRecords(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view){

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<ResultPageBean<List<BusinessCardInteractionBean>>>) o);
                    }

                    public void handleResult(ResultBean<ResultPageBean<List<BusinessCardInteractionBean>>> result){
                        if(result.isSuccess()){
                            if(CardInteractionPresenter.this.view!=null )
                                CardInteractionPresenter.this.view.showInteractionPage(result.getResult());
                        }else{
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

    /**
     * Requests in flight are not cancelled. Their pages are dropped by the null checks, but
     * failure toasts still show.
     */
    public void release(){
        view = null;
        // System.gc is only a request that the JVM may ignore.
        System.gc();
    }
}
