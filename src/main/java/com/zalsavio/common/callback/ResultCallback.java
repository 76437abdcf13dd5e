/*
 * Callback that reports either a string body with an int code, or a cancellation.
 */
package com.zalsavio.common.callback;

public interface ResultCallback {

    void onResult(String body, int code);

    void onCancel();
}
