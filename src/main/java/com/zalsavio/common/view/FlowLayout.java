/*
 * setTabItemTitles builds one TextView per bean value. onMeasure places the tags in rows and
 * stores each child's offsets in positions, and onLayout reads them back, so positions is the
 * state the two passes share. Tags past the row limit get x -1 and are laid out with no size. Taps
 * go through onTagClick, which applies the pick rules and reports to the listener.
 */
package com.zalsavio.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsavio.common.bean.FlowLayoutBean;

import java.util.List;
import java.util.Set;

/**
 * Tags laid out left to right, wrapping onto new rows. Tags can be picked one at a time (setOne) or
 * several (setSelect); picked tags take the highlight style. Set the styles before
 * setTabItemTitles, which builds the tags.
 */
public class FlowLayout extends ViewGroup {
    /**
     * Compared with the row count in onMeasure; 0 never equals a count of 1 or more, so every row
     * shows.
     */
    private int type;
    /**
     * Drawable resource ids for tag backgrounds; 0 leaves the background as it is.
     */
    private int normalStyle, highlightStyle;
    private int normalTextSize = 14;
    private int rightMargin = 10, bottomMargin = 10;
    /**
     * ARGB text colours for unpicked and picked tags.
     */
    private int normalText = 0xFF666666, highlightText = Color.WHITE;
    /**
     * select, uncheck and one are read on each tap and statusId when reporting, so changing them
     * affects later taps without rebuilding the tags.
     */
    private boolean select = true, uncheck = true, one, statusId;
    /**
     * Bean ids, matched to tags by index and used only when statusId is set.
     */
    private List<Integer> ids;
    /**
     * Flattened pairs: positions[2i] is child i's x, or -1 when hidden, and positions[2i+1] its y,
     * both relative to the padding. They are rebuilt on every measure.
     */
    private int[] positions = new int[0];
    private OnFlowLayoutListener listener;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The most rows shown; 0 shows all. */
    public void setType(int type) {
        this.type = type;
        // requestLayout runs onMeasure again, so the new limit applies to tags that are already
        // built.
        requestLayout();
    }

    public void setNormalStyle(int drawable) {
        normalStyle = drawable;
    }

    public void setHighlightStyle(int drawable) {
        highlightStyle = drawable;
    }

    /** In sp. */
    public void setNormalTextSize(int size) {
        // Read only while tags are built, so it must be set before setTabItemTitles.
        normalTextSize = size;
    }

    /** Gap between tags in a row, in dp. */
    public void setRightMargin(int margin) {
        // Read in onMeasure and applied on the next layout pass; no layout is requested here.
        rightMargin = margin;
    }

    /** Gap between rows, in dp. */
    public void setBottomMargin(int margin) {
        bottomMargin = margin;
    }

    public void setNormalText(int color) {
        normalText = color;
    }

    public void setHighlightText(int color) {
        highlightText = color;
    }

    /** Whether several tags can be picked. */
    public void setSelect(boolean select) {
        this.select = select;
    }

    /** Whether tapping a picked tag unpicks it. */
    public void setUncheck(boolean uncheck) {
        this.uncheck = uncheck;
    }

    /** Whether exactly one tag can be picked at a time. */
    public void setOne(boolean one) {
        this.one = one;
    }

    /** Whether onSelect reports the tag's id from the bean instead of its index. */
    public void setStatusId(boolean statusId) {
        this.statusId = statusId;
    }

    public void setOnFlowLayoutListener(OnFlowLayoutListener listener) {
        this.listener = listener;
    }

