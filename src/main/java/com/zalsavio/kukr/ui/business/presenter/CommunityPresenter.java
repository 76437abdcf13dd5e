/*
 * Each method issues one API request on the io scheduler and handles its ResultBean on the Android
 * main thread. A successful page goes to showCommunityPage, a successful by-id reply's string goes
 * to showCommunityMessage, and any failure shows its error text as a toast. The view is checked
 * for null at reply time; this class has no method that clears it.
 */
package com.zalsavio.kukr.ui.business.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.business.bean.MyCommunityBean;
import com.zalsavio.kukr.ui.business.contract.CommunityContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;
import java.util.Map;

/**
 * Loads community pages by query params, and deletes single communities by id, for a
 * CommunityContract.View2.
 */
public class CommunityPresenter {

    private Context context;
    private CommunityContract.View2 view;

    public CommunityPresenter(Context context, CommunityContract.View2 view) {
        this.context = context;
        this.view = view;
    }

    /**
     * params goes to getCommunities unchanged, so paging or filtering depends entirely on what the
     * caller puts in the map.
     */
    public void loadCommunities(Map<String, String> params) {
        RetrofitHelper.getApiService().getCommunities(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object w) {
                        handleResult((ResultBean<ResultPageBean<List<MyCommunityBean>>>) w);
                    }

                    public void handleResult(ResultBean<ResultPageBean<List<MyCommunityBean>>> w) {
                        if (w.isSuccess()) {
                            // The page wrapper is passed whole; unpacking the list is left to the
                            // view.
                            if (view != null)
                                view.showCommunityPage(w.getResult());
                        } else {
                            ToastUtil.show(w.getError());
                        }
                    }
                });
    }

    /**
     * Sends getCommunityById with communityId and reads the reply as a string. That string goes to
     * showCommunityMessage, and no list reload follows here.
     */
    public void deleteCommunity(int communityId) {
        RetrofitHelper.getApiService().getCommunityById(communityId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        // The cast checks only ResultBean at runtime; the String argument is
                        // assumed.
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> s) {
                        if (s.isSuccess()) {
                            if (view != null)
                                view.showCommunityMessage(s.getResult());
                        } else {
                            ToastUtil.show(s.getError());
                        }
                    }
                });
    }
}
