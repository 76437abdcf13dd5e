/*
 * Holds the indicator ImageView of one item_recyclerview row and shows whether that row is
 * selected by swapping its background between a white circle and a transparent circle drawable.
 */
package com.zalsavio.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zalsavio.common.R;

public class SelectViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private ImageView imageView;

    public SelectViewHolder(Context context, View itemView) {

        super(itemView);
        if (context == null) {

            this.context = context;
        }
        imageView = itemView.findViewById(R.id.iv_item_recyclerview);
    }

    /**
     * Only the background changes; the image content of the view is left as it is.
     */
    public void setSelectedState(boolean checked) {

        if (checked) {

            imageView.setBackgroundResource(R.drawable.circle_white);
        } else {

            imageView.setBackgroundResource(R.drawable.circle_transparent);
        }
    }
}
