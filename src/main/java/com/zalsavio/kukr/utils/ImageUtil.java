/*
 * Draws business-card text onto a copy of a bundled image and provides font-metric helpers.
 * getBitmap writes the name, then company and title when present, then the mobile number as
 * formatted by CommonUtils.getNumber. Each line is drawn in white, 15dp from the left edge. Each
 * next line's baseline is the previous one plus font height plus a gap. The three static helpers
 * measure width, full height, and the spare space above and below glyphs from the paint's font
 * metrics.
 */
package com.zalsavio.kukr.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.common.utils.Utils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;

public class ImageUtil {

    /**
     * 通过BusinessCardBean 返回bitmap图片
     */
    public static Bitmap getBitmap(BusinessCardBean businessCardBean){
        // decodeResource returns an immutable bitmap; copy with mutable true is what lets the
        // Canvas draw on it.
        Bitmap bitmap = BitmapFactory.decodeResource(Utils.getApp().getResources(),R.mipmap.img_miniprogram).copy(Bitmap.Config.ARGB_8888,true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setTextSize(ScreenUtils.dp2px(20f));
        // margin is the y baseline of the next line, starting 40dp from the top.
        int margin = ScreenUtils.dp2px(40f);
        canvas.drawText(businessCardBean.getName(),ScreenUtils.dp2px(15f), margin,paint);
        // Spacing uses CommonUtils.getFontHeight, not this class's own getFontHeight.
        margin += CommonUtils.getFontHeight(paint) + ScreenUtils.dp2px(8f);
        if (!StringUtil.isNullOrEmpty(businessCardBean.getCompanyName())){
            // The text size drops from 20dp to 12dp only here or for the title, so the mobile line
            // is drawn at 12dp if either was drawn and at 20dp otherwise.
            paint.setTextSize(ScreenUtils.dp2px(12f));
            canvas.drawText(businessCardBean.getCompanyName(),ScreenUtils.dp2px(15f),  margin,paint);
            margin += CommonUtils.getFontHeight(paint) + ScreenUtils.dp2px(10f);
        }
        if (!StringUtil.isNullOrEmpty(businessCardBean.getTitle())){
            paint.setTextSize(ScreenUtils.dp2px(12f));
            canvas.drawText(businessCardBean.getTitle(),ScreenUtils.dp2px(15f),  margin,paint);
            margin += CommonUtils.getFontHeight(paint) + ScreenUtils.dp2px(10f);
        }
        // The 3 and 4 are passed unchanged to CommonUtils.getNumber, and the result is drawn at
        // the last baseline.
        canvas.drawText(CommonUtils.getNumber(businessCardBean.getMobile(),3,4),ScreenUtils.dp2px(15f),  margin,paint);
        return bitmap;
    }


    /**
     * 通过传入的画笔获取文字的长度
     *
     * @param paint 画笔
     * @param str   要获取长度的文本内容
     * @return 文本的长度
     */
    public static float getFontlength(Paint paint, String str) {
        // The width is in pixels at the paint's current text size and typeface.
        return paint.measureText(str);
    }

    /**
     * 通过传入的画笔获取文字的整体高度（指的是文字所能达到的最高处到最低处）
     *
     * @param paint 画笔
     * @return 文字的整体高度
     */
    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // top is negative above the baseline and bottom positive below it, so top -20 and bottom 5
        // give a full height of 25.
        return fm.bottom - fm.top;
    }

    /**
     * 通过传入的画笔获取文字上下的空余的大小
     *
     * @param paint 画笔
     * @return 文字上下的空余的大小
     */
    public static float getFontMargin(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent minus top is the space above typical glyphs and bottom minus descent the space
        // below; top -20, ascent -18, descent 4 and bottom 5 give 2 + 1 = 3.
        return (fm.ascent - fm.top) + (fm.bottom - fm.descent);
    }
}
