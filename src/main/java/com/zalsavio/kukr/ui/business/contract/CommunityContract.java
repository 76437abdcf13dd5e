/*
 * Declares a view that takes either a text message or a ResultPageBean wrapping a list of
 * MyCommunityBean, plus the progress callbacks from ProgressListener.
 */
package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.business.bean.MyCommunityBean;

import java.util.List;

public interface CommunityContract {
    interface View2 extends ProgressListener {
        void showCommunityMessage(String message);

        void showCommunityPage(ResultPageBean<List<MyCommunityBean>> page);
    }
}
