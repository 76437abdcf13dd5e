/*
 * Declares a view that receives either a text message or a single ProductBean, plus inherited
 * progress callbacks.
 */
package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.ui.business.bean.ProductBean;

public interface ProductDetailContract {
    interface View2 extends ProgressListener {
        void showProductMessage(String message);

        void showProductInfo(ProductBean product);
    }
}
