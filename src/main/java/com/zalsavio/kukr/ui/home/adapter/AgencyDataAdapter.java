/*
 * List adapter for item_agency_data rows, preloaded with DataServer.getSampleData(3); convert
 * binds nothing, so every row shows the layout exactly as inflated.
 */
package com.zalsavio.kukr.ui.home.adapter;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.DataServer;
import com.zalsavio.kukr.bean.HomeTaskBean;

public class AgencyDataAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<HomeTaskBean, com.chad.library.adapter.base.BaseViewHolder> {

    public AgencyDataAdapter() {
        super(R.layout.item_agency_data, DataServer.getSampleData(3));
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, HomeTaskBean item) {

    }
}
