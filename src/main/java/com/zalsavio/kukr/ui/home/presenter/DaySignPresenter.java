/*
 * Drives the day-sign screen through one DaySignContract view. signIn, loadDaySign and signTask
 * each fire their own request and report to a different callback. The three share no state other
 * than the context and the listener, so they can be issued in any order and may overlap. release()
 * nulls the listener so later results skip the view, though failure toasts still appear.
 */
package com.zalsavio.kukr.ui.home.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.home.bean.DaySignBean;
import com.zalsavio.kukr.ui.home.contract.DaySignContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

public class DaySignPresenter {

	private Context context;
	private DaySignContract.DaySignView listener;

	public DaySignPresenter(Context context, DaySignContract.DaySignView listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * Calls getSignStatus and passes the String result to onSignedIn.
	 */
	public void signIn() {
		RetrofitHelper.getApiService()
				.getSignStatus()
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
				.subscribe(new HttpErrorObserver(context,listener) {
					@Override
					public void onNext(Object o) {
						// The cast is from Object because HttpErrorObserver is used raw. The
						// ResultBean<String> type on handleResult is unchecked.
						handleResult((ResultBean) o);
					}

					public void handleResult(ResultBean<String> data) {
						if (data.isSuccess()) {
							if (DaySignPresenter.this.listener != null) {
								DaySignPresenter.this.listener.onSignedIn(data.getResult());
							}
						}else {
							ToastUtil.show(data.getError());
						}
					}
				});
	}

	/**
	 * Loads the DaySignBean (rewards, day count, checked flag and tasks) and passes it to
	 * onDaySignLoaded.
	 */
	public void loadDaySign() {
		RetrofitHelper.getApiService()
				.getDaySign()
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
				.subscribe(new HttpErrorObserver(context,listener) {
					@Override
					public void onNext(Object o) {
						handleResult((ResultBean) o);
					}

					public void handleResult(ResultBean<DaySignBean> data) {
						if (data.isSuccess()) {
							if (DaySignPresenter.this.listener != null) {
								DaySignPresenter.this.listener.onDaySignLoaded(data.getResult());
							}
						}else {
							ToastUtil.show(data.getError());
						}
					}
				});
	}

	/**
	 * Sends the task id to signTask and reports the returned String through the generic onSuccess
	 * callback.
	 */
	public void signTask(long id) {
		RetrofitHelper.getApiService()
				.signTask(id)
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
							if (DaySignPresenter.this.listener != null) {
								DaySignPresenter.this.listener.onSuccess(data.getResult());
							}
						}else {
							ToastUtil.show(data.getError());
						}
					}
				});
	}

	public void release() {
		// The listener is cleared first. System.gc() only requests a collection and does not
		// guarantee one.
		listener = null;
		System.gc();
	}

}
