package com.zalsavio.kukr.ui.home.adapter;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.DataServer;
import com.zalsavio.kukr.bean.HomeTaskBean;

/**
 * Starts with DataServer.getSampleData(1).
 */
public class DingdingAdapter extends com.a.a.a.a.a_2<HomeTaskBean, com.a.a.a.a.c_2> {
    public DingdingAdapter() {
        super(R.layout.item_dingding, DataServer.getSampleData(1));
    }

    @Override
    protected void a(com.a.a.a.a.c_2 holder, HomeTaskBean item) {
        // Rows alternate backgrounds by parity: positions 0 and 2 use bg_agency_1, and positions 1
        // and 3 use bg_agency_2.
        if (holder.getAdapterPosition() % 2 == 0) {
            holder.b(R.id.ding_root, R.mipmap.bg_agency_1);
        }else {
            holder.b(R.id.ding_root, R.mipmap.bg_agency_2);
        }
    }
}
