// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (not served); its members live in com.a.a.a.a.a_2.
package com.chad.library.adapter.base;

import android.view.View;

import com.a.a.a.a.a_2;

import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends a_2<T, K> {

    public interface OnItemClickListener extends a_2.b_2 {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        @Override
        default void a(a_2 adapter, View view, int position) {
            onItemClick(of(adapter), view, position);
        }
    }

    public interface OnItemChildClickListener extends a_2.a_3 {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

        @Override
        default void a(a_2 adapter, View view, int position) {
            onItemChildClick(of(adapter), view, position);
        }
    }

    public BaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    protected abstract void convert(K helper, T item);

    @Override
    protected void a(K helper, T item) {
        convert(helper, item);
    }

    /** An adapter built on the decompiled base is shown to real-named listeners through a view of its data. */
    static BaseQuickAdapter of(a_2 adapter) {
        if (adapter instanceof BaseQuickAdapter) {
            return (BaseQuickAdapter) adapter;
        }
        return new BaseQuickAdapter(0, adapter.f()) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
            }
        };
    }
}
