/*
 * Declares a view callback that receives a list of string-to-string maps, plus ProgressListener's
 * callbacks.
 */
package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;

import java.util.List;
import java.util.Map;

public interface ListMapContract {
    interface ListMapView extends ProgressListener {
        void onListMapLoaded(List<Map<String, String>> dataList);
    }
}
