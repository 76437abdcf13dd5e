/*
 * Loads one page of MarketingBean entries for a query map and hands the ResultPageBean to a
 * MarketingContract view via onMarketingLoaded.
 */
package com.zalsavio.kukr.ui.home.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.home.bean.MarketingBean;
import com.zalsavio.kukr.ui.home.contract.MarketingContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;
import java.util.Map;

public class MarketingPresenter {

	private Context context;
	private MarketingContract.MarketingView listener;

	public MarketingPresenter(Context context, MarketingContract.MarketingView listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * The map is passed unchanged to getMarketingList, so any filter or paging keys come from the
	 * caller's entries.
	 */
	public void loadMarketing(Map<String,String> map) {
		RetrofitHelper.getApiService()
				.getMarketingList(map)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
				.subscribe(new HttpErrorObserver(context,listener) {
					@Override
					public void onNext(Object o) {
						// Runs on the main thread because of observeOn. It assumes the item is a
						// ResultBean.
						handleResult((ResultBean) o);
					}

					public void handleResult(ResultBean<ResultPageBean<List<MarketingBean>>> data) {
						if (data.isSuccess()) {
							if (MarketingPresenter.this.listener != null) {
								MarketingPresenter.this.listener.onMarketingLoaded(data.getResult());
							}
						}else {
							// On failure only a toast appears, and the view is not told.
							ToastUtil.show(data.getError());
						}
					}
				});
	}

	public void release() {
		// Late responses after this stop at the null check, but the toast path still runs.
		listener = null;
		System.gc();
	}
}
