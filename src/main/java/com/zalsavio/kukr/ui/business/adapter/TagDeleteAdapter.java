package com.zalsavio.kukr.ui.business.adapter;

import com.a.a.a.a.a_2;
import com.a.a.a.a.c_2;
import com.zalsavio.kukr.R;

/**
 * Shows one tag text with a tv_delete control.
 */
public class TagDeleteAdapter extends a_2<String, c_2> {
    public TagDeleteAdapter() {
        super(R.layout.item_flowlayout_1);
    }


    @Override
    protected void a(c_2 holder, String item) {
        holder.a(R.id.tv_content, item);
        holder.a(R.id.tv_delete);
    }
}
