/*
 * Loads card pages for a MyCardContract.View2, in two cases after a first request whose result is
 * handled before the page request starts. unfavoriteAndReload sends cancelCard and then
 * getMyCardPage with fixed arguments. loadMyCards sends getMyCardInfo and then getCardPage with
 * the caller's params. In both chains the first result is handled on the main thread, the second
 * request runs on io, and only the page response reaches the observer. All three methods deliver
 * pages through showMyCardPage.
 */
package com.zalsavio.kukr.ui.business.presenter;

import io.reactivex.Observable;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.bean.MyBusinessCardBean;
import com.zalsavio.kukr.ui.business.contract.MyCardContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;
import java.util.Map;

public class CardListPresenter {

    /**
     * Passed to every HttpErrorObserver and checked for null before each view call.
     */
    private MyCardContract.View2 view;
    private Context context;

    public CardListPresenter(Context context, MyCardContract.View2 view){
        this.context = context;
        this.view = view;
    }

    // runs the request, then reloads the first page of the list
    public void unfavoriteAndReload(long id){
        // With two observeOn(main) calls in a row, doOnNext runs on the main thread. The later
        // observeOn(io) moves the flatMap, and with it the second request, off the main thread.
        RetrofitHelper.getApiService().cancelCard(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new io.reactivex.functions.Consumer<ResultBean<String>>(){

                    @Override
                    public void accept(ResultBean<String> result) throws Exception {
                        // With no view attached, a failed cancel is not toasted either, and the
                        // reload still follows.
                        if(CardListPresenter.this.view!=null){
                            if(result.isSuccess()){
                                if(CardListPresenter.this.view!=null)
                                    CardListPresenter.this.view.showMyCardResult(result.getResult());
                            }else{
                                ToastUtil.show(result.getError());
                            }
                        }
                    }

                }).observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new io.reactivex.functions.Function<ResultBean<String>, Observable<ResultBean<ResultPageBean<List<BusinessCardBean>>>>>(){

                    @Override
                    public Observable<ResultBean<ResultPageBean<List<BusinessCardBean>>>> apply(ResultBean<String> result) throws Exception {
                        // flatMap ignores result, so this runs whether or not the cancel
                        // succeeded. The arguments 1, 1 and 10 are fixed and do not depend on id.
                        return RetrofitHelper.getApiService().getMyCardPage(1, 1, 10);
                    }

                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpErrorObserver(context, view){

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<ResultPageBean<List<BusinessCardBean>>>) o);
                    }

                    // Only the reload's response arrives here. If the cancel request itself
                    // errors, the stream ends in HttpErrorObserver and no reload is requested.
                    public void handleResult(ResultBean<ResultPageBean<List<BusinessCardBean>>> result){
                        if(result.isSuccess()){
                            if(CardListPresenter.this.view!=null)
                                CardListPresenter.this.view.showMyCardPage(result.getResult());
                        }else{
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

    /**
     * Sends params unchanged to getCardPage and shows the page through the same showMyCardPage
     * callback as the chained loads.
     */
    public void loadCardPage(Map<String, String> params){
        RetrofitHelper.getApiService().getCardPage(params)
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
                            if(CardListPresenter.this.view!=null)
                                CardListPresenter.this.view.showMyCardPage(result.getResult());
                        }else{
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

    // loads the own card info first, then the card page
    public void loadMyCards(final Map<String, String> params){
        // The info request runs on io. doOnNext then runs on the main thread, so showMyCardInfo is
        // called on the UI thread before the page request is sent.
        RetrofitHelper.getApiService().getMyCardInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new io.reactivex.functions.Consumer<ResultBean<MyBusinessCardBean>>(){

                    @Override
                    public void accept(ResultBean<MyBusinessCardBean> result) throws Exception {
                        // As in unfavoriteAndReload, a failed info response is toasted only while a
                        // view is attached.
                        if(CardListPresenter.this.view!=null){
                            if(result.isSuccess()){
                                if(CardListPresenter.this.view!=null)
                                    CardListPresenter.this.view.showMyCardInfo(result.getResult());
                            }else{
                                ToastUtil.show(result.getError());
                            }
                        }
                    }

                }).observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new io.reactivex.functions.Function<ResultBean<MyBusinessCardBean>, Observable<ResultBean<ResultPageBean<List<BusinessCardBean>>>>>(){

                    @Override
                    public Observable<ResultBean<ResultPageBean<List<BusinessCardBean>>>> apply(ResultBean<MyBusinessCardBean> result) throws Exception {
                        // params must be final to be used in this anonymous class. The page is
                        // requested whether or not the info result succeeded, so a failed info
                        // load still yields a page.
                        return RetrofitHelper.getApiService().getCardPage(params);
                    }

                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpErrorObserver(context, view){

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<ResultPageBean<List<BusinessCardBean>>>) o);
                    }

                    // If the info request errors rather than returning a failed ResultBean, the
                    // stream ends in HttpErrorObserver and no page is requested.
                    public void handleResult(ResultBean<ResultPageBean<List<BusinessCardBean>>> result){
                        if(result.isSuccess()){
                            if(CardListPresenter.this.view!=null)
                                CardListPresenter.this.view.showMyCardPage(result.getResult());
                        }else{
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

}
