/*
 * Declares the view callback that delivers a customer search result, on top of ProgressListener's
 * callbacks.
 */
package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.home.bean.CustomerSearchBean;

public interface CustomerSearchContract {
    interface CustomerSearchView extends ProgressListener {
        void onCustomerSearched(CustomerSearchBean customerSearchBean);
    }
}
