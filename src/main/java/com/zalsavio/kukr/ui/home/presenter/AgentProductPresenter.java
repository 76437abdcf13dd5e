/*
 * Requests a filtered page of agent products and passes it to an agent-product list view. The
 * caller's parameter map is sent unchanged, so filter keys and paging values are whatever the
 * screen puts in it. The response is a ResultBean wrapping a ResultPageBean of AgentProductBean.
 * The request runs on an IO thread and the result arrives on the main thread. Stream errors are
 * handled by HttpErrorObserver. detach drops the view reference, so a page that arrives later is
 * not delivered.
 */
package com.zalsavio.kukr.ui.home.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.home.bean.AgentProductBean;
import com.zalsavio.kukr.ui.home.contract.AgentProductContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;
import java.util.Map;

public class AgentProductPresenter {

    private Context context;
    private AgentProductContract.AgentProductView view;

    public AgentProductPresenter(Context context, AgentProductContract.AgentProductView view) {
        this.context = context;
        this.view = view;
    }

    public void detach() {
        view = null;
        System.gc();
    }

    /**
     * No defaults are added to params here, so an empty map sends a request with no query values.
     */
    public void loadAgentProducts(Map<String, String> params) {
        RetrofitHelper.getApiService()
                .getAgentProducts(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<ResultPageBean<List<AgentProductBean>>>) o);
                    }

                    public void handleResult(ResultBean<ResultPageBean<List<AgentProductBean>>> result) {
                        if (result.isSuccess()) {
                            if (view != null) {
                                // The view receives the whole page wrapper rather than just the
                                // list, so any paging fields in ResultPageBean reach it too.
                                view.onAgentProductsLoaded(result.getResult());
                            }
                        } else {
                            ToastUtil.show(result.getError());
                        }
                    }
                });
    }

}
