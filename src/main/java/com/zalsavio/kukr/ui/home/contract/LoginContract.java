package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.LoginBean;

public interface LoginContract {
    /**
     * Login, code sending, code checks and password resets each report their success, plus
     * ProgressListener's callbacks.
     */
    interface LoginView extends ProgressListener {
        void onLoginSuccess(LoginBean loginBean);
        void onCodeSent(String msg);
        void onCodeSuccess(String code);
        void onPasswordReset(String msg);
    }
}
