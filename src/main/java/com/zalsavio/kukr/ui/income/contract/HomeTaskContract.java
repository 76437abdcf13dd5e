/*
 * Callback that HomeTaskPresenter gives the home task list to, as a plain List; it extends
 * ProgressListener.
 */
package com.zalsavio.kukr.ui.income.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.HomeTaskBean;

import java.util.List;

public interface HomeTaskContract {

    interface HomeTaskCallback extends ProgressListener {
        void onLoaded(List<HomeTaskBean> list);
    }

}
