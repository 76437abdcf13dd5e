/*
 * Loads the details of one agent product by id and shows them on an agent-product-details view.
 * The request is subscribed on the IO scheduler and observed on the Android main thread, so
 * handleResult always runs on the UI thread. Success hands the AgentProductDetailsBean to the view
 * if it is still attached. Failure shows the server's error text as a toast. Errors raised by the
 * stream itself go to HttpErrorObserver, because only onNext is replaced here. detach nulls the
 * view so that late responses are ignored.
 */
package com.zalsavio.kukr.ui.home.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.home.bean.AgentProductDetailsBean;
import com.zalsavio.kukr.ui.home.contract.AgentProductDetailsContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

public class AgentProductDetailPresenter {

    private Context context;
    private AgentProductDetailsContract.AgentProductDetailsView view;

    public AgentProductDetailPresenter(Context context, AgentProductDetailsContract.AgentProductDetailsView view) {
        this.context = context;
        this.view = view;
    }

    public void detach() {
        view = null;
        System.gc();
    }

    /**
     * The id is passed to getAgentProductDetail unchanged; this method does not check for zero or
     * negative ids.
     */
    public void loadAgentProductDetail(long id) {
        RetrofitHelper.getApiService()
                .getAgentProductDetail(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {

                    @Override
                    public void onNext(Object o) {
                        // The cast assumes getAgentProductDetail emits a ResultBean; any other
                        // emitted type fails here with ClassCastException.
                        handleResult((ResultBean<AgentProductDetailsBean>) o);
                    }

                    public void handleResult(ResultBean<AgentProductDetailsBean> result) {
                        if (result.isSuccess()) {
                            if (view != null) {
                                view.onAgentProductDetailsLoaded(result.getResult());
                            }
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

}
