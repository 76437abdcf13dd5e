/*
 * Declares the callback that VideoListActivity implements to receive one page of MarketingBean
 * items with their total, beside ProgressListener's callbacks.
 */
package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.home.bean.MarketingBean;

import java.util.List;

public interface MarketingContract {
    interface MarketingView extends ProgressListener {
        void onMarketingLoaded(ResultPageBean<List<MarketingBean>> bean);
    }
}
