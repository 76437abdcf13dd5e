/*
 * Declares one view callback that takes a ResultPageBean wrapping a list of
 * BusinessCardInteractionBean, so the wrapper's own fields arrive with the list, plus inherited
 * progress callbacks.
 */
package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.business.bean.BusinessCardInteractionBean;

import java.util.List;

public interface CardInteractionContract {
    interface View2 extends ProgressListener {
        void showInteractionPage(ResultPageBean<List<BusinessCardInteractionBean>> page);
    }
}
