/*
 * Runs the auth network calls for an AuthView and routes each reply. Every method gets a request
 * from RetrofitHelper.getApiService(), does it on the io scheduler, delivers it on the Android
 * main thread and subscribes an HttpErrorObserver built from the context and view. In onNext a
 * success result goes to one view callback, skipped when view is null, while a failed result sends
 * its error text to ToastUtil.show. The four calls share only the view and context, so they can
 * run in any order.
 */
package com.zalsavio.kukr.ui.center.presenter;

import android.content.Context;

import okhttp3.RequestBody;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.business.bean.AuthBean;
import com.zalsavio.kukr.ui.center.contract.AuthContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.Map;

public class AuthPresenter {

    /**
     * Set once in the constructor and never changed here, so the null checks below only skip
     * callbacks when a null view was passed in.
     */
    private AuthContract.AuthView view;
    private Context context;

    public AuthPresenter(Context context, AuthContract.AuthView view) {
        this.context = context;
        this.view = view;
    }

    public void loadAuth() {
        RetrofitHelper.getApiService()
                .getAuth()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver<ResultBean<AuthBean>>(context, view) {

                    @Override
                    public void onNext(ResultBean<AuthBean> t) {
                        // A success with a null result still reaches showAuth unchanged; only
                        // isSuccess picks between view and toast.
                        if (t.isSuccess()) {
                            if (view != null) {
                                view.showAuth(t.getResult());
                            }
                        } else {
                            ToastUtil.show(t.getError());
                        }
                    }
                });
    }

    /**
     * The map is sent as given, with no key or value checks; the server text on success goes to
     * showMessage.
     */
    public void submitAuth(Map<String, String> map) {
        RetrofitHelper.getApiService()
                .submitAuth(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver<ResultBean<String>>(context, view) {

                    @Override
                    public void onNext(ResultBean<String> t) {
                        if (t.isSuccess()) {
                            if (view != null) {
                                view.showMessage(t.getResult());
                            }
                        } else {
                            ToastUtil.show(t.getError());
                        }
                    }
                });
    }

    /**
     * Same flow as submitAuth but through updateAuth, reporting to showUpdated so the view can
     * tell an edit from a first submission.
     */
    public void updateAuth(Map<String, String> map) {
        RetrofitHelper.getApiService()
                .updateAuth(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver<ResultBean<String>>(context, view) {

                    @Override
                    public void onNext(ResultBean<String> t) {
                        if (t.isSuccess()) {
                            if (view != null) {
                                view.showUpdated(t.getResult());
                            }
                        } else {
                            ToastUtil.show(t.getError());
                        }
                    }
                });
    }


    /**
     * Uses the shared uploadImage call, also used by BankSubbranchPresenter; only the showUploaded
     * callback ties the reply to auth.
     */
    public void uploadAuthImage(RequestBody body) {
        RetrofitHelper.getApiService()
                .uploadImage(body)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver<ResultBean<String>>(context, view) {

                    @Override
                    public void onNext(ResultBean<String> t) {
                        if (t.isSuccess()) {
                            if (view != null) {
                                view.showUploaded(t.getResult());
                            }
                        } else {
                            ToastUtil.show(t.getError());
                        }
                    }
                });
    }

}
