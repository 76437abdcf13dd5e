/*
 * Binds AddressBean rows to item_address. The clicked and selected flags only drive the row's
 * looks here, and the tick is registered as a child view so its owner can toggle it.
 */
package com.zalsavio.kukr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.AddressBean;

/**
 * One area per row: the open (clicked) area is coloured, and the tick (child click iv_select) shows
 * whether it is selected.
 */
public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.item_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(item.isClick() ? R.color.home : R.color.gray));
        helper.setImageResource(R.id.iv_select, item.isSelect() ? R.mipmap.ic_businesscard_chose_pre : R.mipmap.ic_businesscard_chose);
        // Taps on the tick go to the adapter's child-click listener, apart from the row's own
        // click.
        helper.addOnClickListener(R.id.iv_select);
    }
}
