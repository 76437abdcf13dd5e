/*
 * Declares one callback that receives a list of IndustryCategoryBean, with progress callbacks
 * inherited from ProgressListener.
 */
package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.IndustryCategoryBean;

import java.util.List;

public interface IndustryContract {
    interface View2 extends ProgressListener {
        void showIndustries(List<IndustryCategoryBean> melists);
    }
}
