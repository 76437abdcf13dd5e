/*
 * Declares a view callback that receives a map of string keys to integers, plus ProgressListener's
 * callbacks.
 */
package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;

import java.util.Map;

public interface IntMapContract {
    interface IntMapView extends ProgressListener {
        void onIntMapLoaded(Map<String, Integer> map);
    }
}
