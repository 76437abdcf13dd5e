/*
 * Shows a full-width popup of caller-given height holding a three-column grid of HomeTaskBean
 * items, and reports the tapped item's position through an IntCallback. The constructor fills an
 * ImageSelectAdapter from the given list and wires the item taps and the cancel button. Only the
 * position is passed back, so the caller maps it to its own list. Cancel closes without any
 * callback.
 */
package com.zalsavio.kukr.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.callback.IntCallback;
import com.zalsavio.common.view.BasePopupWindow;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.adapter.ImageSelectAdapter;
import com.zalsavio.kukr.bean.HomeTaskBean;

import java.util.List;

public class ImageSelectDialog extends BasePopupWindow {
    private IntCallback listener;

    private View contentView;

    private ImageSelectAdapter adapter;

    public void setListener(IntCallback listener) {
        this.listener = listener;
    }

    /**
     * height goes straight to the window as its height, while the width always matches the parent.
     */
    public ImageSelectDialog(Context context, View anchor, List<HomeTaskBean> categories, int height) {
        super(anchor, ViewGroup.LayoutParams.MATCH_PARENT, height);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.custom_popw_image_select, null);

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);

        // With three columns, position p sits in row p / 3 and column p % 3. Position 4 is
        // therefore row 1, column 1, the middle of the second row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new ImageSelectAdapter();
        // The adapter is filled here, so reported positions follow the order of categories as
        // passed in.
        adapter.addData(categories);
        recyclerView.setAdapter(adapter);

        // The listener gets the adapter position before the popup closes. With no listener, a
        // tap only closes it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter recyclerAdapter, View view, int position) {
                if (listener != null) {
                    listener.onInt(position);
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(contentView);
        setClippingEnabled(false);

        // These run after the super constructor, so they decide the final size. Both places carry
        // the same values and must change together.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(height);
        setFocusable(true);
        // Uses popupAnimation rather than the centre animation of the smaller dialogs.
        setAnimationStyle(R.style.popupAnimation);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
