/*
 * Gives each item in a grid RecyclerView left, right, top and bottom offsets that spread spacing
 * across the columns, and paints strips of the divider colour under and beside each child.
 * getItemOffsets reads the span count from the layout manager and may resize the item through
 * calculateRemainingWidth. It then splits the width left over on the screen's short side among the
 * columns. Top offset goes only to the first row, and bottom offset is dropped on the last row
 * unless includeBottom is set. Both row checks recognise only GridLayoutManager and return false
 * for staggered grids. onDraw paints from the spacing field alone, separately from the offsets.
 */
package com.zalsavio.common.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel gap between columns, the bottom offset of each row, the edge gap when includeEdge is
     * set, and the thickness of the painted strips.
     */
    private int spacing;
    /**
     * Top offset given only to items in the first row; zero turns it off.
     */
    private int topSpacing = 0;
    private boolean includeEdge = false /* you can use this attr to show or hide any edge of recyclerview. */;
    private boolean includeBottom = false /* you can use this attr to show or hide bottom of recyclerview. */;
    private Paint dividerPaint = null;
    private Context context = null;
    /**
     * Refreshed from the layout manager on each getItemOffsets call; calculateRemainingWidth and
     * calculateDefaultItemSize read it, so they must run after that refresh.
     */
    int spanCount = 0 /* recyclerview gird layout manager span count. */;

    /**
     * Uses no top spacing, removes the bottom offset on the last row, and paints the strips white.
     */
    public GridSpacingDecoration(Context context, int spacing, boolean includeEdge) {
        this(context, spacing, 0, includeEdge, false);
    }

    public GridSpacingDecoration(Context context, int spacing, int topSpacing, boolean includeEdge, boolean includeBottom) {
        this(context, spacing, topSpacing, includeEdge, includeBottom, Color.WHITE);
    }

    public GridSpacingDecoration(
            Context context, int spacing, int topSpacing, boolean includeEdge,
            boolean includeBottom, @ColorInt int dividerColor) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.context = context;
        this.includeBottom = includeBottom;
        this.topSpacing = topSpacing;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition(); // item position
        // Must come before calculateRemainingWidth, which uses spanCount. Yields -1 for layout managers
        // that are not grid types.
        spanCount = getSpanCount(parent);
        // Needs an adapter attached; the item count feeds the last-row check.
        int itemCount = parent.getAdapter().getItemCount();

        // May overwrite the view's layout width and height as a side effect before the leftover
        // width is returned.
        int remainingWidth = calculateRemainingWidth(view);
        int edgeSpacing = 0;
        if (includeEdge) {
            edgeSpacing = spacing;
        }
        // Each item's left plus right offset adds up to this share, so every column leaves the
        // same total gap.
        int columnWidth = remainingWidth / spanCount;
        // With shortSide 1080, three columns of width 300, spacing 20 and includeEdge,
        // remainingWidth is 180, columnWidth 60 and spanSpacing 70. The leftRight formula then
        // gives left/right offsets of 20/40, 30/30 and 40/20 for columns 0 to 2, so each inner gap
        // sums to 70 and each outer edge is 20. A single column gets spanSpacing 0 and leftRight
        // equal to edgeSpacing.
        int spanSpacing = spanCount > 1 ? (remainingWidth - edgeSpacing * 2) / (spanCount - 1) : 0;

        //水平边界
        int leftRight = edgeSpacing + (position % spanCount) * (spanSpacing - columnWidth);
        int verTopSpacing = 0;

        if(topSpacing > 0){
            if(isFirstRow(parent, position, spanCount, itemCount)){
                verTopSpacing = topSpacing;
            }else{
                verTopSpacing = 0;
            }
        }

        int verBottomSpacing = spacing;
        // Without includeBottom, items in the last row get no bottom offset.
        if(includeBottom == false && isLastRow(parent, position, spanCount, itemCount)){
            verBottomSpacing = 0;
        }

        // The right offset is whatever remains of the column's share after the left offset.
        outRect.set(leftRight,
                verTopSpacing, //上
                columnWidth - leftRight,
                verBottomSpacing); //下
    }

    /**
     * Subtracts one row of item widths from the display's short side, not from the RecyclerView's
     * own width. If the width or height is match_parent or wrap_content (negative), or if
     * includeEdge is set and the leftover cannot hold the inner gaps, the item is made a square of
     * the default size and the leftover is computed again.
     */
    private int calculateRemainingWidth(View view) {
        int width = view.getLayoutParams().width;
        int height = view.getLayoutParams().height;

        int shortSide = 0;
        if (context.getResources().getDisplayMetrics().widthPixels > context.getResources().getDisplayMetrics().heightPixels) {
            shortSide = context.getResources().getDisplayMetrics().heightPixels;
        }
        else {
            shortSide = context.getResources().getDisplayMetrics().widthPixels;
        }

        int itemRemainingWidth = shortSide - spanCount * width;
        if (height < 0 || width < 0
                || (includeEdge && itemRemainingWidth <= (spanCount - 1) * spacing)) {
            // calculate item width
            int itemWidth = calculateDefaultItemSize();
            // Writing into the layout params resizes the item itself during offset calculation.
            view.getLayoutParams().width = itemWidth;
            view.getLayoutParams().height = itemWidth;
            itemRemainingWidth = shortSide - spanCount * view.getLayoutParams().width;
        }

        return itemRemainingWidth;
    }

    /**
     * Divides the short side, less both edge gaps when includeEdge is set, by spanCount and
     * subtracts a fixed 40 pixels. For example, 1080 with spacing 20 and three columns gives (1080
     * - 40) / 3 - 40 = 306. On any exception the stack trace is printed and 0 is returned.
     */
    private int calculateDefaultItemSize() {
        int result = 0;
        try {
            int shortSide = 0;
            if (context.getResources().getDisplayMetrics().widthPixels > context.getResources().getDisplayMetrics().heightPixels) {
                shortSide = context.getResources().getDisplayMetrics().heightPixels;
            }
            else {
                shortSide = context.getResources().getDisplayMetrics().widthPixels;
            }

            result = (shortSide - (includeEdge ? (2 * spacing) : 0)) / spanCount - 40;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawSpacing(c, parent);
    }

    /**
     * For each visible child, fills a strip of height spacing just below its bottom margin across
     * its width, and a strip of width spacing just past its right margin.
     */
    private void drawSpacing(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {

            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // bottom
            int x1 = child.getLeft();
            int y1 = child.getBottom() + params.bottomMargin;
            int x2 = child.getRight();
            int y2 = y1 + spacing;
            if (dividerPaint != null) {
                // draw bottom
                c.drawRect(x1, y1, x2, y2, dividerPaint);
            }

            // right
            x1 = child.getTop();
            // The variable names are reused with swapped roles here: x1 is the top and y1 the
            // bottom extended by spacing, while x2 and y2 are the strip's left and right, matching
            // the argument order of drawRect below.
            y1 = child.getBottom() + spacing;
            x2 = child.getRight() + params.rightMargin;
            y2 = x2 + spacing;
            if (dividerPaint != null) {
                // draw right
                c.drawRect(x2, x1, y2, y1 , dividerPaint);
            }
        }

    }

    /**
     * Turns the item count into a row count by rounding up, then checks whether pos falls in the
     * final row. For example, 7 items in 3 columns make 3 rows, so positions 6 to 8 count as last.
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            childCount = childCount % spanCount == 0 ? childCount / spanCount : childCount / spanCount + 1;
            return (pos / spanCount + 1) == childCount;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
        }
        return false;
    }

    /**
     * Under a GridLayoutManager this is true for positions below spanCount; the item count is not
     * used.
     */
    private boolean isFirstRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return (pos / spanCount + 1) == 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
        }
        return false;
    }

    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }
}
