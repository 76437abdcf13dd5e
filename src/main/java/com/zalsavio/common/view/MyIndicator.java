/*
 * Shows titles as plain TextViews in a row, each totalWidth / visibleCount wide, with a colored
 * bar under the current title sized to its text width. setTabItemTitles builds the tabs and wires
 * clicks. setViewPager routes the pager's scroll offsets to updateIndicator, which places the bar
 * and scrolls the row, and routes its page selections to highlightTab. translationX and
 * indicatorWidth carry the bar's geometry from updateIndicator or a click to dispatchDraw. The
 * width mode comes from XML in the constructor; text size and visible count should be set before
 * the titles.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsavio.common.R;
import com.zalsavio.common.utils.ScreenUtils;

import java.util.List;

/**
 * 文字游标，根据文字的宽度和位置计算游标的位置
 */

public class MyIndicator extends LinearLayout {

    private Paint paint;
    /**
     * Left edge of the bar in pixels, in the row's scrolled coordinates; only updateIndicator
     * writes it.
     */
    private float translationX;
    /**
     * Set by setViewPager; title clicks call setCurrentItem on it, so the pager must be attached
     * before tabs can be clicked.
     */
    private ViewPager viewPager;

    private Context context;
    private int visibleCount = 3; //可见tab数
    private int textSize = 14;//字号
    private int noniusColor = 0xFFFD5253; //滑块颜色
    private int noniusHeight = 2;  //单位dp

    /**
     * Measured text width of the current title in pixels; it is 0 until the first scroll callback
     * or click, and a zero-width bar draws nothing.
     */
    private int indicatorWidth =0;
    private int totalWidth =0;
    /**
     * Added to the bar's x position; it is set only in width mode 2, to dp2px(60).
     */
    private int margin =0;


    public void setNoniusColor(int noniusColor) {
        this.noniusColor = noniusColor;
        paint.setColor(noniusColor);
        invalidate();
    }

