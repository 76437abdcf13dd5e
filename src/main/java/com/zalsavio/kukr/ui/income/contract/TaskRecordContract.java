/*
 * Callback that TaskRecordPresenter gives each successful page of task records, wrapped in
 * ResultPageBean; it extends ProgressListener.
 */
package com.zalsavio.kukr.ui.income.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.income.bean.TaskRecordBean;

import java.util.List;

public interface TaskRecordContract {

    interface TaskRecordCallback extends ProgressListener {
        void onLoaded(ResultPageBean<List<TaskRecordBean>> records);
    }

}
