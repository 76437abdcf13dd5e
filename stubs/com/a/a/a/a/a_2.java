// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (not served), decompiled name a_2: only the members this app calls.
package com.a.a.a.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class a_2<T, K extends c_2> extends RecyclerView.Adapter<K> {
    private static final int FOOTER_VIEW = 0x333;
    protected Context b;
    private final int layoutResId;
    private List<T> data;
    private LinearLayout footer;
    private b_2 itemClickListener;
    private a_3 childClickListener;

    /** OnItemClickListener */
    public interface b_2 {
        void a(a_2 adapter, View view, int position);
    }

    /** OnItemChildClickListener */
    public interface a_3 {
        void a(a_2 adapter, View view, int position);
    }

    public a_2(int layoutResId) {
        this(layoutResId, null);
    }

    public a_2(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** convert */
    protected abstract void a(K holder, T item);

    public void a(b_2 listener) {
        itemClickListener = listener;
    }

    public void setOnItemClickListener(b_2 listener) {
        a(listener);
    }

    public void a(a_3 listener) {
        childClickListener = listener;
    }

    public void setOnItemChildClickListener(a_3 listener) {
        a(listener);
    }

    /** setNewData */
    public void b(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : newData;
        notifyDataSetChanged();
    }

    public void setNewData(List<T> newData) {
        b(newData);
    }

    /** addData */
    public void a(Collection<? extends T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        a(newData);
    }

    /** getData */
    public List<T> f() {
        return data;
    }

    public List<T> getData() {
        return f();
    }

    /** addFooterView(view, index, orientation) */
    public int a(View view, int index, int orientation) {
        if (footer == null) {
            footer = new LinearLayout(view.getContext());
            footer.setOrientation(orientation);
            boolean vertical = orientation == LinearLayout.VERTICAL;
            footer.setLayoutParams(new RecyclerView.LayoutParams(vertical ? -1 : -2, vertical ? -2 : -1));
        }
        if (index < 0 || index > footer.getChildCount()) {
            index = footer.getChildCount();
        }
        footer.addView(view, index);
        notifyDataSetChanged();
        return index;
    }

    /** removeFooterView */
    public void b(View view) {
        if (footer != null) {
            footer.removeView(view);
            notifyDataSetChanged();
        }
    }

    private boolean hasFooter() {
        return footer != null && footer.getChildCount() > 0;
    }

    @Override
    public int getItemCount() {
        return data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < data.size() ? 0 : FOOTER_VIEW;
    }

    int layoutFor(int viewType) {
        return layoutResId;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        b = parent.getContext();
        if (viewType == FOOTER_VIEW) {
            if (footer.getParent() instanceof ViewGroup) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            return holder(footer);
        }
        final K holder = holder(LayoutInflater.from(b).inflate(layoutFor(viewType), parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getLayoutPosition();
            if (itemClickListener != null && position >= 0) {
                itemClickListener.a(this, v, position);
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    private K holder(View view) {
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() != FOOTER_VIEW) {
            a(holder, data.get(position));
        }
    }

    void onChildClick(View view, int position) {
        if (childClickListener != null && position >= 0) {
            childClickListener.a(this, view, position);
        }
    }
}
