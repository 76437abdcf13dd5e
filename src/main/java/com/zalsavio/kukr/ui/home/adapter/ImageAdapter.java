/*
 * Binds marketing items to item_imgae rows, one picture plus the title, exactly as BrochureAdapter
 * does with its own layout.
 */
package com.zalsavio.kukr.ui.home.adapter;

import android.widget.ImageView;

import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.home.bean.MarketingBean;

public class ImageAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MarketingBean, com.chad.library.adapter.base.BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.item_imgae);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, MarketingBean item) {
        // For type 0 the url itself is loaded as the picture; any other type shows the cover, so a
        // type 1 item with both set displays its cover.
        if (item.getType() == 0) {
            CommonUtils.loadImage(item.getUrl(), (ImageView) holder.getView(R.id.image));
        } else {
            CommonUtils.loadImage(item.getCover(), (ImageView) holder.getView(R.id.image));
        }
        holder.setText(R.id.name, item.getTitle());
    }

}
