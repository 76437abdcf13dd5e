/*
 * Loads one OpportunitiesCluesBean from getOpportunitiesClues for a ClueContract.View2. The
 * request runs on the io scheduler and the ResultBean is delivered on the main thread, where a
 * success result goes to showClueInfo and a failure's error text becomes a toast. detachView may
 * be called at any time; replies arriving after it skip the view.
 */
package com.zalsavio.kukr.ui.business.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.business.bean.OpportunitiesCluesBean;
import com.zalsavio.kukr.ui.business.contract.ClueContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

/**
 * <p>Description: 销售机会  商机线索 </p>
 */

public class OpportunitiesCluesPresenter {

    private Context context;
    private ClueContract.View2 view;

    public OpportunitiesCluesPresenter(Context context, ClueContract.View2 view) {
        this.context = context;
        this.view = view;
    }

    public void detachView() {
        // Clearing view does not cancel an in-flight request; the null guard in handleResult keeps
        // a late reply away from the view.
        view = null;
        System.gc();
    }

    /**
     * 加载线索 商机数据
     */
    public void loadOpportunitiesClues() {
        RetrofitHelper.getApiService().getOpportunitiesClues()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object response) {
                        // The cast checks only ResultBean at runtime; the OpportunitiesCluesBean
                        // argument is assumed.
                        handleResult((ResultBean<OpportunitiesCluesBean>) response);
                    }

                    public void handleResult(ResultBean<OpportunitiesCluesBean> result) {
                        if (result.isSuccess()) {
                            if (view != null)
                                view.showClueInfo(result.getResult());
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }
}
