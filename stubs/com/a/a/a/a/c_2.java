// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (not served), decompiled name c_2: only the members this app calls.
package com.a.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class c_2 extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    a_2 adapter;

    public c_2(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V b(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public c_2 a(int viewId, CharSequence text) {
        ((TextView) b(viewId)).setText(text);
        return this;
    }

    public c_2 a(int viewId, int imageResId) {
        ((ImageView) b(viewId)).setImageResource(imageResId);
        return this;
    }

    public c_2 b(int viewId, int backgroundRes) {
        b(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public c_2 c(int viewId, int color) {
        ((TextView) b(viewId)).setTextColor(color);
        return this;
    }

    public c_2 a(int viewId, boolean visible) {
        b(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public c_2 b(int viewId, boolean visible) {
        b(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public c_2 a(int... viewIds) {
        for (int id : viewIds) {
            View view = b(id);
            if (view != null) {
                view.setOnClickListener(v -> adapter.onChildClick(v, getLayoutPosition()));
            }
        }
        return this;
    }

    public <V extends View> V getView(int viewId) {
        return b(viewId);
    }

    public c_2 setText(int viewId, CharSequence text) {
        return a(viewId, text);
    }

    public c_2 setImageResource(int viewId, int imageResId) {
        return a(viewId, imageResId);
    }

    public c_2 setVisible(int viewId, boolean visible) {
        return b(viewId, visible);
    }

    public c_2 addOnClickListener(int... viewIds) {
        return a(viewIds);
    }
}
