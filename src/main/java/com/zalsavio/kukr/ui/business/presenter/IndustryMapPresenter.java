/*
 * Loads a list of string-to-string maps from getIndustryMaps and hands it to a
 * CardMapContract.View2 through showCardMaps. The request runs on the io scheduler and the
 * ResultBean is handled on the main thread; a failed result shows its error text as a toast
 * instead.
 */
package com.zalsavio.kukr.ui.business.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.business.contract.CardMapContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;
import java.util.Map;

public class IndustryMapPresenter {

    private Context context;
    private CardMapContract.View2 view;

    public IndustryMapPresenter(Context context, CardMapContract.View2 view) {
        this.context = context;
        this.view = view;
    }

    public void loadIndustryMaps() {
        RetrofitHelper.getApiService().getIndustryMaps()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object orig) {
                        // Only ResultBean is checked by this cast at runtime. The List<Map<String,
                        // String>> shape is assumed, so entries of another type would fail only
                        // where the view reads them.
                        handleResult((ResultBean<List<Map<String, String>>>) orig);
                    }

                    public void handleResult(ResultBean<List<Map<String, String>>> result) {
                        if (result.isSuccess()) {
                            // A null view drops the maps silently; only failures produce visible
                            // output then.
                            if (view != null)
                                view.showCardMaps(result.getResult());
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }
}
