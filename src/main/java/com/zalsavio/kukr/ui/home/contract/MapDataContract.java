/*
 * Declares a view callback that receives one string-to-string map, plus ProgressListener's
 * callbacks.
 */
package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;

import java.util.Map;

public interface MapDataContract {
    interface MapDataView extends ProgressListener {
        void onMapLoaded(Map<String, String> map);
    }
}
