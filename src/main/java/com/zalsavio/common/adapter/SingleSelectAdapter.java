/*
 * Keeps one Boolean per indicator item, sized once from the constructor's count, and binds each to
 * a SelectViewHolder. onCreateViewHolder and onBindViewHolder only delegate to the public
 * createItemViewHolder and bindItemViewHolder. After select has run, exactly one entry is true;
 * before that, none is.
 */
package com.zalsavio.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsavio.common.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 分页控件单选中状态的适配器,有条目即能选中
 */

public class SingleSelectAdapter extends RecyclerView.Adapter<SelectViewHolder> {

    private Context context;
    private List<Boolean> checked;

    public SingleSelectAdapter(Context context, int count) {

        this.context = context;
        // Collections.nCopies returns an immutable list, so it is copied into an ArrayList to let
        // select call set; the item count never changes afterwards.
        checked = new ArrayList<>(Collections.nCopies(count, false));
    }

    @Override
    public SelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SelectViewHolder holder, int position) {

        bindItemViewHolder(holder, position);
    }

    public SelectViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview, parent, false);
        return new SelectViewHolder(context, v);
    }

    public void bindItemViewHolder(SelectViewHolder viewHolder, final int position) {

        viewHolder.setSelectedState(checked.get(position));
    }

    /**
     * Clears every flag and then sets one, e.g. with 4 items select(2) leaves [false, false, true,
     * false]; an out-of-range position only logs and keeps the old state.
     */
    public void select(int position) {

        if (position >= 0 && position < checked.size()) {

            for (int i = 0; i < checked.size(); i++) {

                checked.set(i, false);
            }
            checked.set(position, true);
            // Rebinds every row, so the previously selected row is redrawn as unselected too.
            notifyDataSetChanged();
        } else {
            Log.e("PositionErr", "当前选中项不在集合范围内");
        }
    }


    @Override
    public int getItemCount() {

        return checked.size();
    }
}
