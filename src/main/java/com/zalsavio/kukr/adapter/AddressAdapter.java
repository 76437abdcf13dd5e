package com.zalsavio.kukr.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.c_2;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.AddressBean;

/**
 * One area per row: the open (clicked) area is coloured, and the tick (child click iv_select) shows
 * whether it is selected.
 */
public class AddressAdapter extends a_2<AddressBean, c_2> {

    public AddressAdapter() {
        super(R.layout.item_address);
    }

    @Override
    protected void a(c_2 helper, AddressBean item) {
        helper.a(R.id.tv_name, item.getName());
        helper.c(R.id.tv_name, b.getResources().getColor(item.isClick() ? R.color.home : R.color.gray));
        helper.a(R.id.iv_select, item.isSelect() ? R.mipmap.ic_businesscard_chose_pre : R.mipmap.ic_businesscard_chose);
        helper.a(R.id.iv_select);
    }
}
