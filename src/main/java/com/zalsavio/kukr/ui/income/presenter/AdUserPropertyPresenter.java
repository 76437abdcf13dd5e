/*
 * Loads ad user properties for the screen behind AdUserPropertyCallback. loadAdUserProperty sends
 * the request on the RxJava IO scheduler and handles the reply on the Android main thread, where
 * success passes the list to onLoaded and failure shows the server error as a toast. release
 * clears the callback so later replies skip onLoaded.
 */
package com.zalsavio.kukr.ui.income.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.income.contract.AdUserPropertyContract;
import com.zalsavio.kukr.ui.income.bean.AdUserPropertyBean;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;
import java.util.Map;

public class AdUserPropertyPresenter {

    private Context context;

    private AdUserPropertyContract.AdUserPropertyCallback view;

    public AdUserPropertyPresenter(Context context, AdUserPropertyContract.AdUserPropertyCallback view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 加载广告用户属性
     */
    public void loadAdUserProperty(Map<String, String> map) {
        // The query map goes to getAdUserProperty unchanged; the context and the callback are
        // given to HttpErrorObserver here, at subscribe time.
        RetrofitHelper.getApiService()
                .getAdUserProperty(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        // Generics are erased at run time, so this cast checks only that the reply
                        // is a ResultBean.
                        handleResult((ResultBean<List<AdUserPropertyBean>>) o);
                    }

                    public void handleResult(ResultBean<List<AdUserPropertyBean>> bean) {
                        if (bean.isSuccess()) {
                            if (AdUserPropertyPresenter.this.view != null)
                                AdUserPropertyPresenter.this.view.onLoaded(bean.getResult());
                        } else {
                            ToastUtil.show(bean.getError());
                        }
                    }
                });
    }

    public void release() {
        this.view = null;
        System.gc();
    }

}
