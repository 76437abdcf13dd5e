// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (not served); its members live in com.a.a.a.a.c_2.
package com.chad.library.adapter.base;

import android.view.View;

import com.a.a.a.a.c_2;

public class BaseViewHolder extends c_2 {
    public BaseViewHolder(View view) {
        super(view);
    }
}
