/*
 * Fetches income data for a StringCallback view. loadIncome runs the request from RetrofitHelper's
 * API service on an IO thread and delivers the response on the Android main thread. A successful
 * ResultBean passes its result string to view.onLoaded, and an unsuccessful one shows its error
 * text as a toast. release detaches the view, so later responses reach no screen.
 */
package com.zalsavio.kukr.ui.income.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.income.contract.StringContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.Map;

public class IncomePresenter {

    private Context context;
    private StringContract.StringCallback view;

    public IncomePresenter(Context context, StringContract.StringCallback view) {
        this.context = context;
        this.view = view;
    }

    public void loadIncome(Map<String, String> para) {
        // observeOn puts onNext on the main thread so the view can touch widgets, while
        // subscribeOn and unsubscribeOn keep the network work and its disposal on the IO
        // scheduler.
        RetrofitHelper.getApiService()
                .getIncome(para)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver<ResultBean<String>>(context, view) {
                    @Override
                    public void onNext(ResultBean<String> resultBean) {
                        handleResult(resultBean);
                    }


                    public void handleResult(ResultBean<String> resultBean) {
                        if (resultBean.isSuccess()) {
                            // view is read when the response arrives, so a result delivered after
                            // release skips onLoaded.
                            if (IncomePresenter.this.view != null) {
                                IncomePresenter.this.view.onLoaded(resultBean.getResult());
                            }
                        } else {
                            // An unsuccessful result only shows a toast; onLoaded is not called
                            // for it.
                            ToastUtil.show(resultBean.getError());
                        }
                    }
                });
    }


    public void release() {
        view = null;
        System.gc();
    }
}
