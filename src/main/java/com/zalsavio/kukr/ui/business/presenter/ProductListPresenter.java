/*
 * Loads product pages by a string query map and removes products by integer id for a
 * ProductListContract.View2. Both requests run on the io scheduler and their ResultBean replies
 * are handled on the main thread. A success passes the page wrapper to showProductPage or the
 * string result to showProductDeleted, and a failure shows its error text as a toast. The two
 * calls are independent, so a page requested right after removeProduct may come back before the
 * removal reply does.
 */
package com.zalsavio.kukr.ui.business.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.business.bean.ProductBean;
import com.zalsavio.kukr.ui.business.contract.ProductListContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;
import java.util.Map;

public class ProductListPresenter {

    private Context context;
    private ProductListContract.View2 view;

    public ProductListPresenter(Context context, ProductListContract.View2 view) {
        this.context = context;
        this.view = view;
    }

    /**
     * params is forwarded to getProductPage as given.
     */
    public void loadProductPage(Map<String, String> params) {
        RetrofitHelper.getApiService().getProductPage(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<ResultPageBean<List<ProductBean>>>) o);
                    }

                    public void handleResult(ResultBean<ResultPageBean<List<ProductBean>>> w) {
                        if (w.isSuccess()) {
                            if (view != null)
                                view.showProductPage(w.getResult());
                        } else {
                            ToastUtil.show(w.getError());
                        }
                    }
                });
    }

    /**
     * Uses the same deleteProduct request as ProductPresenter.deleteProduct but reports through
     * showProductDeleted, and it does not reload the page itself.
     */
    public void removeProduct(int id) {
        RetrofitHelper.getApiService().deleteProduct(id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<String>) o);
                    }

                    public void handleResult(ResultBean<String> w) {
                        if (w.isSuccess()) {
                            // view is read at reply time; a null view drops the result, while
                            // failures still toast.
                            if (view != null)
                                view.showProductDeleted(w.getResult());
                        } else {
                            ToastUtil.show(w.getError());
                        }
                    }
                });
    }
}
