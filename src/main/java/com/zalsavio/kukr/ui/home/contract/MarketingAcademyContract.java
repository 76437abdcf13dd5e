/*
 * Declares the view callback that receives one page of marketing academy items in a
 * ResultPageBean, plus ProgressListener's callbacks.
 */
package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.home.bean.MarketingAccdemyBean;

import java.util.List;

public interface MarketingAcademyContract {
    interface MarketingAcademyView extends ProgressListener {
        void onAcademyLoaded(ResultPageBean<List<MarketingAccdemyBean>> bean);
    }
}
