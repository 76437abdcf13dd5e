/*
 * Callback interface whose one method hands over a DialogBean.
 */
package com.zalsavio.common.callback;

import com.zalsavio.common.bean.DialogBean;

public interface DialogCallback {

    void onDialog(DialogBean bean);
}
