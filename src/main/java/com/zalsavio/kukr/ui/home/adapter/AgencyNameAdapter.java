package com.zalsavio.kukr.ui.home.adapter;

import android.widget.ImageView;

import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.home.bean.AgentProductBean;

/**
 * Each row shows the product's name and loads its logo into the image view.
 */
public class AgencyNameAdapter extends com.a.a.a.a.a_2<AgentProductBean, com.a.a.a.a.c_2> {

    public AgencyNameAdapter() {
        super(R.layout.item_agency_name);
    }

    @Override
    protected void a(com.a.a.a.a.c_2 holder, AgentProductBean item) {
        holder.a(R.id.name, item.getName());
        CommonUtils.loadImage(item.getLogoUrl(), (ImageView) holder.b(R.id.image));
    }

}
