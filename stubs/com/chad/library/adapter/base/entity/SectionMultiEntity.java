// Stand-in for BaseRecyclerViewAdapterHelper 2.x's SectionMultiEntity (not served).
package com.chad.library.adapter.base.entity;

public abstract class SectionMultiEntity<T> extends SectionEntity<T> {
    public SectionMultiEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionMultiEntity(T t) {
        super(t);
    }

    /**
     * Unlike the library, which takes this from MultiItemEntity, this stub implements no such
     * interface.
     */
    public abstract int getItemType();
}
