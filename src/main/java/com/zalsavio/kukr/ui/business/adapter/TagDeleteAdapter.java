/*
 * Shows each string as a tag with a delete control. Taps on the delete control go to the item
 * child click listener along with the tag's position.
 */
package com.zalsavio.kukr.ui.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsavio.kukr.R;

public class TagDeleteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TagDeleteAdapter() {
        super(R.layout.item_flowlayout_1);
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_content, item);
        holder.addOnClickListener(R.id.tv_delete);
    }
}
