/*
 * Callbacks a bank list screen receives: a paged list of BankBean and the server text after a
 * delete, plus progress hooks.
 */
package com.zalsavio.kukr.ui.center.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.center.bean.BankBean;

import java.util.List;

public interface BankContract {

    interface BankView extends ProgressListener {
        void showBanks(ResultPageBean<List<BankBean>> data);

        void showDeleted(String result);
    }
}
