/*
 * Callback for TaskDetailsPresenter: onLoaded gets task details, onSubmitted gets the result of
 * uploadTaskImage, and onUpdated gets the results of both form methods.
 */
package com.zalsavio.kukr.ui.income.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.income.bean.TaskDetailsBean;

public interface TaskDetailsContract {

    interface TaskDetailsCallback extends ProgressListener {
        void onLoaded(TaskDetailsBean task);
        void onSubmitted(String text);
        void onUpdated(String text);
    }

}
