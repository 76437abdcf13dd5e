/*
 * Loads and saves the user's card settings. loadCardSet fetches them and calls showCardSet, while
 * saveCardSet posts a map and hands the returned settings to updateCardSet. Both requests run on
 * an io thread with results on the main thread, transport errors go to HttpErrorObserver, and a
 * failed result is shown as a toast of its error text.
 */
package com.zalsavio.kukr.ui.center.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.center.contract.CardSetContract;
import com.zalsavio.kukr.ui.center.bean.CardSetBean;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.Map;

public class CardSetPresenter {

    private Context context;
    /**
     * The view for both calls; the two methods report through different callbacks, so a save never
     * triggers showCardSet.
     */
    private CardSetContract.CardSetView listener;

    public CardSetPresenter(Context context, CardSetContract.CardSetView listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The map is sent as given. A saved result goes to updateCardSet, and a failure shows the
     * server's error text.
     */
    public void saveCardSet(Map<String, String> map){
        // The request runs on an io thread whatever the position of subscribeOn in the chain, and
        // the result is delivered on the main thread.
        RetrofitHelper.getApiService()
                .saveCardSet(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context,listener){
                    @Override
                    public void onNext(Object value) {
                        // The untyped item is cast to ResultBean and read as holding a
                        // CardSetBean.
                        handleResult((ResultBean) value);
                    }
                    public void handleResult(ResultBean<CardSetBean> result) {
                        if (result.isSuccess()){
                            if (listener!=null){
                                listener.updateCardSet(result.getResult());
                            }
                        }else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * Sends no parameters; a successful result goes to showCardSet rather than updateCardSet.
     */
    public void loadCardSet(){
        RetrofitHelper.getApiService()
                .getCardSet()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context,listener){
                    @Override
                    public void onNext(Object value) {
                        handleResult((ResultBean) value);
                    }
                    public void handleResult(ResultBean<CardSetBean> result) {
                        if (result.isSuccess()){
                            if (listener!=null){
                                listener.showCardSet(result.getResult());
                            }
                        }else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }
}
