package com.zalsavio.common.lifecycle;

/**
 * Two hooks, onStart2 and onStop, called at the start and end of some progress.
 */
public interface ProgressListener {

    void onStart2();

    void onStop();
}
