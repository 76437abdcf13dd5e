package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.LoginBean;

public interface LoginContract {
    /**
     * Login and code requests each report success or error separately, plus ProgressListener's
     * callbacks.
     */
    interface LoginView extends ProgressListener {
        void onLoginSuccess(LoginBean loginBean);
        void onLoginError(String msg);
        void onCodeSuccess(String code);
        void onCodeError(String msg);
    }
}
