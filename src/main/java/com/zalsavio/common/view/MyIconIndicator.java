/*
 * Shows a row of inflated tabs, each with an optional icon, a title and a hint view, sized to
 * totalWidth / visibleCount, with a colored bar drawn under the content of the current tab.
 * setTabItem builds the tabs and wires their clicks. setViewPager makes the pager's scroll
 * callbacks move the bar through updateIndicator and its selection callbacks recolor titles
 * through highlightTab. The bar's position and width live in translationX and indicatorWidth,
 * which updateIndicator or a tab click write and dispatchDraw reads. The width mode is read once
 * in the constructor, and text size and visible count must be set before setTabItem to shape the
 * tabs.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsavio.common.R;
import com.zalsavio.common.bean.TabIconBean;
import com.zalsavio.common.utils.ScreenUtils;

import java.util.List;

/**
 * 图片在左文字在右边的Indicator
 */

public class MyIconIndicator extends LinearLayout {

    private Paint paint;
    /**
     * Left edge of the bar in pixels, in the same scrolled coordinates as the children; only
     * updateIndicator writes it.
     */
    private float translationX;
    /**
     * Set by setViewPager; tab clicks call setCurrentItem on it, so the pager must be attached
     * before tabs can be clicked.
     */
    private ViewPager viewPager;

    private Context context;
    private int visibleCount = 3; //可见tab数
    private int textSize = 14;//字号
    private int noniusColor = 0xFFFD5253; //滑块颜色
    private int noniusHeight = 2;  //单位dp

    /**
     * Bar width in pixels: the title's text width, plus the icon's laid-out width when the icon is
     * shown, plus dp2px(13) when the hint is visible. It stays 0 until the first scroll callback
     * or click, and a zero-width rect draws nothing.
     */
    private int indicatorWidth =0;
    /**
     * Pixel width the tabs share; each tab gets totalWidth / visibleCount, so a 1080 px full-width
     * strip with 3 visible tabs gives 360 px tabs.
     */
    private int totalWidth =0;
    /**
     * Added to the bar's x position; it is nonzero only in width mode 2, where it is dp2px(60).
     */
    private int margin =0;
    /**
     * Read in createTabView; when false the icon view is GONE and its width is left out of
     * indicatorWidth.
     */
    private boolean showIcon=false;//是否显示图标; 默认不显示,如果显示需要自己添加

    /**
     * Changes the shared paint directly and redraws, so the new color shows at once.
     */
    public void setNoniusColor(int noniusColor) {
        this.noniusColor = noniusColor;
        paint.setColor(noniusColor);
        invalidate();
    }

    /**
     * Value in dp, converted at draw time; nothing is invalidated here, so the change appears on
     * the next redraw.
     */
    public void setNoniusHight(int noniusHeight) {
        this.noniusHeight = noniusHeight;
    }

    /**
     * Value in sp, applied only in createTabView, so it affects only tabs built by later
     * setTabItem calls.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Existing tab widths keep the old share, while updateIndicator uses the new count on its next
     * call, so set this before setTabItem.
     */
    public void setmTabVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    /**
     * May be null; each call to it is guarded.
     */
    public IconIndicatorListener listener;

    public MyIconIndicator(Context context) {
        // With null attrs there is no customWidth value, and getInt falls back to totalWidth,
        // still 0 here, which selects full screen width.
        this(context, null);
    }

