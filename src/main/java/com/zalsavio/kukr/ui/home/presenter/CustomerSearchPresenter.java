/*
 * Sends a free-text customer search and returns the CustomerSearchBean, with its card and customer
 * lists, to a CustomerSearchContract view.
 */
package com.zalsavio.kukr.ui.home.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.home.bean.CustomerSearchBean;
import com.zalsavio.kukr.ui.home.contract.CustomerSearchContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

public class CustomerSearchPresenter {

	private Context context;
	private CustomerSearchContract.CustomerSearchView listener;

	public CustomerSearchPresenter(Context context, CustomerSearchContract.CustomerSearchView listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * searchContent is passed to searchCustomer as given. Overlapping calls run independently, so
	 * their results reach the view in the order they arrive.
	 */
	public void searchCustomers(String searchContent) {
		RetrofitHelper.getApiService()
				.searchCustomer(searchContent)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
				.subscribe(new HttpErrorObserver(context,listener) {
					@Override
					public void onNext(Object o) {
						// Runs on the main thread because of observeOn. The cast expects a
						// ResultBean.
						handleResult((ResultBean) o);
					}

					public void handleResult(ResultBean<CustomerSearchBean> data) {
						if (data.isSuccess()) {
							if (CustomerSearchPresenter.this.listener != null) {
								CustomerSearchPresenter.this.listener.onCustomerSearched(data.getResult());
							}
						}else {
							// A failed result shows the server's error text as a toast and does
							// not call the view.
							ToastUtil.show(data.getError());
						}
					}
				});
	}

	public void release() {
		listener = null;
		System.gc();
	}
}
