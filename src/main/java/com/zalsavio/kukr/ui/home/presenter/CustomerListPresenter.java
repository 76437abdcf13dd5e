/*
 * Fetches the customer list for one search id and hands the CustomerListBean to a
 * CustomerListContract view on the main thread. Stream errors are left to HttpErrorObserver.
 */
package com.zalsavio.kukr.ui.home.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.home.bean.CustomerListBean;
import com.zalsavio.kukr.ui.home.contract.CustomerListContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

public class CustomerListPresenter {

	private Context context;
	private CustomerListContract.CustomerListView listener;

	public CustomerListPresenter(Context context, CustomerListContract.CustomerListView listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * searchId goes unchanged to getCustomerList. Each call starts a new, independent request.
	 */
	public void loadCustomerList(long searchId) {
		RetrofitHelper.getApiService()
				.getCustomerList(searchId)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
				.subscribe(new HttpErrorObserver(context,listener) {
					@Override
					public void onNext(Object o) {
						handleResult((ResultBean) o);
					}

					public void handleResult(ResultBean<CustomerListBean> data) {
						if (data.isSuccess()) {
							// The listener is null after release(), so a response that arrives
							// late is dropped here.
							if (CustomerListPresenter.this.listener != null) {
								CustomerListPresenter.this.listener.onCustomerListLoaded(data.getResult());
							}
						}else {
							ToastUtil.show(data.getError());
						}
					}
				});
	}

	public void release() {
		// This only clears the view reference. A request already in flight is not cancelled and
		// still reaches handleResult.
		listener = null;
		System.gc();
	}
}
