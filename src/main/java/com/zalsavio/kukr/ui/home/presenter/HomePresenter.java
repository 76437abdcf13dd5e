/*
 * Loads the home screen data and the paged business-card dynamics and reports both to a
 * HomeContract view. The two requests can run separately or chained. Every request runs on an io
 * thread and reaches the view on the Android main thread. loadHomeThenDynamics delivers the home
 * result in a side step, then issues the dynamics request with the same query map whether or not
 * the home result succeeded. release() nulls the listener so late results skip the view.
 */
package com.zalsavio.kukr.ui.home.presenter;

import io.reactivex.Observable;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.HomeBean;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.business.bean.BusinessCardDynamicBean;
import com.zalsavio.kukr.ui.home.contract.HomeContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;
import java.util.Map;

public class HomePresenter {

	private Context context;
	private HomeContract.HomeView listener;

	public HomePresenter(Context context,HomeContract.HomeView listener) {
		this.context = context;
		this.listener = listener;
	}

	public void loadHome() {
		RetrofitHelper.getApiService()
				.getHome()
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
				.subscribe(new HttpErrorObserver(context,listener) {
					@Override
					public void onNext(Object o) {
						handleResult((ResultBean) o);
					}

					public void handleResult(ResultBean<HomeBean> data) {
						if (data.isSuccess()) {
							if (HomePresenter.this.listener != null) {
								HomePresenter.this.listener.onHomeLoaded(data.getResult());
							}
						}else {
							ToastUtil.show(data.getError());
						}
					}
				});
	}

	/**
	 * stringMap is forwarded unchanged to getBusinessCardDynamicList. The result is one page
	 * wrapped in ResultPageBean.
	 */
	public void loadDynamics(Map<String,String> stringMap) {
		RetrofitHelper.getApiService()
				.getBusinessCardDynamicList(stringMap)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
				.subscribe(new HttpErrorObserver(context,listener) {
					@Override
					public void onNext(Object o) {
						handleResult((ResultBean) o);
					}

					public void handleResult(ResultBean<ResultPageBean<List<BusinessCardDynamicBean>>> data) {
						if (data.isSuccess()) {
							if (HomePresenter.this.listener != null) {
								HomePresenter.this.listener.onDynamicLoaded(data.getResult());
							}
						}else {
							ToastUtil.show(data.getError());
						}
					}
				});
	}

	// Loads the home data first, then the business card dynamics
	public void loadHomeThenDynamics(final Map<String,String> stringMap) {
		// subscribeOn(io) puts the getHome call on an io thread. Its position in the chain does
		// not matter.
		RetrofitHelper.getApiService()
				.getHome()
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.doOnNext(new io.reactivex.functions.Consumer<ResultBean<HomeBean>>() {
					@Override
					public void accept(ResultBean<HomeBean> data) throws Exception {
						// With no listener, the home result is skipped entirely, including its
						// error toast.
						if (HomePresenter.this.listener!=null) {
							if (data.isSuccess()) {
								if (HomePresenter.this.listener != null) {
									HomePresenter.this.listener.onHomeLoaded(data.getResult());
								}
							}else {
								ToastUtil.show(data.getError());
							}
						}
					}
				})
				.observeOn(io.reactivex.schedulers.Schedulers.io())
				.flatMap(new io.reactivex.functions.Function() {
					@Override
					public Object apply(Object o) throws Exception {
						return requestDynamicList((ResultBean) o);
					}

					public Observable<ResultBean<ResultPageBean<List<BusinessCardDynamicBean>>>> requestDynamicList(ResultBean<HomeBean> data) throws Exception {
						return RetrofitHelper.getApiService()
								.getBusinessCardDynamicList(stringMap);
					}
				})
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new HttpErrorObserver(context,listener) {
					@Override
					public void onNext(Object o) {
						handleResult((ResultBean) o);
					}

					// Same handling as loadDynamics: success goes to onDynamicLoaded and failure
					// to a toast.
					public void handleResult(ResultBean<ResultPageBean<List<BusinessCardDynamicBean>>> data) {
						if (data.isSuccess()) {
							if (HomePresenter.this.listener != null) {
								HomePresenter.this.listener.onDynamicLoaded(data.getResult());
							}
						}else {
							ToastUtil.show(data.getError());
						}
					}
				});
	}

	public void release() {
		// Responses still in flight after this reach handleResult but stop before the view.
		listener = null;
		System.gc();
	}
}
