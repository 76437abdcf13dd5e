/*
 * Declares the callback through which a view receives loaded agent data, besides
 * ProgressListener's callbacks.
 */
package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.home.bean.AgentBean;

public interface AgentContract {
    interface AgentView extends ProgressListener {
        void onAgentLoaded(AgentBean agentBean);
    }
}
