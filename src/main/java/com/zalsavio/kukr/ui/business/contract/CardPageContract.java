/*
 * Declares one callback that takes a ResultPageBean wrapping a list of BusinessCardBean, so the
 * wrapper's own fields arrive with the list.
 */
package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;

import java.util.List;

public interface CardPageContract {
    interface View2 extends ProgressListener {
        void showCardPage(ResultPageBean<List<BusinessCardBean>> page);
    }
}
