/*
 * Loads paged task records for TaskRecordCallback. loadTaskRecords forwards the caller's map to
 * getTaskRecords, runs the call on the RxJava IO scheduler and handles the reply on the Android
 * main thread, where a successful ResultPageBean goes to onLoaded and a failed one becomes an
 * error toast.
 */
package com.zalsavio.kukr.ui.income.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.income.contract.TaskRecordContract;
import com.zalsavio.kukr.ui.income.bean.TaskRecordBean;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;
import java.util.Map;

public class TaskRecordPresenter {

    private Context context;

    private TaskRecordContract.TaskRecordCallback view;

    public TaskRecordPresenter(Context context, TaskRecordContract.TaskRecordCallback view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 分页获取任务记录
     */
    public void loadTaskRecords(Map<String, String> map) {
        // Whatever parameters the caller puts in the map are sent as they are; this presenter
        // keeps no page counter or other state between calls.
        RetrofitHelper.getApiService()
                .getTaskRecords(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<ResultPageBean<List<TaskRecordBean>>>) o);
                    }

                    public void handleResult(ResultBean<ResultPageBean<List<TaskRecordBean>>> bean) {
                        if (bean.isSuccess()) {
                            if (TaskRecordPresenter.this.view != null)
                                TaskRecordPresenter.this.view.onLoaded(bean.getResult());
                        } else {
                            ToastUtil.show(bean.getError());
                        }
                    }
                });
    }

    public void release() {
        // After this, a reply still in flight reaches handleResult but skips onLoaded; System.gc()
        // is only a request to the VM.
        this.view = null;
        System.gc();
    }

}
