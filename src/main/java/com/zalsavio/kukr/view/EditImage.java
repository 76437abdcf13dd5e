/*
 * A FrameLayout that stacks a masked composite image under a zoomable copy of the source bitmap.
 * composeImages draws baseBitmap at offset 100,100 onto a transparent canvas the size of
 * maskBitmap and blends the mask over it. It adds the result as an ImageView, then adds a 300 by
 * 300 PhotoView of the unmodified base bitmap on top. Both bitmap fields must be assigned before
 * composeImages is called.
 */
package com.zalsavio.kukr.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.chrisbanes.photoview.PhotoView;

public class EditImage extends FrameLayout {

    private Context context;

    Bitmap baseBitmap = null;
    Bitmap maskBitmap = null;

    public EditImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Both fields are still null while the constructor runs, so composition happens only when
        // composeImages is called after they are set.
        if (baseBitmap != null && maskBitmap != null) {
            composeImages();
        }
    }

    public EditImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void composeImages() {
        ImageView img = new ImageView(context); // 合成图
        Bitmap bmp = Bitmap.createBitmap(maskBitmap.getWidth(),
                maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With DST_ATOP, the base already drawn shows only inside the mask's opaque area. The mask
        // fills whatever part of that area the base left empty, and everything outside the mask
        // becomes transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        canvas.drawBitmap(baseBitmap, 100, 100, null);
        canvas.drawBitmap(maskBitmap, 0, 0, paint);
        paint.setXfermode(null);
        img.setImageBitmap(bmp);
        addView(img);

        PhotoView photoView = new PhotoView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = 300;
        // The fixed 300 width and height replace the WRAP_CONTENT values passed to the
        // constructor.
        layoutParams.width = 300;

        photoView.setLayoutParams(layoutParams);
        photoView.setImageBitmap(baseBitmap); // 源图
        addView(photoView);
    }
}
