/*
 * Binds ProductBean items into item_product_list rows: title, description, a type label, keyword
 * tags in a FlowLayout, the first product image, and a swipe menu that is enabled or disabled by
 * swipeMode. Clicks on the row root and on the delete control are registered as child clicks, so
 * the owner handles opening and deleting through the adapter's child-click listener.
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
import com.zalsavio.common.view.SwipeMenuLayout;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.bean.ProductBean;
import com.zalsavio.kukr.utils.ConstantImage;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
    /**
     * Only 1 enables swiping on each row's SwipeMenuLayout; any other value disables it for rows
     * bound from then on.
     */
    private int swipeMode = 0;
    /**
     * A single FlowLayoutBean is shared by all rows; each bind overwrites its default values with
     * that row's keywords just before passing it to the FlowLayout.
     */
    FlowLayoutBean flowLayoutBean = new FlowLayoutBean();

    public ProductListAdapter( ) {
        super(R.layout.item_product_list);
    }

    public void setSwipeMode(int swipeMode) {
        this.swipeMode = swipeMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_description, item.getTextIntroduce());
        // Type is 1-based: type 1 reads strList index 0, type 2 reads index 1.
        helper.setText(R.id.tv_type, ConstantImage.strList.get(item.getType() - 1));

        FlowLayout flowLayout = (FlowLayout) helper.getView(R.id.flowlayout);
        List<String> list = item.getKeywordList();
        // A null or empty keyword list hides the tag area entirely, so a recycled row does not
        // keep the previous product's tags.
        if (list != null && list.size() > 0) {
            flowLayout.setVisibility(View.VISIBLE);
            flowLayoutBean.setDefaultValue(list);
            flowLayout.setNormalStyle(R.drawable.tv_bg_red_10);
            flowLayout.setHighlightStyle(R.drawable.tv_bg_red_10);
            flowLayout.setNormalTextSize(10);
            flowLayout.setBottomMargin(10);
            flowLayout.setNormalText(Color.WHITE);
            flowLayout.setHighlightText(Color.WHITE);
            // The tags are display only: selecting and unchecking are turned off, and normal and
            // highlight states use the same red background and white text.
            flowLayout.setSelect(false);
            flowLayout.setUncheck(false);
            flowLayout.setTabItemTitles(flowLayoutBean);
        } else {
            flowLayout.setVisibility(View.GONE);
        }

        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) helper.getView(R.id.swipe);
        if (swipeMode == 1) {
            swipeMenuLayout.setSwipeEnable(true);
        } else {
            swipeMenuLayout.setSwipeEnable(false);
        }

        // Only the first URL is shown; without URLs iv_icon is cleared.
        if (item.getImagesUrlList() != null && item.getImagesUrlList().size() > 0) {
            CommonUtils.loadImage(item.getImagesUrlList().get(0), (ImageView) helper.getView(R.id.iv_icon));
        } else {
            ((ImageView) helper.getView(R.id.iv_icon)).setImageDrawable(null);
        }

        helper.addOnClickListener(R.id.ll_root);
        helper.addOnClickListener(R.id.delete);
    }
}
