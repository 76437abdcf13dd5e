/*
 * Declares the view callback that receives loaded popularize content, plus ProgressListener's
 * callbacks.
 */
package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.home.bean.MarketingPopularizeContentBean;

public interface MarketingPopularizeContract {
    interface MarketingPopularizeView extends ProgressListener {
        void onPopularizeLoaded(MarketingPopularizeContentBean bean);
    }
}
