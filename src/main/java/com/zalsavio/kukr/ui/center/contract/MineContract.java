/*
 * Single callback delivering a loaded MineBean, plus the progress hooks from ProgressListener.
 */
package com.zalsavio.kukr.ui.center.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.center.bean.MineBean;

public interface MineContract {

    interface MineView extends ProgressListener {
        void showMine(MineBean data);
    }
}
