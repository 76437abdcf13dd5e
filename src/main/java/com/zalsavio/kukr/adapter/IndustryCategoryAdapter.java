package com.zalsavio.kukr.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.c_2;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.IndustryCategoryBean;

/**
 * Industry names; the chosen one (status true) is coloured.
 */
public class IndustryCategoryAdapter extends a_2<IndustryCategoryBean, c_2> {

    public IndustryCategoryAdapter() {
        super(R.layout.item_industry_category);
    }

    @Override
    protected void a(c_2 helper, IndustryCategoryBean item) {
        helper.a(R.id.tv_industry, item.getIndustry());
        helper.c(R.id.tv_industry, b.getResources().getColor(item.isStatus() ? R.color.home : R.color.gray));
    }
}
