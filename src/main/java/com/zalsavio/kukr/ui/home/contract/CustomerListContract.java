/*
 * Declares the view callback that delivers a loaded customer list, on top of ProgressListener's
 * callbacks.
 */
package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.home.bean.CustomerListBean;

public interface CustomerListContract {
    interface CustomerListView extends ProgressListener {
        void onCustomerListLoaded(CustomerListBean customerListBean);
    }
}