    public MyIconIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
        paint.setColor(noniusColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(new CornerPathEffect(3));
        // Runs before inflation finishes, so totalWidth and margin are ready when onFinishInflate
        // resizes the XML children.
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs){
        // Width mode 0 is full screen, 1 is half the screen, and 2 is the screen minus dp2px(60)
        // on each side. Any other value leaves totalWidth at 0, making every tab zero wide. If
        // dp2px(60) gives 180 on a 1080 px screen, mode 2 yields margin 180 and totalWidth 720.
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
     * Children declared in XML get a fixed share of totalWidth and weight 0, so the LinearLayout
     * does not stretch them, and then receive click listeners.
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
            mParams.gravity = Gravity.CENTER;
            mParams.width = totalWidth / visibleCount;
            view.setLayoutParams(mParams);
        }
        setTabClickListeners();

    }


    /**
     * Draws the bar before super.dispatchDraw, so the children paint over it. The bar is
     * noniusHeight dp tall, flush with the bottom edge, and spans translationX to translationX +
     * indicatorWidth.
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
        // Uses the TextView's own paint, so the measured width matches its text size; the fraction
        // is truncated.
        Paint paint = textView.getPaint();
        return (int) paint.measureText(textView.getText().toString());
    }



    /**
     * 将tab项传进来
     *
     */


    public void setTabItem(List<TabIconBean> TabIconBeans) {
        // A null or empty list returns before removeAllViews, so the existing tabs stay.
        if (TabIconBeans == null || TabIconBeans.size() <= 0) return;
        removeAllViews();
        for (TabIconBean item : TabIconBeans) {
            addView(createTabView(item));

        }
        setTabClickListeners();
        // Colors the first title but leaves the bar alone; the bar moves on the next
        // updateIndicator call.
        highlightTab(0);
    }

    /**
     * Inflates item_icon_left, which must hold iv_tab_icon, tv_hint and tv_tab_text, since
     * highlightTab, updateIndicator and the click handler look these ids up on every child.
     */
    private View createTabView(TabIconBean item) {
        View inflate = View.inflate(context, R.layout.item_icon_left, null);
        LayoutParams mParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Replaces the MATCH_PARENT width with a fixed share; the height stays MATCH_PARENT.
        mParams.width = totalWidth / visibleCount;
        mParams.gravity = Gravity.CENTER;
        inflate.setLayoutParams(mParams);
        ImageView iv_tab_icon = inflate.findViewById(R.id.iv_tab_icon);
        if(showIcon){
            iv_tab_icon.setImageResource(item.getResId());
            iv_tab_icon.setVisibility(VISIBLE);
        }else{
            iv_tab_icon.setVisibility(GONE);
        }

        View tv_hint = inflate.findViewById(R.id.tv_hint);
        // isIconStatus drives the hint, not the icon; a visible hint widens the bar by dp2px(13).
        if(item.isIconStatus()){
            tv_hint.setVisibility(VISIBLE);
        }else{
            tv_hint.setVisibility(GONE);
        }



        TextView textView = inflate.findViewById(R.id.tv_tab_text);
        textView.setText(item.getTitle());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Same gray as resetTabColors, so new tabs start unselected.
        textView.setTextColor(0xFF666666);
        return inflate;
    }


    /**
     * 设置选择监听
     *
     * @param listener
     */
    public void setOnPageOnchangeListener(IconIndicatorListener listener) {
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
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
                // position is the page on the left and positionOffset the fraction toward the next
                // page; halfway from page 1 to page 2 gives 1 and 0.5.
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
            View textView = tabView.findViewById(R.id.tv_tab_text);
            if (textView instanceof TextView) {
                ((TextView) textView).setTextColor(0xFF666666); // 设置文字的默认颜色
            }
        }
    }

    /**
     * Resets all titles to gray, then colors one; position must be a valid child index.
     */
    private void highlightTab(int position) {
        resetTabColors(); // 重置所有文字的颜色
        View tabView = getChildAt(position);
        View textView = tabView.findViewById(R.id.tv_tab_text);
        if (textView instanceof TextView) {
            ((TextView) textView).setTextColor(0xFFFD5253); // 设置选中时的颜色
        }
    }
    /**
     * Changes only the hint view; the bar width picks it up on the next updateIndicator call or
     * click. index must be a valid child index.
     */
    public void setTabHintVisible(int index,boolean hintStatus) {
        View tabView = getChildAt(index);
        View tv_hint = tabView.findViewById(R.id.tv_hint);
        if (hintStatus){
            tv_hint.setVisibility(VISIBLE);
        }else {
            tv_hint.setVisibility(GONE);
        }
    }

    /**
     * Each listener captures its own index; this runs again after every rebuild so that new
     * children get listeners.
     */
    private void setTabClickListeners() {
        // 为每个tab项添加点击事件监听器
        final int tabCount = getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View tabView = getChildAt(i);
            final int index = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    View textViewView = tabView.findViewById(R.id.tv_tab_text);
                    View imageView = tabView.findViewById(R.id.iv_tab_icon);
                    View tvHint = tabView.findViewById(R.id.tv_hint);
                    // Same width rule as updateIndicator: text of 120 px, a shown 48 px icon and a
                    // visible hint with dp2px(13) = 39 give 207 px.
                    if(imageView.getVisibility()==GONE){
                        indicatorWidth =measureTextWidth((TextView) textViewView);
                    }else {
                        indicatorWidth =measureTextWidth((TextView) textViewView)+imageView.getWidth();
                    }
                    if (tvHint.getVisibility()==VISIBLE){
                        indicatorWidth = indicatorWidth +ScreenUtils.dp2px(13);
                    }
                    // The click sets the bar width but not translationX; the bar's position
                    // changes only through updateIndicator.
                    viewPager.setCurrentItem(index,false); // 点击后切换到对应的页面
                    highlightTab(index); // 高亮显示点击的tab项
                    if(listener!=null) {
                        listener.onPageSelected(index);
                        highlightTab(index); // 高亮显示点击的tab项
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
        // Bar x = margin + the tab's own translationX + half the tab's spare width + tabWidth ×
        // (position + percent). With 360 px tabs, indicatorWidth 200, margin 0, position 1 and
        // percent 0.5 this is 80 + 360 × 1.5 = 620. The centering term uses integer division.
        View itemView = getChildAt(position);
        View textViewView = itemView.findViewById(R.id.tv_tab_text);
        View imageView = itemView.findViewById(R.id.iv_tab_icon);
        View tvHint = itemView.findViewById(R.id.tv_hint);
        if(imageView.getVisibility()==GONE){
            indicatorWidth =measureTextWidth((TextView) textViewView);
        }else {
            indicatorWidth =measureTextWidth((TextView) textViewView)+imageView.getWidth();
        }

        if (tvHint.getVisibility()==VISIBLE){
            indicatorWidth = indicatorWidth +ScreenUtils.dp2px(13);
        }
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
        // Redraws so that dispatchDraw uses the new translationX and indicatorWidth.
        invalidate();
    }


    /**
     * PageChange的监听接口
     *
     */
    public interface IconIndicatorListener {
        /**
         * Forwarded from the ViewPager callbacks. onPageSelected is also sent on a tab click.
         */
        void onPageScrollStateChanged(int state);

        /**
         * Receives the pager's raw values before the bar moves.
         */
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

    }
}
