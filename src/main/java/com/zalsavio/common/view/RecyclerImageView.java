/*
 * An AppCompat image view for RecyclerView items that clears its image whenever it is detached
 * from the window.
 */
package com.zalsavio.common.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 *
 * RecyclerView专用
 *
 */
public class RecyclerImageView extends AppCompatImageView {

    public RecyclerImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the drawable on detach releases the view's reference to its image, so a
        // reattached view shows nothing until an image is set again.
        setImageDrawable(null);
    }
}
