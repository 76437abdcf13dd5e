/*
 * Binds a product row: title, description, a type label, an optional keyword tag cloud and the
 * first product image. A single FlowLayoutBean field is shared by every row. Its default value is
 * replaced with the row's keywords just before it is handed to that row's FlowLayout.
 */
package com.zalsavio.kukr.ui.business.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.bean.FlowLayoutBean;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.view.FlowLayout;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.bean.ProductBean;
import com.zalsavio.kukr.utils.ConstantImage;

import java.util.List;

public class CardBaseInfoProductAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
    /**
     * Shared across all rows, so it holds only the keywords of the row bound most recently.
     */
    FlowLayoutBean flowBean = new FlowLayoutBean();

    public CardBaseInfoProductAdapter() {
        super(R.layout.item_card_base_info_product);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductBean item) {
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_description, item.getTextIntroduce());
        // Types start at 1 while the list index starts at 0, so type 1 reads entry 0 and type 3
        // reads entry 2.
        holder.setText(R.id.tv_type, ConstantImage.strList.get(item.getType() - 1));
        FlowLayout flowLayout = holder.getView(R.id.flowlayout);
        List<String> list = item.getKeywordList();
        if (list != null && list.size() > 0) {
            flowLayout.setVisibility(View.VISIBLE);
            flowBean.setDefaultValue(list);
            // Normal and highlight styles and text colours are set the same, so a highlighted tag
            // looks like a normal one.
            flowLayout.setNormalStyle(R.drawable.tv_bg_red_10);
            flowLayout.setHighlightStyle(R.drawable.tv_bg_red_10);
            flowLayout.setNormalTextSize(10);
            flowLayout.setBottomMargin(10);
            flowLayout.setNormalText(Color.WHITE);
            flowLayout.setHighlightText(Color.WHITE);
            flowLayout.setSelect(false);
            flowLayout.setUncheck(false);
            flowLayout.setTabItemTitles(flowBean);
        } else {
            flowLayout.setVisibility(View.GONE);
        }
        // Only the first image URL is used. With no images the icon is cleared.
        if (item.getImagesUrlList() != null && item.getImagesUrlList().size() > 0) {
            CommonUtils.loadImage(item.getImagesUrlList().get(0), (ImageView) holder.getView(R.id.iv_icon));
        } else {
            ((ImageView) holder.getView(R.id.iv_icon)).setImageDrawable(null);
        }
    }
}
