/*
 * Declares three view callbacks. One takes a ResultPageBean of BusinessCardBean, one takes a
 * result string, and one takes a MyBusinessCardBean holding the default card and counters.
 */
package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.bean.MyBusinessCardBean;

import java.util.List;

public interface MyCardContract {
    interface View2 extends ProgressListener {
        void showMyCardPage(ResultPageBean<List<BusinessCardBean>> page);

        void showMyCardResult(String result);

        void showMyCardInfo(MyBusinessCardBean card);
    }
}
