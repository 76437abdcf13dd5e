// Stand-in for BaseRecyclerViewAdapterHelper's BaseSectionQuickAdapter (not served), decompiled name b_2: only the members this app calls.
package com.a.a.a.a;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class b_2<T, K extends c_2> extends a_2<T, K> {
    private static final int SECTION_HEADER_VIEW = 0x444;
    private final int sectionHeadResId;

    public b_2(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.sectionHeadResId = sectionHeadResId;
    }

    /** convertHead */
    protected abstract void a(K holder, com.a.a.a.a.b.a_2 item);

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        return type == 0 && ((SectionEntity) f().get(position)).isHeader ? SECTION_HEADER_VIEW : type;
    }

    @Override
    int layoutFor(int viewType) {
        return viewType == SECTION_HEADER_VIEW ? sectionHeadResId : super.layoutFor(viewType);
    }

    /** In a grid, a section header takes the whole row and every other row one cell. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == SECTION_HEADER_VIEW ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            a(holder, (com.a.a.a.a.b.a_2) f().get(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
