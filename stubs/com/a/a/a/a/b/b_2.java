// Stand-in for BaseRecyclerViewAdapterHelper's SectionMultiEntity (not served), decompiled name b.b_2.
package com.a.a.a.a.b;

public abstract class b_2<T> extends a_2<T> {
    public b_2(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public b_2(T t) {
        super(t);
    }

    public abstract int getItemType();
}
