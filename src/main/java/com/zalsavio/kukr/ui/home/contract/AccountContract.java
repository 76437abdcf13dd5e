package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.LoginBean;

public interface AccountContract {
    /**
     * Loading and binding the account each report a result or an error message.
     */
    interface AccountView extends ProgressListener {
        void onAccountLoaded(LoginBean loginBean);
        void onAccountError(String msg);
        void onAccountBound(LoginBean loginBean);
        void onBindError(String msg);
    }
}
