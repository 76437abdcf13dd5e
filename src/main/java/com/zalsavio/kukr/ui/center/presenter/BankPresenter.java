/*
 * Loads the paged bank list and deletes bank entries for a BankView, with the same
 * io-to-main-thread chain in both calls. A success result goes to the view, and a failure's error
 * text goes to ToastUtil.show. Call detach when the view goes away; after that, successes are
 * dropped while failures still reach ToastUtil.show.
 */
package com.zalsavio.kukr.ui.center.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.center.bean.BankBean;
import com.zalsavio.kukr.ui.center.contract.BankContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;

public class BankPresenter {

    private BankContract.BankView view;
    private Context context;

    public BankPresenter(Context context, BankContract.BankView view) {
        this.context = context;
        this.view = view;
    }

    // Drops the view so pending requests no longer call back into it
    public void detach() {
        // Only view is cleared; context stays held and subscriptions already running are not
        // disposed.
        view = null;
        System.gc();
    }

    /**
     * Takes no page argument and passes the whole ResultPageBean from getResult to showBanks.
     */
    public void loadBankList() {
        RetrofitHelper.getApiService()
                .getBankList()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver<ResultBean<ResultPageBean<List<BankBean>>>>(context, view) {

                    @Override
                    public void onNext(ResultBean<ResultPageBean<List<BankBean>>> t) {
                        if (t.isSuccess()) {
                            if (view != null) {
                                view.showBanks(t.getResult());
                            }
                        } else {
                            ToastUtil.show(t.getError());
                        }
                    }
                });
    }

    /**
     * The id goes to deleteBank as is, with no range check, and this method does not reload the
     * list after a delete.
     */
    public void deleteBank(long id) {
        RetrofitHelper.getApiService()
                .deleteBank(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver<ResultBean<String>>(context, view) {

                    @Override
                    public void onNext(ResultBean<String> t) {
                        if (t.isSuccess()) {
                            if (view != null) {
                                view.showDeleted(t.getResult());
                            }
                        } else {
                            ToastUtil.show(t.getError());
                        }
                    }
                });
    }
}
