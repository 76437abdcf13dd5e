/*
 * Fetches the cards for one group id and passes the list to a CardRecommendContract.View2 through
 * showRecommendCards. The request runs on io, the result is handled on the main thread, and a
 * failed result is toasted instead.
 */
package com.zalsavio.kukr.ui.business.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.contract.CardRecommendContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;

public class CardGroupPresenter {

    /**
     * There is no release method here, so the null check below only guards against a view that was
     * passed in as null.
     */
    private CardRecommendContract.View2 view;
    private Context context;

    public CardGroupPresenter(Context context, CardRecommendContract.View2 view){
        this.context = context;
        this.view = view;
    }

    /**
     * recordId is sent as is to getCardsByGroup, and no value is rejected locally.
     */
    public void loadCardsByGroup(long recordId){
        RetrofitHelper.getApiService().getCardsByGroup(recordId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view){

                    @Override
                    public void onNext(Object o) {
                        // A response that is not a ResultBean would throw ClassCastException in
                        // this cast.
                        handleResult((ResultBean<List<BusinessCardBean>>) o);
                    }

                    public void handleResult(ResultBean<List<BusinessCardBean>> result){
                        if(result.isSuccess()){
                            // The list is passed on unchanged, and an empty list reaches the view
                            // like any other.
                            if(CardGroupPresenter.this.view!=null )
                                CardGroupPresenter.this.view.showRecommendCards(result.getResult());
                        }else{
                            ToastUtil.show(result.getError());
                        }
                    }

                });
    }

}
