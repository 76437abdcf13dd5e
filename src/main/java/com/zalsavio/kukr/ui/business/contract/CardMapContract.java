/*
 * Declares one view callback that takes a list of string-keyed string maps, alongside inherited
 * ProgressListener callbacks.
 */
package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;

import java.util.List;
import java.util.Map;

public interface CardMapContract {
    interface View2 extends ProgressListener {
        void showCardMaps(List<Map<String, String>> page);
    }
}
