/*
 * Callbacks a bank branch screen receives: a string map of branch details, the subbranch list, and
 * server text after save and image upload, plus progress hooks.
 */
package com.zalsavio.kukr.ui.center.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.center.bean.BankSubbranchBean;

import java.util.List;
import java.util.Map;

public interface BankSubbranchContract {

    interface BankSubbranchView extends ProgressListener {
        void showBranchList(Map<String, String> data);

        void showSubbranches(List<BankSubbranchBean> data);

        void showMessage(String result);

        void showUploaded(String result);
    }
}
