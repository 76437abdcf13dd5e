/*
 * Loads the home task list, with no parameters, for HomeTaskCallback. The RxJava chain requests on
 * the IO scheduler and replies on the Android main thread, where handleResult sends success to
 * onLoaded and failure to a toast.
 */
package com.zalsavio.kukr.ui.income.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.HomeTaskBean;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.income.contract.HomeTaskContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;

public class HomeTaskPresenter {

    private Context context;

    private HomeTaskContract.HomeTaskCallback view;

    public HomeTaskPresenter(Context context, HomeTaskContract.HomeTaskCallback view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 获取首页任务
     */
    public void loadHomeTasks() {
        // Unlike HomeTaskPagePresenter, getHomeTasks takes no arguments, and the reply holds a
        // plain List rather than a ResultPageBean.
        RetrofitHelper.getApiService()
                .getHomeTasks()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        // Only the raw ResultBean type is checked here; the element type of the
                        // list is not verified at run time.
                        handleResult((ResultBean<List<HomeTaskBean>>) o);
                    }

                    public void handleResult(ResultBean<List<HomeTaskBean>> bean) {
                        if (bean.isSuccess()) {
                            if (HomeTaskPresenter.this.view != null)
                                HomeTaskPresenter.this.view.onLoaded(bean.getResult());
                        } else {
                            ToastUtil.show(bean.getError());
                        }
                    }
                });
    }

    /**
     * Release nulls only this field; the observer keeps the callback reference it got when the
     * request was subscribed.
     */
    public void release() {
        this.view = null;
        System.gc();
    }

}
