package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.home.bean.DaySignBean;

public interface DaySignContract {
    /**
     * Receives sign data, the task sign result and the coins of a sign-in, plus ProgressListener's
     * callbacks.
     */
    interface DaySignView extends ProgressListener {
        void onDaySignLoaded(DaySignBean daySignBean);
        void onSuccess(String msg);
        void onSignedIn(String msg);
    }
}
