/*
 * Shows a horizontally scrolling tab strip whose code-built TextView titles sit in an internal
 * LinearLayout, tabContainer, which is the scroll view's child, with a bar drawn under the last
 * clicked title. setTabItemTitles fills tabContainer and wires the clicks. A click sizes the bar
 * to the title's text, centers it under that title, switches the pager if one is set and reports
 * the index to the listener. translationX and indicatorWidth hold the bar's geometry, which
 * dispatchDraw paints on the scrolled canvas so the bar moves with the titles. The width mode is
 * read from XML in the constructor.
 */
package com.zalsavio.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsavio.common.R;
import com.zalsavio.common.utils.ScreenUtils;

import java.util.List;

public class MyScrollIndicator extends HorizontalScrollView {

    private Paint paint;
    /**
     * Bar left edge within tabContainer; only the click handler writes it.
     */
    private float translationX;
    private ViewPager viewPager;
    private Context context;
    private int visibleCount = 3; //可见tab数
    private int textSize = 14;//字号
    private int noniusColor = 0xFFFD5253; //滑块颜色
    private int noniusHeight = 2;  //单位dp
    /**
     * Measured text width of the clicked title; it is 0 until the first click, so no bar shows
     * before then.
     */
    private int indicatorWidth =0;
    private int totalWidth =0;
    private int margin =0;

    public void setNoniusColor(int noniusColor) {
        this.noniusColor = noniusColor;
        paint.setColor(noniusColor);
        invalidate();
    }
    public void setNoniusHight(int noniusHeight) {
        this.noniusHeight = noniusHeight;
    }
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
    public void setmTabVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }
    /**
     * May be null; each call to it is guarded.
     */
    public ScrollIndicatorListener listener;
    /**
     * Every tab lookup and rebuild goes through this container rather than the scroll view's own
     * children.
     */
    private LinearLayout tabContainer; // 容纳所有tab项的LinearLayout


    /**
     * Sets up the bar paint, reads the width mode, then adds tabContainer.
     */
    public MyScrollIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
        paint.setColor(noniusColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(new CornerPathEffect(3));
        // 初始化attrs设置
        initAttributes(attrs);
        // 初始化容纳tab的LinearLayout
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Added here, so tabContainer is the scroll view's child before any titles exist.
        addView(tabContainer);
    }

    private void initAttributes(AttributeSet attrs) {
        // Modes: 0 is full screen, 1 is half the screen, 2 is the screen minus dp2px(60) on each
        // side; other values leave totalWidth at 0.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MyIndicator);
        //可以通过xml配置宽度模式
        int width = a.getInt(R.styleable.MyIndicator_customWidth, totalWidth);
        if (width == 0) {//全屏
            totalWidth = ScreenUtils.getScreenWidth();
        } else if (width == 1) {//占屏的一半
            totalWidth = ScreenUtils.getScreenWidth() / 2;
        } else if (width == 2) {//自定义margin
            margin = ScreenUtils.dp2px(60);
            totalWidth = ScreenUtils.getScreenWidth() - margin * 2;
        }
        a.recycle();
    }


    /**
     * Only setTabItemTitles fills tabContainer, so at inflation it is empty unless that already
     * ran, and the method returns early.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int cCount = tabContainer.getChildCount();
        if (cCount == 0)
            return;
        for (int i = 0; i < cCount; i++) {
            View view = getChildAt(i);
            FrameLayout.LayoutParams mParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            mParams.width = totalWidth / visibleCount;
            view.setLayoutParams(mParams);
        }
        setTabClickListeners();
    }


    /**
     * The canvas already carries the scroll offset, so a bar placed in tabContainer coordinates
     * stays under its title as the strip scrolls; the children draw over it.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(translationX, getHeight() - ScreenUtils.dp2px(noniusHeight));
        RectF rect = new RectF(0, 0, indicatorWidth, ScreenUtils.dp2px(noniusHeight));
        canvas.drawRect(rect, paint);
        canvas.restore();
        super.dispatchDraw(canvas);
    }


    /**
     * 测量字体宽度
     */
    private int measureTextWidth(TextView textView) {
        // Uses the TextView's own paint; the fraction is truncated.
        Paint paint = textView.getPaint();
        return (int) paint.measureText(textView.getText().toString());
    }

    /**
     * tab的标题
     */
    private List<String> titles;
    public void setTabItemTitles(List<String> Titles) {
        // A null or empty list returns before removeAllViews, so the existing titles stay.
        if (Titles == null || Titles.size() <= 0) return;
        tabContainer.removeAllViews();
        this.titles = Titles;
        for (String item : Titles) {
            View tabView = createTabView(item);
            tabContainer.addView(tabView);
        }
        setTabClickListeners();
        highlightTab(0);
    }

    /**
     * The click handler casts each tab to TextView, so every child of tabContainer must be one.
     */
    private View createTabView(String text) {
        TextView tabView = new TextView(getContext());
        FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Each title gets a fixed share, so titles beyond visibleCount extend the row past
        // totalWidth, and the scroll view lets the user reach them.
        mParams.width = totalWidth / visibleCount;
        tabView.setText(text);
        tabView.setGravity(Gravity.CENTER);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tabView.setTextColor(0xFF666666);
        tabView.setLayoutParams(mParams);
        return tabView;
    }

    /**
     * 设置选择监听
     */
    public void setOnPageOnchangeListener(ScrollIndicatorListener listener) {
        this.listener = listener;
    }


    private void resetTabColors() {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View tabView = tabContainer.getChildAt(i);
            if (tabView instanceof TextView) {
                ((TextView) tabView).setTextColor(0xFF666666); // 设置文字的默认颜色
            }
        }
    }

    /**
     * Resets every title to gray, then colors one; position must be a valid index in tabContainer.
     */
    private void highlightTab(int position) {
        resetTabColors(); // 重置所有文字的颜色
        View tabView = tabContainer.getChildAt(position);
        if (tabView instanceof TextView) {
            ((TextView) tabView).setTextColor(0xFFFD5253); // 设置选中时的颜色
        }
    }

    private void setTabClickListeners() {
        // 为每个标题项添加点击事件监听器
        final int tabCount = tabContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View tabView = tabContainer.getChildAt(i);
            final int index = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bar width follows the clicked title's text width, centred under it.
                    indicatorWidth = measureTextWidth((TextView) tabView);
                    // A 360 px-wide tab whose left edge is at 360 with 100 px of text gives 360 +
                    // (360 - 100) / 2 = 490; margin is not added here.
                    translationX = tabView.getLeft() + (tabView.getWidth() - indicatorWidth) / 2;
                    // Redraws so the bar moves even when no pager is attached.
                    invalidate();
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index, false); // 点击后切换到对应的页面
                    }
                    highlightTab(index); // 高亮显示点击的标题项
                    if (listener != null) {
                        listener.onPageSelected(index);
                        highlightTab(index); // 高亮显示点击的标题项
                    }
                }
            });
        }
    }

    /**
     * Reports only the selected index from clicks; it has no scroll callbacks.
     */
    public interface ScrollIndicatorListener {
        // 指定position被选中
        void onPageSelected(int position);
    }
}
