package com.zalsavio.kukr.ui.business.adapter;

import android.widget.ImageView;

import com.a.a.a.a.a_2;
import com.a.a.a.a.c_2;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;

/**
 * Each item is an image URL loaded into one image view.
 */
public class CardProductDetailAdapter extends a_2<String, c_2> {

    public CardProductDetailAdapter() {
        super(R.layout.item_card_product_detail);
    }

    @Override
    protected void a(c_2 holder, String item) {
        CommonUtils.loadImage(item, (ImageView) holder.b(R.id.image));
    }
}
