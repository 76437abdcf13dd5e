package com.zalsavio.kukr.ui.income.adapter;

import com.a.a.a.a.b_2;
import com.a.a.a.a.c_2;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.income.bean.AdUserPropertyGroupingBean;

import java.util.List;

/**
 * Grouping list where each bean serves as both section header and content row, so both overrides
 * cast their item to AdUserPropertyGroupingBean.
 */
public class AdUserPropertyGroupingAdapter extends b_2 {
    public AdUserPropertyGroupingAdapter(int itemLayoutId, int headerLayoutId, List<AdUserPropertyGroupingBean> data) {
        super(itemLayoutId, headerLayoutId, data);
    }

    // Section header rows
    @Override
    protected void a(c_2 helper, com.a.a.a.a.b.a_2 item) {
        bindHeader(helper, (AdUserPropertyGroupingBean) item);
    }

    // Content rows
    @Override
    protected void a(c_2 helper, Object item) {
        bindItem(helper, (AdUserPropertyGroupingBean) item);
    }

    protected void bindHeader(c_2 helper, AdUserPropertyGroupingBean item) {
        helper.a(R.id.tv_title, item.header);
    }

    protected void bindItem(c_2 helper, AdUserPropertyGroupingBean item) {
        helper.a(R.id.title,item.t.getName());
        // Both branches set R.id.view: type 0 passes true and every other type passes false.
        if (item.getType()==0){
            helper.b(R.id.view,true);
        }else {
            helper.b(R.id.view,false);
        }

    }
}
