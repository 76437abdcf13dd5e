/*
 * Loads bank branch details and the subbranch list, saves a bank entry and uploads an image for a
 * BankSubbranchView. All four methods follow one pattern: RetrofitHelper.getApiService() builds
 * the request, it runs on the io scheduler and onNext runs on the Android main thread. A success
 * result goes to one view callback if view is still set, and a failure's error text goes to
 * ToastUtil.show. detach clears view, so replies arriving after it skip the view, but failures
 * still produce ToastUtil.show calls.
 */
package com.zalsavio.kukr.ui.center.presenter;

import android.content.Context;

import okhttp3.RequestBody;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.center.bean.BankSubbranchBean;
import com.zalsavio.kukr.ui.center.contract.BankSubbranchContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;
import java.util.Map;

public class BankSubbranchPresenter {

    /**
     * Read in each onNext on the main thread, so a detach made on the main thread takes effect
     * before any later reply is handled.
     */
    private BankSubbranchContract.BankSubbranchView view;
    private Context context;

    public BankSubbranchPresenter(Context context, BankSubbranchContract.BankSubbranchView view) {
        this.context = context;
        this.view = view;
    }

    // Drops the view so pending requests no longer call back into it
    public void detach() {
        // Only view is cleared; context stays held and requests already running still complete.
        view = null;
        System.gc();
    }

    /**
     * The request map is sent unchanged, and the reply is itself a string-to-string map handed
     * whole to showBranchList.
     */
    public void loadBankDetail(Map<String, String> map) {
        RetrofitHelper.getApiService()
                .getBankDetail(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver<ResultBean<Map<String, String>>>(context, view) {

                    @Override
                    public void onNext(ResultBean<Map<String, String>> t) {
                        if (t.isSuccess()) {
                            if (view != null) {
                                view.showBranchList(t.getResult());
                            }
                        } else {
                            ToastUtil.show(t.getError());
                        }
                    }
                });
    }

    /**
     * The reply is a list of BankSubbranchBean passed to showSubbranches as is; an empty list is
     * passed through too.
     */
    public void loadSubbranches(Map<String, String> params) {
        RetrofitHelper.getApiService()
                .getBankSubbranches(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver<ResultBean<List<BankSubbranchBean>>>(context, view) {

                    @Override
                    public void onNext(ResultBean<List<BankSubbranchBean>> t) {
                        if (t.isSuccess()) {
                            if (view != null) {
                                view.showSubbranches(t.getResult());
                            }
                        } else {
                            ToastUtil.show(t.getError());
                        }
                    }
                });
    }

    /**
     * A save success reports to showMessage, not showUploaded, so the view can tell a saved entry
     * from a finished upload.
     */
    public void saveBank(Map<String, String> map) {
        RetrofitHelper.getApiService()
                .saveBank(map)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver<ResultBean<String>>(context, view) {

                    @Override
                    public void onNext(ResultBean<String> t) {
                        if (t.isSuccess()) {
                            if (view != null) {
                                view.showMessage(t.getResult());
                            }
                        } else {
                            ToastUtil.show(t.getError());
                        }
                    }
                });
    }

    /**
     * Same uploadImage call as AuthPresenter.uploadAuthImage; the body is sent as built by the
     * caller and the reply text goes to showUploaded.
     */
    public void uploadBankImage(RequestBody file) {
        RetrofitHelper.getApiService()
                .uploadImage(file)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver<ResultBean<String>>(context, view) {

                    @Override
                    public void onNext(ResultBean<String> t) {
                        if (t.isSuccess()) {
                            if (view != null) {
                                view.showUploaded(t.getResult());
                            }
                        } else {
                            ToastUtil.show(t.getError());
                        }
                    }
                });
    }
}
