/*
 * Draws a drawable divider after the items of a linear RecyclerView and reserves room for it. The
 * constructor picks one of four drawable resources by index and checks the orientation. For
 * vertical lists, getItemOffsets adds the drawable's intrinsic height below every item, and
 * drawVertical paints it under every visible child except the last. For horizontal lists, the
 * intrinsic width is added on the right and drawHorizontal paints after every visible child. Both
 * overrides use the ItemDecoration signatures that take no State.
 */
package com.zalsavio.common.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalsavio.common.R;

import java.util.Arrays;
import java.util.List;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Ordered choices for the constructor's index; the first is also the fallback.
     */
    List<Integer> dividerResIds = Arrays.asList(
            R.drawable.item_divider_1_15,
            R.drawable.item_divider_1,
            R.drawable.item_divider_1_15_15,
            R.drawable.item_divider_6
    );

    private Drawable divider;
    private int orientation;

    public ListDividerDecoration(Context ctx, int orientation, int index) {
        Resources resources = ctx.getResources();
        // Only an index at or past the list size falls back to 0. A negative index reaches get
        // unchanged and throws IndexOutOfBoundsException.
        divider = resources.getDrawable(dividerResIds.get(index >= dividerResIds.size() ? 0 : index));
        setOrientation(orientation);
    }

    /**
     * 设置分隔线方向
     *
     * @param orientation 分隔线方向 LinearLayoutManager.HORIZONTAL or LinearLayoutManager.VERTICAL
     */
    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // Anything other than VERTICAL draws horizontally; setOrientation has already limited the
        // value to the two constants.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c,parent);
        }
        else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {

            // The last visible child gets no painted divider, although getItemOffsets still
            // reserves space below it.
            if(i < childCount -1){
                final View child = parent.getChildAt(i);
                final RecyclerView v = new RecyclerView(parent.getContext());
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider starts just below the child's bottom margin and spans the list width
                // inside its padding.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just past the child's right margin and spans the list height
            // inside its padding.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * The reserved gap matches the drawable's intrinsic size, so the painted divider fits into it.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
        else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
