/*
 * Declares the two callbacks of the home view, one for home data and one for a page of business
 * card dynamics, next to ProgressListener's callbacks.
 */
package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.HomeBean;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.business.bean.BusinessCardDynamicBean;

import java.util.List;

public interface HomeContract {
    interface HomeView extends ProgressListener {
        void onHomeLoaded(HomeBean homeBean);
        void onDynamicLoaded(ResultPageBean<List<BusinessCardDynamicBean>> beanList);
    }
}
