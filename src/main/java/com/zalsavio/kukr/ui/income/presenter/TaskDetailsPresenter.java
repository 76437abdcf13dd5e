/*
 * Drives a task detail screen through one TaskDetailsCallback. Two loaders fetch a TaskDetailsBean
 * by the same long id, through getTaskDetails or getTaskDetailsById, and three senders post either
 * a RequestBody or a form map. Each method builds its own RxJava chain that requests on the IO
 * scheduler and handles the reply on the Android main thread, where success goes to onLoaded,
 * onSubmitted or onUpdated and failure to a toast of the error text. The methods share only the
 * context and the callback, which release clears.
 */
package com.zalsavio.kukr.ui.income.presenter;

import android.content.Context;

import okhttp3.RequestBody;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.income.contract.TaskDetailsContract;
import com.zalsavio.kukr.ui.income.bean.TaskDetailsBean;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.Map;

public class TaskDetailsPresenter {

    private Context context;

    private TaskDetailsContract.TaskDetailsCallback view;

    public TaskDetailsPresenter(Context context, TaskDetailsContract.TaskDetailsCallback view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Both load methods report to onLoaded, so the callback cannot tell which endpoint produced
     * the details it receives.
     */
    public void loadTaskDetails(long id) {
        RetrofitHelper.getApiService()
                .getTaskDetails(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<TaskDetailsBean>) o);
                    }

                    public void handleResult(ResultBean<TaskDetailsBean> bean) {
                        // The reply is dropped if release already ran; the error branch needs no
                        // view and still shows its toast.
                        if (bean.isSuccess()) {
                            if (TaskDetailsPresenter.this.view != null)
                                TaskDetailsPresenter.this.view.onLoaded(bean.getResult());
                        } else {
                            ToastUtil.show(bean.getError());
                        }
                    }
                });
    }

    /**
     * 获取任务详情
     */
    public void loadTaskDetailsById(long id) {
        // Handled the same way as loadTaskDetails; only the API method called with the id differs.
        RetrofitHelper.getApiService()
                .getTaskDetailsById(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<TaskDetailsBean>) o);
                    }

                    public void handleResult(ResultBean<TaskDetailsBean> bean) {
                        if (bean.isSuccess()) {
                            if (TaskDetailsPresenter.this.view != null)
                                TaskDetailsPresenter.this.view.onLoaded(bean.getResult());
                        } else {
                            ToastUtil.show(bean.getError());
                        }
                    }
                });
    }

    /**
     * 提交任务
     */
    public void uploadTaskImage(RequestBody body) {
        // The body is passed on as the caller built it; this method adds no fields or headers.
        RetrofitHelper.getApiService()
                .submitTask(body)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        // The result is read as a String; the cast checks only the raw ResultBean
                        // type.
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> bean) {
                        if (bean.isSuccess()) {
                            // Of the three senders, only this one reports success through
                            // onSubmitted, handing over the string result as received.
                            if (TaskDetailsPresenter.this.view != null)
                                TaskDetailsPresenter.this.view.onSubmitted(bean.getResult());
                        } else {
                            ToastUtil.show(bean.getError());
                        }
                    }
                });
    }

    /**
     * 提交任务
     */
    public void submitTaskForm(Map<String, Object> form) {
        // The form map is sent unchanged; this class does not check its keys or value types.
        RetrofitHelper.getApiService()
                .submitTaskForm(form)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> bean) {
                        if (bean.isSuccess()) {
                            // Success here calls onUpdated, not onSubmitted, so a successful form
                            // submission and a form update reach the callback through the same
                            // method.
                            if (TaskDetailsPresenter.this.view != null)
                                TaskDetailsPresenter.this.view.onUpdated(bean.getResult());
                        } else {
                            ToastUtil.show(bean.getError());
                        }
                    }
                });
    }

    /**
     * 更新任务
     */
    public void updateTaskForm(Map<String, Object> form) {
        // Same as submitTaskForm except for the API method; the callback gets onUpdated in both
        // cases.
        RetrofitHelper.getApiService()
                .updateTaskForm(form)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> bean) {
                        if (bean.isSuccess()) {
                            if (TaskDetailsPresenter.this.view != null)
                                TaskDetailsPresenter.this.view.onUpdated(bean.getResult());
                        } else {
                            ToastUtil.show(bean.getError());
                        }
                    }
                });
    }


    /**
     * Clearing view covers all five methods at once, since every handleResult checks this same
     * field before calling back.
     */
    public void release() {
        this.view = null;
        System.gc();
    }

}
