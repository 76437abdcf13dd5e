/*
 * Binds CommonSelectBean options as an icon beside their text in the shared item_common_select
 * row.
 */
package com.zalsavio.kukr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.common.bean.CommonSelectBean;
import com.zalsavio.kukr.R;

/**
 * Menu options, each an icon and its text.
 */
public class CommonSelectAdapter extends BaseQuickAdapter<CommonSelectBean, BaseViewHolder> {

    public CommonSelectAdapter() {
        super(R.layout.item_common_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonSelectBean item) {
        helper.setText(R.id.tv_value, item.getValue());
        helper.setImageResource(R.id.iv_icon, item.getResId());
        // The tick of the shared layout is always removed here, so this list shows no selection.
        helper.setGone(R.id.iv_select, false);
    }
}
