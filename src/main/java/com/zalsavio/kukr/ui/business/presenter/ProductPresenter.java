/*
 * Fetches one product by id and sends deleteProduct requests by id for a
 * ProductDetailContract.View2. Each request runs on the io scheduler and its ResultBean is handled
 * on the main thread. Success passes the ProductBean to showProductInfo or the string result to
 * showProductMessage, and failure shows the error text as a toast. The class never clears its
 * view, so the null checks only guard a view that was null from construction.
 */
package com.zalsavio.kukr.ui.business.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.business.bean.ProductBean;
import com.zalsavio.kukr.ui.business.contract.ProductDetailContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

public class ProductPresenter {

    private Context context;
    private ProductDetailContract.View2 view;

    public ProductPresenter(Context context, ProductDetailContract.View2 view) {
        this.context = context;
        this.view = view;
    }

    /**
     * A success with a null result still reaches showProductInfo, because only isSuccess decides
     * the branch.
     */
    public void loadProductDetail(int id) {
        RetrofitHelper.getApiService().getProductDetail(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<ProductBean>) o);
                    }

                    public void handleResult(ResultBean<ProductBean> s) {
                        if (s.isSuccess()) {
                            if (view != null)
                                view.showProductInfo(s.getResult());
                        } else {
                            ToastUtil.show(s.getError());
                        }
                    }
                });
    }

    /**
     * Reports through showProductMessage and does not reload the detail; fetching it again is left
     * to the caller.
     */
    public void deleteProduct(int id) {
        RetrofitHelper.getApiService().deleteProduct(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> s) {
                        if (s.isSuccess()) {
                            if (view != null)
                                view.showProductMessage(s.getResult());
                        } else {
                            ToastUtil.show(s.getError());
                        }
                    }
                });
    }
}
