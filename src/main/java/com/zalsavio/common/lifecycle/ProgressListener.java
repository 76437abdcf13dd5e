package com.zalsavio.common.lifecycle;

/**
 * Two hooks of a request: onStart2 when it has ended, onStop2 when it has failed.
 */
public interface ProgressListener {

    void onStart2();

    void onStop2();
}
