/*
 * Static helpers for banner views: unit conversion, collection emptiness checks, resetting view
 * transforms, and decoding drawable resources into bitmaps bounded by a requested size. Image
 * loading runs createImageView to loadScaledBitmap to decodeSampled. decodeSampled uses
 * calculateTargetSize to fit the request to the source aspect ratio and calculateInSampleSize to
 * pick a power-of-two subsample, then scales to the exact size. Decoding failures come back as a
 * bitmap/throwable pair, so the caller can retry at a smaller size after running out of memory.
 */
package com.zalsavio.common.function.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;

/**
 * @Description Banner工具
 */
public class BannerUtils {

    /**
     * The float result is truncated, not rounded: 3dp at density 1.5 gives 4.5, which returns 4.
     */
    public static int dipToPx(Context context, float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    /**
     * Truncates the same way as dipToPx, but the conversion also applies the user's font scale.
     */
    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static ImageView createImageView(Context context, @DrawableRes int resId, BannerImageParams bannerImageParams, ImageView.ScaleType scaleType) {
        ImageView imageView = new ImageView(context);
        // The params' radius and ratio fill loadScaledBitmap's minWidth and minHeight slots, so
        // they set the floor where out-of-memory retries stop; the bitmap set below can be null if
        // decoding fails.
        Bitmap bitmap = BannerUtils.loadScaledBitmap(context, resId, bannerImageParams.getWidth(), bannerImageParams.getHeight(), bannerImageParams.getRadius(), bannerImageParams.getRatio());
        imageView.setImageBitmap(bitmap);
        imageView.setClickable(true);
        imageView.setScaleType(scaleType);
        return imageView;
    }

    /**
     * Returns each view to a visible, opaque, untransformed state; a null list is ignored.
     */
    public static void resetViewState(List<? extends View> views) {
        if (views == null) {
            return;
        }
        for (View item : views) {
            item.setVisibility(View.VISIBLE);
            ViewCompat.setAlpha(item,1F);
            // Pivots go to the centre of the measured size, so a view that has not been measured
            // yet gets a pivot of 0,0.
            ViewCompat.setPivotX(item,item.getMeasuredWidth() * 0.5f);
            ViewCompat.setPivotY(item,item.getMeasuredHeight() * 0.5f);
            ViewCompat.setTranslationX(item,0F);
            ViewCompat.setTranslationY(item,0F);
            ViewCompat.setScaleX(item,1F);
            ViewCompat.setScaleY(item,1F);
            ViewCompat.setRotationX(item,0F);
            ViewCompat.setRotationY(item,0F);
            ViewCompat.setRotation(item,0F);
        }
    }

    /**
     * Whether the index is in the List
     */
    public static boolean isValidIndex(int index, Collection collection) {
        // With a size of 3, index 2 gives true and index 3 gives false; a null or empty collection
        // gives false.
        if (areAllNotEmpty(collection)) {
            return index < collection.size();
        }
        return false;
    }

    /**
     * True as soon as the first collection or any of the extra ones is null or empty; false only
     * when every one holds at least one element.
     */
    public static boolean isAnyEmpty(Collection collection, Collection... collections) {
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        for (Collection item : collections) {
            if (item == null || item.isEmpty()) {
                return true;
            }
        }
        return false;
    }


    public static boolean areAllNotEmpty(Collection collection, Collection... collections) {
        return !isAnyEmpty(collection, collections);
    }


    /**
     * Scales down the specified [Bitmap] so its
     * width and height are lower than the * maximum values specified.
     *
     * @param width     The width of [Bitmap] to decode
     * @param height    The height of [Bitmap] to decode
     * @param minWidth  The minWidth to reach
     * @param minHeight The minHeight to reach
     * @return The decoded bitmap, or null if the image data could not be decoded,
     * or, if the image data was null.
     */
    @Nullable
    public static Bitmap loadScaledBitmap(@NonNull final Context context, @DrawableRes int resId, int width, int height,
                                   final float minWidth, final float minHeight) {
        // Each pass decodes at the current size. On failure both sizes are halved, but another
        // pass runs only when the failure was an OutOfMemoryError and both halved sizes stay above
        // the minimums. Example: 800x600 with minimums of 100 retries at 400x300 and 200x150 after
        // each OOM; then 100x75 fails the check and null is returned.
        BitmapResult<Throwable> result;
        while (true) {
            result = BannerUtils.decodeSampled(context, resId, width, height);
            if (result == null || result.first == null) {
                height = height / 2;
                width = width / 2;

                if (result != null && result.second instanceof OutOfMemoryError) {
                    if (width > minWidth && height > minHeight) {
                        continue;
                    }
                }
            }
            // Reached on success, on a failure that is not an OOM, or once halving would reach the
            // minimums.
            break;
        }
        if (result == null) {
            return null;
        }
        return result.first;
    }

    /**
     * Pairs a decoded bitmap with the error that stopped decoding. Success paths set only the
     * bitmap, which can still be null if the decoder yields nothing. Failure paths set only the
     * error.
     */
    private static class BitmapResult<S extends Throwable> extends Pair<Bitmap, S> {
        // Construct a Pair object.
        BitmapResult(@Nullable Bitmap bitmap, @Nullable S throwable) {
            super(bitmap, throwable);
        }
    }

    /**
     * Scales down the specified [Bitmap] so its
     * width and height are lower than the * maximum values specified.
     *
     * 如果 width 或者 height 为 0，则表示不限制
     *
     * @param width     The width of [Bitmap] to decode
     * @param height    The height of [Bitmap] to decode
     * @return The decoded bitmap and the error, if decoding failed.
     */
    public static BitmapResult<Throwable> decodeSampled(@NonNull final Context context, @DrawableRes int resId, final int width, final int height){
        InputStream stream = null;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            // With no size limit, the resource is decoded once at full size; RGB_565 takes two
            // bytes per pixel and has no alpha.
            if (width == 0 && height == 0) {
                stream = context.getResources().openRawResource(resId);
                return new BitmapResult<>(BitmapFactory.decodeStream(stream, null, options),null);
            } else {

                // The bounds pass fills outWidth and outHeight without allocating pixels, which is
                // why the stream is closed and opened again for the real decode below.
                options.inJustDecodeBounds = true;

                // 设置色彩格式
                options.inPreferredConfig = Bitmap.Config.RGB_565;

                stream = context.getResources().openRawResource(resId);

                BitmapFactory.decodeStream(stream, null, options);

                // reset采用mark()的方式重置指针位置
                stream.reset();

                // 关闭的时候可能会抛出IOException
                stream.close();

                int realWidth = options.outWidth;
                int realHeight = options.outHeight;

                // 宽高为 0 的一边按原图比例计算
                int targetWidth =
                        calculateTargetSize(
                                width, height, realWidth, realHeight);
                // The same function with width and height swapped gives the other axis: a 1000x500
                // source with a 400x400 request yields 400 wide and 200 high.
                int targetHeight =
                        calculateTargetSize(
                                height, width, realHeight, realWidth);

                // The real decode subsamples by a power of two. For the 1000x500 source and
                // 400x200 target the factor is 2, giving 500x250, which the check below scales to
                // exactly 400x200.
                options.inJustDecodeBounds = false;
                // 指定缩略比例
                options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight);

                // 设置色彩格式
                options.inPreferredConfig = Bitmap.Config.RGB_565;

                // A fresh stream is needed because the bounds pass closed the first one.
                stream = context.getResources().openRawResource(resId);

                Bitmap scaled = BitmapFactory.decodeStream(stream, null, options);

                stream.close();

                // Subsampling only divides by powers of two, so the result can still exceed the
                // target. It is then scaled to the exact target, and the larger intermediate
                // bitmap is recycled to free its memory at once.
                if (scaled != null && (scaled.getWidth() > targetWidth
                        || scaled.getHeight() > targetHeight)) {
                    Bitmap bitmap = Bitmap.createScaledBitmap(
                            scaled, targetWidth, targetHeight, true);
                    scaled.recycle();
                    return new BitmapResult<>(bitmap, null);
                }
                return new BitmapResult<>(scaled, null);
            }
        } catch (OutOfMemoryError oom) {
            // The error is returned rather than thrown, so loadScaledBitmap can recognise it and
            // retry smaller.
            oom.printStackTrace();
            return new BitmapResult<>(null, oom);
        } catch (Exception e) {
            // Any other failure is returned too, and loadScaledBitmap treats it as final.
            e.printStackTrace();
            return new BitmapResult<>(null, e);
        } finally {
            // Closes the stream opened last, covering paths that threw before the explicit close.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                    ignored.printStackTrace();
                }
            }
        }
    }

    /**
     * Doubles the factor while half the source, divided by the factor, still meets both requested
     * sizes. Example: a 4000x3000 source with a 1000x750 request goes 1, 2, 4 and stops at 4,
     * decoding 1000x750. A zero request on either side, or a source already within the request,
     * gives 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        if (reqWidth == 0 || reqHeight == 0) {
            return 1;
        }

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 1. 需要根据原始的宽高去比较目标图片的宽高
     * <p>
     * 2. 以支持指定其中一边，计算获取到另一边的长度
     *
     * @param firstSize  大小
     * @param secondSize 大小
     * @return 目标图片大小
     */
    public static int calculateTargetSize(
            int firstSize, int secondSize, int originFirstWidth, int originSecondWidth) {

        // With neither side requested, the source size is kept.
        if (firstSize == 0 && secondSize == 0) {
            return originFirstWidth;
        }

        // Only this side unset: the source is scaled by the other side's ratio; for a 1000x500
        // source with the other side at 300, this gives 1000*300/500 = 600.
        if (firstSize == 0) {
            return (int) (originFirstWidth * ((double) secondSize / (double) originSecondWidth));
        }

        // Only the other side unset: this side is used as given.
        if (secondSize == 0) {
            return firstSize;
        }

        // Both set: the result fits inside the box and keeps the source aspect. If this side at
        // the source ratio would overflow the other limit, it is reduced to secondSize/rOrigin;
        // otherwise firstSize fits as it is.
        double rOrigin = (double) originSecondWidth / (double) originFirstWidth;
        double newWidthPerr = (double) firstSize * rOrigin;
        if (newWidthPerr > (double) secondSize) {
            return (int) ((double) secondSize / rOrigin);
        } else {
            return firstSize;
        }
    }
}
