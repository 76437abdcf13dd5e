/*
 * Shows agent products as name-and-logo rows: each AgentProductBean's name fills the name text,
 * and its logo URL is loaded into the image view.
 */
package com.zalsavio.kukr.ui.home.adapter;

import android.widget.ImageView;

import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.home.bean.AgentProductBean;

public class AgencyNameAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<AgentProductBean, com.chad.library.adapter.base.BaseViewHolder> {

    public AgencyNameAdapter() {
        super(R.layout.item_agency_name);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, AgentProductBean item) {
        holder.setText(R.id.name, item.getName());
        CommonUtils.loadImage(item.getLogoUrl(), (ImageView) holder.getView(R.id.image));
    }

}
