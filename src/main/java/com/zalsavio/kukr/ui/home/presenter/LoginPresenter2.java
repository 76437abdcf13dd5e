/*
 * Runs five account requests (login, register, SMS sending, code verification and account binding)
 * against the API service and reports each result to one account view. Every method follows the
 * same path: the call runs on an IO thread, the ResultBean is observed on the main thread, a
 * success goes to a view callback, and a failure shows the server error as a toast.
 * HttpErrorObserver receives the context and view and handles stream errors, because only onNext
 * is overridden. The view is assigned only in the constructor, so the null checks matter only if
 * null was passed there.
 */
package com.zalsavio.kukr.ui.home.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.LoginBean;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.home.contract.AccountContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.Map;

public class LoginPresenter2 {

    private Context context;
    private AccountContract.AccountView view;

    public LoginPresenter2(Context context, AccountContract.AccountView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Both login and register report through onAccountLoaded with a LoginBean, so the view cannot
     * tell from the callback alone which request produced the account.
     */
    public void login(Map<String, String> params) {
        RetrofitHelper.getApiService().login(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {

                    @Override
                    public void onNext(Object o) {
                        // The cast to ResultBean<LoginBean> is unchecked; it relies on login
                        // emitting that type, otherwise a ClassCastException is thrown in onNext.
                        handleResult((ResultBean<LoginBean>) o);
                    }

                    public void handleResult(ResultBean<LoginBean> result) {
                        if (result.isSuccess()) {
                            if (view != null) {
                                view.onAccountLoaded(result.getResult());
                            }
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * The params map is sent to register unchanged; this method adds no keys and does no
     * validation.
     */
    public void register(Map<String, String> params) {
        RetrofitHelper.getApiService().register(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<LoginBean>) o);
                    }

                    public void handleResult(ResultBean<LoginBean> result) {
                        if (result.isSuccess()) {
                            if (view != null) {
                                view.onAccountLoaded(result.getResult());
                            }
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * The telephone string is passed unchanged to sendSms with no format or null check. The
     * server's string result goes to onSmsSent.
     */
    public void sendSms(String telephone) {
        RetrofitHelper.getApiService().sendSms(telephone)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> result) {
                        if (result.isSuccess()) {
                            if (view != null) {
                                view.onSmsSent(result.getResult());
                            }
                        } else {
                            // When the server refuses the SMS request, only the toast is shown and
                            // onSmsSent is not called, so the view gets no callback for this case.
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * This method calls the resetPassword endpoint with the given params and reports the string
     * result through onCodeVerified, not through an account callback.
     */
    public void verifyNewAccountCode(Map<String, String> params) {
        RetrofitHelper.getApiService().resetPassword(params)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe(new HttpErrorObserver(context, view) {

            @Override
            public void onNext(Object o) {
                handleResult((ResultBean<String>) o);
            }

            public void handleResult(ResultBean<String> result) {
                if (result.isSuccess()) {
                    if (view != null) {
                        view.onCodeVerified(result.getResult());
                    }
                } else {
                    ToastUtil.show(result.getError());
                }
            }
        });
    }

    /**
     * On success the LoginBean returned by bindAccount goes to onAccountBound, which is separate
     * from onAccountLoaded, so the view can handle binding on its own path.
     */
    public void bindAccount(Map<String, String> params) {
        RetrofitHelper.getApiService().bindAccount(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<LoginBean>) o);
                    }

                    public void handleResult(ResultBean<LoginBean> result) {
                        if (result.isSuccess()) {
                            if (view != null) {
                                view.onAccountBound(result.getResult());
                            }
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

}
