/*
 * Callbacks an auth screen receives: the loaded AuthBean, server text after submit, update and
 * image upload, plus progress hooks.
 */
package com.zalsavio.kukr.ui.center.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.business.bean.AuthBean;

public interface AuthContract {

    interface AuthView extends ProgressListener {
        void showAuth(AuthBean auth);

        void showMessage(String result);

        void showUpdated(String result);

        void showUploaded(String result);
    }
}
