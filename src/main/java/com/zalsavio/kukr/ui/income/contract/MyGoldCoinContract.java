/*
 * Callback that MyGoldCoinPresenter gives each successful page of gold coin details, wrapped in
 * ResultPageBean; it extends ProgressListener.
 */
package com.zalsavio.kukr.ui.income.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.income.bean.MyGoldCoinDetailsBean;

import java.util.List;

public interface MyGoldCoinContract {

    interface MyGoldCoinCallback extends ProgressListener {
        void onLoaded(ResultPageBean<List<MyGoldCoinDetailsBean>> goldCoinDetails);
    }

}
