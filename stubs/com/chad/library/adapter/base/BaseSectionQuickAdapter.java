// Stand-in for BaseRecyclerViewAdapterHelper's BaseSectionQuickAdapter (not served); its members live in com.a.a.a.a.b_2.
package com.chad.library.adapter.base;

import com.a.a.a.a.b_2;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T, K extends BaseViewHolder> extends b_2<T, K> {

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    protected abstract void convertHead(K helper, SectionEntity item);

    protected abstract void convert(K helper, T item);

    @Override
    protected void a(K helper, com.a.a.a.a.b.a_2 item) {
        convertHead(helper, item);
    }

    @Override
    protected void a(K helper, T item) {
        convert(helper, item);
    }
}
