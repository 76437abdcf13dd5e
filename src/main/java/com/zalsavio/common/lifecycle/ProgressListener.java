package com.zalsavio.common.lifecycle;

/**
 * Two hooks of a request: onRequestFinished when it has ended, onRequestFailed when it has failed.
 */
public interface ProgressListener {

    void onRequestFinished();

    void onRequestFailed();
}
