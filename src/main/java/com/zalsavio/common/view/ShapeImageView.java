/*
 * A center-crop image view that paints its drawable through a bitmap shader clipped to a circle,
 * oval or rounded rectangle, with an optional stroked border. Setting an image converts the
 * drawable to a bitmap and rebuilds the shader. A size change recomputes the fill and border
 * rectangles and the shader matrix, and onDraw then fills the shape with imagePaint and strokes it
 * with borderPaint. Shape, radius, border width and colour come from XML attributes, and setters
 * update the paints and redraw. Any shape value other than circle or oval falls through to the
 * rounded-rectangle branch.
 */
package com.zalsavio.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalsavio.common.R;
import com.zalsavio.common.utils.BitmapUtil;

/**
 *
 * 各类型ImageView封装
 *
 */
public class ShapeImageView extends AppCompatImageView {

    public static int SHAPE_ROUND_RECT = 1;
    public static int SHAPE_CIRCLE = 1 << 1;
    public static int SHAPE_OVAL = 3;

    /**
     * Selected shape code; it starts as SHAPE_ROUND_RECT in the constructor and may be replaced by
     * the shape attribute.
     */
    private int shape;

    /**
     * Border stroke width in pixels; zero skips the border pass in onDraw.
     */
    private float borderSize = 0;

    private int borderColor = Color.WHITE;

    private float roundRadius = 0.0f;

    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RectF rect = new RectF();

    private RectF borderRect = new RectF();


    /**
     * Bitmap form of the current drawable, used as the shader source; it may be null.
     */
    private Bitmap bitmap;

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shape = SHAPE_ROUND_RECT;
        initAttributes(attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderSize);
        borderPaint.setColor(borderColor);
        borderPaint.setAntiAlias(true);
        imagePaint.setAntiAlias(true);
        // Calls the superclass directly because the overridden setScaleType only validates and
        // never passes the value on.
        super.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // getDrawable returns what super just stored, so the bitmap and shader stay in step with
        // the displayed image.
        bitmap = BitmapUtil.getBitmapFromDrawable(getDrawable());
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = BitmapUtil.getBitmapFromDrawable(getDrawable());
        updateShader();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Only CENTER_CROP is accepted because updateShader always builds a center-crop matrix;
        // any other type throws.
        if (scaleType != ScaleType.CENTER_CROP) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.ShapeImageView);
        // Each read falls back to the current field value, so missing attributes keep the
        // defaults.
        shape = a.getInt(R.styleable.ShapeImageView_shape, shape);
        roundRadius = a.getDimension(
                R.styleable.ShapeImageView_round_radius, roundRadius);
        borderSize = a.getDimension(
                R.styleable.ShapeImageView_border_size, borderSize);
        borderColor = a.getColor(
                R.styleable.ShapeImageView_border_colors, borderColor);
        a.recycle();
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            // The circle is centered in the view with a radius of half the shorter side; for
            // example, a 200x100 view gives center (100,50) and radius 50.
            if (shape == SHAPE_CIRCLE) {
                canvas.drawCircle(getWidth() / 2, getHeight() / 2,
                        Math.min(getWidth(), getHeight()) / 2, imagePaint);
            } else if (shape == SHAPE_OVAL) {
                canvas.drawOval(rect, imagePaint);
            } else {
                canvas.drawRoundRect(rect, roundRadius, roundRadius, imagePaint);
            }
        }

        if (borderSize > 0) {
            if (shape == SHAPE_CIRCLE) {
                // rect spans the whole view, so this circle matches the image circle, shrunk by
                // half the stroke so that the stroke stays inside it.
                canvas.drawCircle(rect.right / 2, rect.bottom / 2,
                        Math.min(rect.right, rect.bottom) / 2 - borderSize / 2,
                        borderPaint);
            } else if (shape == SHAPE_OVAL) {
                canvas.drawOval(borderRect, borderPaint);
            } else {
                canvas.drawRoundRect(borderRect, roundRadius, roundRadius,
                        borderPaint);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }


    private void updateShader() {
        // Field initializers run only after the superclass constructor returns, so an image set
        // during that constructor reaches this point with imagePaint still null.
        if (null == imagePaint) {
            return;
        }
        // There is no bitmap to shade with, so only a redraw is requested.
        if (null == bitmap) {
            invalidate();
            return;
        }
        shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        imagePaint.setShader(shader);
        // The matrix is reset to identity before setScale, and postTranslate then applies the
        // offset after the scaling.
        shaderMatrix.set(null);
        float scale;
        float offX;
        float offY;
        // center-crop: scale so the bitmap covers the whole view
        if (1.0f * getWidth() / bitmap.getWidth() >
                1.0f * getHeight() / bitmap.getHeight()) {
            scale = 1.0f * getWidth() / bitmap.getWidth();
        } else {
            scale = 1.0f * getHeight() / bitmap.getHeight();
        }
        // For example, a 200x100 view and a 100x100 bitmap give ratios 2 and 1, so scale is 2;
        // offX = (200-200)/2 = 0 and offY = (100-200)/2 = -50, which centres the 200x200 scaled
        // image vertically.
        offX = (getWidth() - bitmap.getWidth() * scale) / 2;
        offY = (getHeight() - bitmap.getHeight() * scale) / 2;
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(offX, offY);
        shader.setLocalMatrix(shaderMatrix);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The crop scale and offsets depend on the view size, so the shader is rebuilt on every
        // size change.
        updateRects();
        updateShader();
    }

    private void updateRects() {
        rect.top = 0;
        rect.left = 0;
        rect.right = getWidth();
        rect.bottom = getHeight();

        // A stroke is centered on its path, so insetting by half its width keeps it inside the
        // view; a 4px border gives a 2px inset.
        borderRect.top = borderSize / 2;
        borderRect.left = borderSize / 2;
        borderRect.right = getWidth() - borderSize / 2;
        borderRect.bottom = getHeight() - borderSize / 2;
    }

    private BitmapShader shader;

    private final Matrix shaderMatrix = new Matrix();

    /**
     * Carries the bitmap shader and is used to fill the shape only when a drawable is set.
     */
    private Paint imagePaint = new Paint();

    public int getShape() {
        return shape;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public float getBorderSize() {
        return borderSize;
    }

    public void setBorderSize(int borderSize) {
        this.borderSize = borderSize;
        // The rects are recomputed as well because the border inset depends on the stroke width.
        borderPaint.setStrokeWidth(borderSize);
        updateRects();
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }


}
