/*
 * Callback that AdUserPropertyPresenter gives the loaded property list to; it extends
 * ProgressListener and is also handed to HttpErrorObserver.
 */
package com.zalsavio.kukr.ui.income.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.income.bean.AdUserPropertyBean;

import java.util.List;

public interface AdUserPropertyContract {

    interface AdUserPropertyCallback extends ProgressListener {
        void onLoaded(List<AdUserPropertyBean> list);
    }

}
