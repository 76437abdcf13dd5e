package com.zalsavio.kukr.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.c_2;
import com.zalsavio.common.bean.CommonSelectBean;
import com.zalsavio.kukr.R;

/**
 * Text options, the selected one ticked.
 */
public class SelectAdapter extends a_2<CommonSelectBean, c_2> {

    public SelectAdapter() {
        super(R.layout.item_common_select);
    }

    @Override
    protected void a(c_2 helper, CommonSelectBean item) {
        helper.a(R.id.tv_value, item.getValue());
        helper.a(R.id.iv_icon, false);
        helper.b(R.id.iv_select, item.isSelect());
    }
}
