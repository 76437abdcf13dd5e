/*
 * Renders a sectioned list whose header rows and content rows are both AdUserPropertyGroupingBean
 * items. BaseSectionQuickAdapter picks the layout for each row and calls convertHead or convert.
 * Both callbacks cast the item and pass it to bindHeader or bindItem, so every element of data
 * must be an AdUserPropertyGroupingBean.
 */
package com.zalsavio.kukr.ui.income.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.income.bean.AdUserPropertyGroupingBean;

import java.util.List;

public class AdUserPropertyGroupingAdapter extends BaseSectionQuickAdapter {
    public AdUserPropertyGroupingAdapter(int itemLayoutId, int headerLayoutId, List<AdUserPropertyGroupingBean> data) {
        super(itemLayoutId, headerLayoutId, data);
    }

    // Section header rows
    @Override
    protected void convertHead(BaseViewHolder helper, com.chad.library.adapter.base.entity.SectionEntity item) {
        bindHeader(helper, (AdUserPropertyGroupingBean) item);
    }

    // Content rows
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (AdUserPropertyGroupingBean) item);
    }

    protected void bindHeader(BaseViewHolder helper, AdUserPropertyGroupingBean item) {
        helper.setText(R.id.tv_title, item.header);
    }

    protected void bindItem(BaseViewHolder helper, AdUserPropertyGroupingBean item) {
        helper.setText(R.id.title,item.t.getName());
        // The view with id view is shown for type 0 and hidden for any other type. Both branches
        // set it, so a reused row keeps no earlier visibility.
        if (item.getType()==0){
            helper.setVisible(R.id.view,true);
        }else {
            helper.setVisible(R.id.view,false);
        }

    }
}
