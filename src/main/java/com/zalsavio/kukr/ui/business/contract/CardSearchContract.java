/*
 * Declares a view that receives either a ResultPageBean of BusinessCardBean items or a text
 * message, plus inherited progress callbacks.
 */
package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;

import java.util.List;

public interface CardSearchContract {
    interface View2 extends ProgressListener {
        void showSearchPage(ResultPageBean<List<BusinessCardBean>> page);
        void showSearchMessage(String message);
    }
}
