package com.zalsavio.kukr.ui.center.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.center.bean.MessageBean;

import java.util.List;

public interface MessageContract {

    /**
     * Receives the paged message list and the text of a message marked read, and takes request
     * progress.
     */
    interface MessageView extends ProgressListener {
        void showMessages(ResultPageBean<List<MessageBean>> data);

        void showMessageRead(String result);
    }
}
