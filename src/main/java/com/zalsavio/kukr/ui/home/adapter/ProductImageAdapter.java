/*
 * Shows product images in a row of fixed 120 by 240 dp thumbnails, loading each URL into its image
 * view. Margins are set per position so the first image is inset from the edge and every image is
 * followed by a gap.
 */
package com.zalsavio.kukr.ui.home.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.kukr.R;

public class ProductImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ProductImageAdapter() {
        super(R.layout.item_product_details);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String imgUrl) {
        ImageView imageView = baseViewHolder.getView(R.id.image);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Position 0 gets left 15 dp and right 10 dp; every later image gets only the 10 dp right
        // gap.
        if (baseViewHolder.getAdapterPosition() == 0) {
            params.setMargins(ScreenUtils.dp2px(15), 0,ScreenUtils.dp2px(10),0);
        } else {
            params.setMargins(0, 0,ScreenUtils.dp2px(10),0);
        }
        // Fixed size overrides the wrap_content set above, so every thumbnail is 120 by 240 dp.
        params.width = ScreenUtils.dp2px(120);
        params.height = ScreenUtils.dp2px(240);
        imageView.setLayoutParams(params);

        CommonUtils.loadImage(imgUrl, imageView);
    }

}
