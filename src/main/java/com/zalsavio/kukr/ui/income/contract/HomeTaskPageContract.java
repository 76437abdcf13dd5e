/*
 * Callback that HomeTaskPagePresenter gives each successful page of home tasks, wrapped in
 * ResultPageBean; it extends ProgressListener.
 */
package com.zalsavio.kukr.ui.income.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.HomeTaskBean;
import com.zalsavio.kukr.bean.ResultPageBean;

import java.util.List;

public interface HomeTaskPageContract {

    interface HomeTaskPageCallback extends ProgressListener {
        void onLoaded(ResultPageBean<List<HomeTaskBean>> pageBean);
    }

}
