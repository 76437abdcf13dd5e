/*
 * Requests agent info over Retrofit and RxJava and reports the AgentBean to an AgentContract view.
 * release() detaches the view so that late responses are dropped.
 */
package com.zalsavio.kukr.ui.home.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.home.bean.AgentBean;
import com.zalsavio.kukr.ui.home.contract.AgentContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

public class AgentPresenter {

	private Context context;
	private AgentContract.AgentView listener;

	public AgentPresenter(Context context, AgentContract.AgentView listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * The request runs on an io thread, and onNext runs on the Android main thread so the view
	 * callback can touch the UI.
	 */
	public void loadAgentList() {
		RetrofitHelper.getApiService()
				.getAgentInfo()
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
				.subscribe(new HttpErrorObserver(context,listener) {
					@Override
					public void onNext(Object o) {
						// The raw observer delivers Object. This cast assumes each item is a
						// ResultBean.
						handleResult((ResultBean) o);
					}

					public void handleResult(ResultBean<AgentBean> data) {
						if (data.isSuccess()) {
							if (AgentPresenter.this.listener != null) {
								AgentPresenter.this.listener.onAgentLoaded(data.getResult());
							}
						}else {
							// Only the view call is guarded, so this toast still appears after
							// release().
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
