/*
 * Fetches the user's own profile data with getMineInfo on an io thread. On the main thread, a
 * successful MineBean goes to showMine and a failure is toasted with its error text; transport
 * errors go to HttpErrorObserver. detach drops the view reference.
 */
package com.zalsavio.kukr.ui.center.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.center.contract.MineContract;
import com.zalsavio.kukr.ui.center.bean.MineBean;
import com.zalsavio.kukr.utils.HttpErrorObserver;

public class MinePresenter {

    private Context context;
    private MineContract.MineView listener;

    public MinePresenter(Context context, MineContract.MineView listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * No parameters are sent; each call issues a new request with its own subscription.
     */
    public void loadMine(){
        RetrofitHelper.getApiService()
                .getMineInfo()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context,listener){
                    @Override
                    public void onNext(Object value) {
                        handleResult((ResultBean) value);
                    }

                    public void handleResult(ResultBean<MineBean> result) {
                        if (result.isSuccess()){
                            if (listener != null){
                                listener.showMine(result.getResult());
                            }
                        }else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

    /**
     * Clears only the presenter's field; System.gc() merely asks the runtime to collect.
     */
    public void detach() {
        this.listener = null;
        System.gc();
    }
}