    /**
     * Value in dp, converted on each draw; no invalidate here, so the change shows on the next
     * redraw.
     */
    public void setNoniusHight(int noniusHeight) {
        this.noniusHeight = noniusHeight;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Tab widths already laid out keep the old share, but updateIndicator uses the new count at
     * once.
     */
    public void setmTabVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    public IndicatorListener listener;

    public MyIndicator(Context context) {
        // With null attrs getInt falls back to totalWidth, still 0, so the strip takes the full
        // screen width.
        this(context, null);
    }

    public MyIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
        paint.setColor(noniusColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(new CornerPathEffect(3));
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs){
        // Modes: 0 is full screen, 1 is half the screen, 2 is the screen minus dp2px(60) on each
        // side. Other values leave totalWidth and every tab width at 0.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MyIndicator);
        //可以通过xml配置宽度模式
        int width = a.getInt(R.styleable.MyIndicator_customWidth, totalWidth);
        if(width==0){//全屏
            totalWidth = ScreenUtils.getScreenWidth();
        }else if(width==1){//占屏的一半
            totalWidth = ScreenUtils.getScreenWidth()/2;
        }else if(width==2){//自定义margin
            margin = ScreenUtils.dp2px(60);
            totalWidth = ScreenUtils.getScreenWidth()-margin*2;
        }
        a.recycle();
    }


    /**
     * XML children get weight 0 and a fixed width share, then click listeners; no layout gravity
     * is set on them.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int cCount = getChildCount();
        if (cCount == 0)
            return;
        for (int i = 0; i < cCount; i++) {
            View view = getChildAt(i);
            LinearLayout.LayoutParams mParams = (LayoutParams) view.getLayoutParams();
            mParams.weight = 0;
            mParams.width = totalWidth / visibleCount;
            view.setLayoutParams(mParams);
        }
        setTabClickListeners();

    }


    /**
     * The bar is drawn first so the titles paint over it, noniusHeight dp tall along the bottom
     * edge.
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
        // Uses the TextView's own paint so the width reflects its text size; the fraction is
        // truncated.
        Paint paint = textView.getPaint();
        return (int) paint.measureText(textView.getText().toString());
    }


    /**
     * tab的标题
     */
    private List<String> Titles;

    public void setTabItemTitles(List<String> Titles) {
        // A null or empty list returns before removeAllViews, so the existing titles stay.
        if (Titles == null || Titles.size() <= 0) return;
        removeAllViews();
        this.Titles = Titles;
        for (String item : Titles) {
            addView(createTabView(item));
        }
        setTabClickListeners();
        highlightTab(0);
    }

    /**
     * updateIndicator and the click handler cast each child to TextView, so every child must be
     * one.
     */
    private View createTabView(String text) {
        TextView tabView = new TextView(getContext());
        LayoutParams mParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A fixed share replaces the MATCH_PARENT width; the height stays MATCH_PARENT.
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
     *
     * @param listener
     */
    public void setOnPageOnchangeListener(IndicatorListener listener) {
        this.listener = listener;
    }


    /**
     * 滑动游标
     *
     * @param viewPager
     * @param pos
     */
    public void setViewPager(ViewPager viewPager, int pos) {
        this.viewPager = viewPager;
        // setOnPageChangeListener replaces any earlier listener on the pager. Each callback is
        // forwarded to listener before the bar or colors change.
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
                updateIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onPageSelected(position);
                }
                highlightTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
        this.viewPager.setCurrentItem(pos, false);
        highlightTab(pos);

    }

    private void resetTabColors() {
        for (int i = 0; i < getChildCount(); i++) {
            View tabView = getChildAt(i);
            if (tabView instanceof TextView) {
                ((TextView) tabView).setTextColor(0xFF666666); // 设置文字的默认颜色
            }
        }
    }

    /**
     * Resets every title to gray, then colors one; position must be a valid child index.
     */
    private void highlightTab(int position) {
        resetTabColors(); // 重置所有文字的颜色
        View tabView = getChildAt(position);
        if (tabView instanceof TextView) {
            ((TextView) tabView).setTextColor(0xFFFD5253); // 设置选中时的颜色
        }
    }

    private void setTabClickListeners() {
        // 为每个标题项添加点击事件监听器
        final int tabCount = getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View tabView = getChildAt(i);
            final int index = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the bar width is set here; its position follows the next
                    // updateIndicator call.
                    indicatorWidth =measureTextWidth((TextView) tabView);
                    viewPager.setCurrentItem(index,false); // 点击后切换到对应的页面
                    highlightTab(index); // 高亮显示点击的标题项
                    if(listener!=null) {
                        listener.onPageSelected(index);
                        highlightTab(index); // 高亮显示点击的标题项
                    }
                }
            });
        }
    }


    /**
     * 更新指示器的位置
     *
     * @param position
     * @param percent
     */

    public void updateIndicator(int position, float percent) {


        View itemView = getChildAt(position);
        indicatorWidth =measureTextWidth((TextView) itemView);
        // With margin 0, 360 px tabs and a 90 px title: (360 - 90) / 2 = 135, and at position 0
        // with percent 0.25 the bar sits at 135 + 90 = 225.
        translationX =  margin+itemView.getTranslationX()+(itemView.getWidth()-indicatorWidth)/2+ (totalWidth / visibleCount) * (position + percent);
        int movex = totalWidth / visibleCount;
        // 容器的移动
        if (percent > 0 && position >= (visibleCount - 2) && getChildCount() > visibleCount && position < getChildCount() - 2) {
            if (visibleCount != 1) {
                this.scrollTo((position - (visibleCount - 2)) * movex + (int) (movex * percent), 0);
            } else {
                // 为count为1时 的特殊处理
                this.scrollTo(position * movex + (int) (movex * percent), 0);
            }
        }
        // Triggers dispatchDraw with the new bar geometry.
        invalidate();

    }


    /**
     * PageChange的监听接口
     *
     */
    public interface IndicatorListener {
        void onPageScrollStateChanged(int state);

        /**
         * Receives the pager's raw values before the bar moves.
         */
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

    }
}
