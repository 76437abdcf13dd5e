/*
 * Fills item_dingding rows from DataServer.getSampleData(1) and gives them alternating
 * backgrounds.
 */
package com.zalsavio.kukr.ui.home.adapter;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.DataServer;
import com.zalsavio.kukr.bean.HomeTaskBean;

public class DingdingAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<HomeTaskBean, com.chad.library.adapter.base.BaseViewHolder> {
    public DingdingAdapter() {
        super(R.layout.item_dingding, DataServer.getSampleData(1));
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, HomeTaskBean item) {
        // Even adapter positions (0, 2, 4) get bg_agency_1 and odd ones get bg_agency_2, so
        // neighbouring rows differ.
        if (holder.getAdapterPosition() % 2 == 0) {
            holder.setBackgroundRes(R.id.ding_root, R.mipmap.bg_agency_1);
        }else {
            holder.setBackgroundRes(R.id.ding_root, R.mipmap.bg_agency_2);
        }
    }
}
