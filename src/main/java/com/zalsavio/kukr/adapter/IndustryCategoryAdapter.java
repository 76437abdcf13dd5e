/*
 * Binds IndustryCategoryBean rows to item_industry_category, setting only the name and its colour.
 * The adapter never changes status itself.
 */
package com.zalsavio.kukr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.IndustryCategoryBean;

/**
 * Industry names; the chosen one (status true) is coloured.
 */
public class IndustryCategoryAdapter extends BaseQuickAdapter<IndustryCategoryBean, BaseViewHolder> {

    public IndustryCategoryAdapter() {
        super(R.layout.item_industry_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryCategoryBean item) {
        helper.setText(R.id.tv_industry, item.getIndustry());
        // status true gives the home colour, false gives gray.
        helper.setTextColor(R.id.tv_industry, mContext.getResources().getColor(item.isStatus() ? R.color.home : R.color.gray));
    }
}
