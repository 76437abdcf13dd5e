/*
 * Binds agent products to item_agency_product rows, with a title, summary, logo and an apply
 * button whose label and background follow the product's apply status.
 */
package com.zalsavio.kukr.ui.home.adapter;

import android.widget.ImageView;

import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.home.bean.AgentProductBean;

public class AgencyProductAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<AgentProductBean, com.chad.library.adapter.base.BaseViewHolder> {

    public AgencyProductAdapter() {
        super(R.layout.item_agency_product);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, AgentProductBean item) {

        holder.setText(R.id.product_title, item.getName());
        holder.setText(R.id.product_description, item.getSummary());
        CommonUtils.loadImage(item.getLogoUrl(), (ImageView) holder.getView(R.id.product_img));

        // Registers the button for child clicks, so taps reach the adapter's
        // OnItemChildClickListener rather than the row click.
        holder.addOnClickListener(R.id.tv_apply_agent);

        // Status 0 gets the red apply label and status 1 the gray applied label; any other value
        // sets neither, leaving whatever the reused view showed before.
        if (item.getApplyStatus() == 0){
            holder.setText(R.id.tv_apply_agent, "申请代理");
            holder.setBackgroundRes(R.id.tv_apply_agent, R.drawable.bg_corners_red_25);
        }else if (item.getApplyStatus() == 1){
            holder.setText(R.id.tv_apply_agent, "已申请");
            holder.setBackgroundRes(R.id.tv_apply_agent, R.drawable.bg_corners_gray_25);
        }
    }
}
