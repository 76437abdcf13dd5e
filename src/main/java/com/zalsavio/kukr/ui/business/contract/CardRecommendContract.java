/*
 * Declares one callback that takes a plain list of BusinessCardBean with no page wrapper, plus
 * inherited progress callbacks.
 */
package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;

import java.util.List;

public interface CardRecommendContract {
    interface View2 extends ProgressListener {
        void showRecommendCards(List<BusinessCardBean> list);
    }
}
