/*
 * Shows one image per row, loading each URL string from the data list into the row's image view.
 */
package com.zalsavio.kukr.ui.business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;

public class CardProductDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CardProductDetailAdapter() {
        super(R.layout.item_card_product_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        CommonUtils.loadImage(item, (ImageView) holder.getView(R.id.image));
    }
}
