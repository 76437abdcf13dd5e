package com.zalsavio.kukr.ui.business.contract;

import com.zalsavio.common.lifecycle.ProgressListener;
import com.zalsavio.kukr.bean.ResultPageBean;
import com.zalsavio.kukr.ui.business.bean.ProductBean;

import java.util.List;

public interface ProductListContract {
    interface View2 extends ProgressListener {
        /**
         * Called when a product is deleted, with the server's text.
         */
        void showProductDeleted(String message);

        void showProductPage(ResultPageBean<List<ProductBean>> result);
    }
}
