package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.LoginBean;

public interface AccountContract {
    /**
     * Loading and binding the account each report the account; sending an SMS and verifying its code
     * report the server's text.
     */
    interface AccountView extends ProgressListener {
        void onAccountLoaded(LoginBean loginBean);
        void onSmsSent(String msg);
        void onAccountBound(LoginBean loginBean);
        void onCodeVerified(String msg);
    }
}
