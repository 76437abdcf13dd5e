/*
 * Reuses item_common_select for a text-only list: the icon is removed, and the tick follows the
 * bean's selected flag.
 */
package com.zalsavio.kukr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.bean.CommonSelectBean;
import com.zalsavio.kukr.R;

/**
 * Text options, the selected one ticked.
 */
public class SelectAdapter extends BaseQuickAdapter<CommonSelectBean, BaseViewHolder> {

    public SelectAdapter() {
        super(R.layout.item_common_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonSelectBean item) {
        helper.setText(R.id.tv_value, item.getValue());
        helper.setGone(R.id.iv_icon, false);
        // setVisible hides the tick but keeps its space, so every row's text stays in the same
        // place.
        helper.setVisible(R.id.iv_select, item.isSelect());
    }
}
