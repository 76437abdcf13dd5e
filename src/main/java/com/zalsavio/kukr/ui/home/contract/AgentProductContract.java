/*
 * Declares the view callback that receives one page of agent products in a ResultPageBean that
 * also carries a total, plus ProgressListener's callbacks.
 */
package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.home.bean.AgentProductBean;

import java.util.List;

public interface AgentProductContract {
    interface AgentProductView extends ProgressListener {
        void onAgentProductsLoaded(ResultPageBean<List<AgentProductBean>> resultPageBean);
    }
}
