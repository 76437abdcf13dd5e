// Stand-in for BaseRecyclerViewAdapterHelper's SectionEntity (not served), decompiled name b.a_2.
package com.a.a.a.a.b;

import com.chad.library.adapter.base.entity.SectionEntity;

public abstract class a_2<T> extends SectionEntity<T> {
    public a_2(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public a_2(T t) {
        super(t);
    }
}
