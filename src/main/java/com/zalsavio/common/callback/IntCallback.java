/*
 * Callback interface whose one method receives a single int value.
 */
package com.zalsavio.common.callback;

public interface IntCallback {

    void onInt(int value);
}
