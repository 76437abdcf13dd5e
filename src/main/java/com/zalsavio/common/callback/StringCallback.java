/*
 * Callback interface whose one method receives a single String.
 */
package com.zalsavio.common.callback;

public interface StringCallback {

    void onString(String s);
}
