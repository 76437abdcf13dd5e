/*
 * Fetches the list of industry categories and passes it to an IndustryContract.View2. The request
 * runs on the io scheduler and the ResultBean is handled on the main thread. A successful list
 * goes to showIndustries, and a failure's error text is shown as a toast.
 */
package com.zalsavio.kukr.ui.business.presenter;

import android.content.Context;

import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.bean.IndustryCategoryBean;
import com.zalsavio.kukr.bean.ResultBean;
import com.zalsavio.kukr.net.RetrofitHelper;
import com.zalsavio.kukr.ui.business.contract.IndustryContract;
import com.zalsavio.kukr.utils.HttpErrorObserver;

import java.util.List;

// 行业种类
public class IndustryCategoryPresenter {

    private Context context;
    private IndustryContract.View2 view;

    public IndustryCategoryPresenter(Context context, IndustryContract.View2 view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 加载行业种类
     */
    public void loadIndustryCategories() {
        // Nothing is cached: each call sends a new request, and overlapping calls each handle
        // their own reply.
        RetrofitHelper.getApiService().getIndustryCategories()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new HttpErrorObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ResultBean<List<IndustryCategoryBean>>) o);
                    }

                    public void handleResult(ResultBean<List<IndustryCategoryBean>> s) {
                        if (s.isSuccess()) {
                            // view is read at reply time; with a null view the list is dropped,
                            // while failures still toast.
                            if (view != null)
                                view.showIndustries(s.getResult());
                        } else {
                            ToastUtil.show(s.getError());
                        }
                    }
                });
    }
}
