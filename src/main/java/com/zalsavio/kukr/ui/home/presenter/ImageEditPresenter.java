/*
 * Fetches image-edit data for one invite id and passes the ImageEditBean to an ImageEditContract
 * view through onImageEdited.
 */
package com.zalsavio.kukr.ui.home.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.home.bean.ImageEditBean;
import com.zalsavio.kukr.ui.home.contract.ImageEditContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

public class ImageEditPresenter {

	private Context context;
	private ImageEditContract.ImageEditView listener;

	public ImageEditPresenter(Context context, ImageEditContract.ImageEditView listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * inviteId goes straight to getImageEdit. Each call is a separate request with its own
	 * observer.
	 */
	public void loadImageEdit(long inviteId) {
		RetrofitHelper.getApiService()
				.getImageEdit(inviteId)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
				.subscribe(new HttpErrorObserver(context,listener) {
					@Override
					public void onNext(Object o) {
						// Runs on the main thread. The unchecked cast assumes a ResultBean
						// arrives.
						handleResult((ResultBean) o);
					}

					public void handleResult(ResultBean<ImageEditBean> data) {
						if (data.isSuccess()) {
							if (ImageEditPresenter.this.listener != null) {
								ImageEditPresenter.this.listener.onImageEdited(data.getResult());
							}
						}else {
							// Failures show the error as a toast whether or not the view is still
							// attached.
							ToastUtil.show(data.getError());
						}
					}
				});
	}

	public void release() {
		// Clearing the listener is the only detach step. Running requests are not disposed.
		listener = null;
		System.gc();
	}
}
