/*
 * Declares the view callback that receives the result of an image edit, plus ProgressListener's
 * callbacks.
 */
package com.zalsavio.kukr.ui.home.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.home.bean.ImageEditBean;

public interface ImageEditContract {
    interface ImageEditView extends ProgressListener {
        void onImageEdited(ImageEditBean bean);
    }
}
