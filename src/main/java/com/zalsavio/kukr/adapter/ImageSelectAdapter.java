package com.zalsavio.kukr.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.c_2;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.HomeTaskBean;

/**
 * Grid cells of a local icon over its name.
 */
public class ImageSelectAdapter extends a_2<HomeTaskBean, c_2> {

    public ImageSelectAdapter() {
        super(R.layout.item_image_select);
    }

    @Override
    protected void a(c_2 helper, HomeTaskBean item) {
        helper.a(R.id.iv_img, item.getResId());
        helper.a(R.id.tv_name, item.getName());
    }
}
