/*
 * Sends four account requests through Retrofit and RxJava, posting a Map or a String, and routes
 * each success to its own LoginContract callback on the main thread. Method names and endpoints
 * differ: resetPassword calls getCode, checkAccount reports onCodeSent, and register calls
 * verifyCode and reports onCodeSuccess. The calls share only the context and listener, and a
 * failed result appears as a toast.
 */
package com.zalsavio.kukr.ui.home.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.LoginBean;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.home.contract.LoginContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.Map;

/**
 * Handles login, password resets, account checks and registration, all reporting to one view. This
 * class has no release(), so it never clears the listener.
 */
public class LoginPresenter {

	/**
	 * Passed, with the listener, to every HttpErrorObserver this class creates.
	 */
	private Context context;
	private LoginContract.LoginView listener;

	public LoginPresenter(Context context, LoginContract.LoginView listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * loginData is forwarded as is. The LoginBean result goes to onLoginSuccess.
	 */
	public void login(Map<String, String> loginData) {
		RetrofitHelper.getApiService()
				.login(loginData)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
				.subscribe(new HttpErrorObserver(context,listener) {
					@Override
					public void onNext(Object o) {
						handleResult((ResultBean) o);
					}

					public void handleResult(ResultBean<LoginBean> data) {
						if (data.isSuccess()) {
							// The listener is never nulled in this class, so this check only
							// guards against a null passed to the constructor.
							if (LoginPresenter.this.listener != null) {
								LoginPresenter.this.listener.onLoginSuccess(data.getResult());
							}
						}else {
							// Failures show the server error text as a toast and never reach the
							// view.
							ToastUtil.show(data.getError());
						}
					}
				});
	}

	/**
	 * Each call sends a new password reset, and nothing here limits repeats.
	 */
	public void resetPassword(Map<String, String> resetData) {
		// Posts resetData to getCode and hands the returned String to onPasswordReset.
		RetrofitHelper.getApiService()
				.getCode(resetData)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
				.subscribe(new HttpErrorObserver(context,listener) {
					@Override
					public void onNext(Object o) {
						// Each observer casts the raw Object to ResultBean. The generic type on
						// handleResult is not checked at runtime.
						handleResult((ResultBean) o);
					}

					public void handleResult(ResultBean<String> data) {
						if (data.isSuccess()) {
							if (LoginPresenter.this.listener != null) {
								LoginPresenter.this.listener.onPasswordReset(data.getResult());
							}
						}else {
							ToastUtil.show(data.getError());
						}
					}
				});
	}

	/**
	 * Sends the account string to checkAccount and reports a successful result string through
	 * onCodeSent.
	 */
	public void checkAccount(String account) {
		RetrofitHelper.getApiService()
				.checkAccount(account)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
				.subscribe(new HttpErrorObserver(context,listener) {
					@Override
					public void onNext(Object o) {
						handleResult((ResultBean) o);
					}

					public void handleResult(ResultBean<String> data) {
						if (data.isSuccess()) {
							if (LoginPresenter.this.listener != null) {
								LoginPresenter.this.listener.onCodeSent(data.getResult());
							}
						}else {
							ToastUtil.show(data.getError());
						}
					}
				});
	}

	/**
	 * Posts registerData to verifyCode. On success, the returned String goes to onCodeSuccess.
	 */
	public void register(Map<String, String> registerData) {
		RetrofitHelper.getApiService()
				.verifyCode(registerData)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
				.subscribe(new HttpErrorObserver(context,listener) {
					@Override
					public void onNext(Object o) {
						handleResult((ResultBean) o);
					}

					public void handleResult(ResultBean<String> data) {
						if (data.isSuccess()) {
							if (LoginPresenter.this.listener != null) {
								LoginPresenter.this.listener.onCodeSuccess(data.getResult());
							}
						}else {
							ToastUtil.show(data.getError());
						}
					}
				});
	}
}
