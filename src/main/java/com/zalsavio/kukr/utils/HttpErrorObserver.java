/*
 * RxJava Observer base that handles a request's error and completion for a screen, leaving onNext
 * to subclasses. On error it logs, turns the throwable into a message through NetExceptionUtil,
 * shows it, and hands it to ReLogin. Both terminal paths tell the ProgressListener the request has
 * finished, and the error path also reports failure.
 */
package com.zalsavio.kukr.utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.support.annotation.NonNull;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.NetExceptionUtil;

abstract public class HttpErrorObserver<T> implements Observer<T>{

    private Context context;
    private ProgressListener view;


    public HttpErrorObserver(Context context, ProgressListener view){
        this.context = context;
        this.view = view;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        // With a null context or view, the error is dropped. Otherwise the hint is shown and
        // passed to ReLogin, then onRequestFinished and onRequestFailed run.
        if (context != null&&view!=null) {
            LogUtil.e("e="+e.toString());
            String error = NetExceptionUtil.errorString(e);
            CommonUtils.showErrorHint(error);
            ReLogin.reLogin(context, error);
            view.onRequestFinished();
            view.onRequestFailed();
        }
    }

    @Override
    public void onComplete() {
        // RxJava delivers only one of onError or onComplete, so onRequestFinished runs once per
        // request; a null context or listener makes this a no-op too.
        if (context != null&&view!=null) {
            view.onRequestFinished();
        }
    }
}
