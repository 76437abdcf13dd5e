/*
 * Binds HomeTaskBean items to item_image_select cells, showing the local drawable from resId above
 * the name.
 */
package com.zalsavio.kukr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.HomeTaskBean;

/**
 * Grid cells of a local icon over its name.
 */
public class ImageSelectAdapter extends BaseQuickAdapter<HomeTaskBean, BaseViewHolder> {

    public ImageSelectAdapter() {
        super(R.layout.item_image_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTaskBean item) {
        // The image comes from resId, not a url, so beans need a resource id.
        helper.setImageResource(R.id.iv_img, item.getResId());
        helper.setText(R.id.tv_name, item.getName());
    }
}
