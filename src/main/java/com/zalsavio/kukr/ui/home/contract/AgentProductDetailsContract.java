/*
 * Declares the view callback for loaded agent product details, alongside the callbacks inherited
 * from ProgressListener.
 */
package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.home.bean.AgentProductDetailsBean;

public interface AgentProductDetailsContract {
    interface AgentProductDetailsView extends ProgressListener {
        void onAgentProductDetailsLoaded(AgentProductDetailsBean productDetailsBean);
    }
}
