package com.zalsavio.kukr.ui.home.adapter;

import android.widget.ImageView;

import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.home.bean.MarketingBean;

/**
 * Type 0 shows the item's url as the image, and every other type shows its cover. The title goes
 * under it.
 */
public class ImageAdapter extends com.a.a.a.a.a_2<MarketingBean, com.a.a.a.a.c_2> {

    public ImageAdapter() {
        super(R.layout.item_imgae);
    }

    @Override
    protected void a(com.a.a.a.a.c_2 holder, MarketingBean item) {
        if (item.getType() == 0) {
            CommonUtils.loadImage(item.getUrl(), (ImageView) holder.b(R.id.image));
        } else {
            CommonUtils.loadImage(item.getCover(), (ImageView) holder.b(R.id.image));
        }
        holder.a(R.id.name, item.getTitle());
    }

}