    public void setTabItemTitles(FlowLayoutBean bean) {
        // Old tags are removed first, so each call replaces the whole set; a bean without values
        // leaves the layout empty.
        removeAllViews();
        ids = bean.getDefaultValueId();
        List<String> values = bean.getDefaultValue();
        if (values == null) {
            return;
        }
        // Tags whose text is in this set start picked; if several tags share that text, all of
        // them start picked.
        Set<String> picked = bean.getSelect();
        int padH = dp(10), padV = dp(4);
        for (int i = 0; i < values.size(); i++) {
            final TextView tag = new TextView(getContext());
            tag.setText(values.get(i));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
            tag.setGravity(Gravity.CENTER);
            tag.setSingleLine();
            tag.setPadding(padH, padV, padH, padV);
            setPicked(tag, picked != null && picked.contains(values.get(i)));
            // A final copy of i for the click listener.
            final int index = i;
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(tag, index);
                }
            });
            addView(tag);
        }
    }

    private void onTagClick(TextView tag, int index) {
        // When select and one are both false, taps do nothing; select defaults to true.
        if (!select && !one) {
            return;
        }
        // The tag's selected state decides the toggle: an unpicked tag becomes picked and a picked
        // one unpicked.
        boolean pick = !tag.isSelected();
        // With uncheck off, tapping a picked tag again leaves it picked and sends no event.
        if (!pick && !uncheck) {
            return;
        }
        // In one mode every tag, the tapped one included, is cleared before picking, so at most
        // one stays picked.
        if (pick && one) {
            for (int i = 0; i < getChildCount(); i++) {
                setPicked((TextView) getChildAt(i), false);
            }
        }
        setPicked(tag, pick);
        if (listener != null) {
            // Uses the bean id at this index when statusId is set and the id list is long enough,
            // else the index; -1 is sent on unpick. Tapping tag 2 with ids [7, 8, 9] reports 9
            // with statusId and 2 without.
            int id = statusId && ids != null && index < ids.size() ? ids.get(index) : index;
            listener.onSelect(tag.getText().toString(), pick ? id : -1);
        }
    }

    private void setPicked(TextView tag, boolean picked) {
        // The selected state also drives state-list backgrounds, and it is what onTagClick reads
        // back.
        tag.setSelected(picked);
        tag.setTextColor(picked ? highlightText : normalText);
        int style = picked ? highlightStyle : normalStyle;
        // A style of 0 keeps the background the tag already has.
        if (style != 0) {
            tag.setBackgroundResource(style);
        }
    }

    private int dp(int value) {
        // The cast truncates: 10 dp at density 1.5 gives 15 px, and 3 dp gives 4 px rather than 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width, as inside a horizontal scroller, means no wrapping, so every tag
        // goes on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxWidth = bounded ? MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight() : Integer.MAX_VALUE;
        // Children get at most the row width, so a very long single-line tag is capped at one full
        // row.
        int childWidthSpec = bounded ? MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int gapX = dp(rightMargin), gapY = dp(bottomMargin);
        int count = getChildCount();
        // Reallocated on every pass so its length always matches the current child count.
        positions = new int[count * 2];
        // rows starts at 1 when there are children, because the first tag opens a row.
        int x = 0, y = 0, rowHeight = 0, rows = count > 0 ? 1 : 0, usedWidth = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // A row wraps only once it already holds a tag, so a first tag wider than the row
            // stays on it. With maxWidth 300, gap 20 and tags 120 wide, x goes 0, then 140, then
            // 280 + 120 > 300 wraps the third.
            if (x > 0 && x + w > maxWidth) {
                // At the row limit the current and all later tags are marked hidden and measuring
                // stops; their y entries stay 0.
                if (rows == type) {
                    for (int j = i; j < count; j++) {
                        positions[j * 2] = -1;
                    }
                    break;
                }
                rows++;
                // The next row starts below this row's tallest tag plus the row gap.
                y += rowHeight + gapY;
                x = 0;
                rowHeight = 0;
            }
            positions[i * 2] = x;
            positions[i * 2 + 1] = y;
            // The width used excludes the trailing gap, because x + w is taken before the gap is
            // added.
            usedWidth = Math.max(usedWidth, x + w);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            x += w + gapX;
        }
        // The height is the last row's top plus its tallest tag, with no gap after it.
        int height = rows == 0 ? 0 : y + rowHeight;
        // resolveSize keeps to EXACTLY and AT_MOST limits and otherwise takes the content size.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The length check skips children added after the last measure, which have no stored
        // position yet.
        for (int i = 0; i < getChildCount() && i * 2 < positions.length; i++) {
            View child = getChildAt(i);
            if (positions[i * 2] < 0) {
                // Hidden tags get an empty frame, so they draw nothing and receive no touches.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Stored offsets are relative to the content area, so the padding is added here.
            int left = getPaddingLeft() + positions[i * 2];
            int top = getPaddingTop() + positions[i * 2 + 1];
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /**
     * Receives the tag text and the id or index from onTagClick, or -1 when the tag was unpicked.
     */
    public interface OnFlowLayoutListener {
        void onSelect(String value, int position);
    }
}
