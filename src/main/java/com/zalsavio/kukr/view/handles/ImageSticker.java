/*
 * Bitmap placed at a position and drawn at a chosen size. The scaled copy is made on first request
 * and cached until the size or the source bitmap changes. hitTest uses the same position and size,
 * as a rectangle reaching right and down from (posX, posY).
 */
package com.zalsavio.kukr.view.handles;

import android.graphics.Bitmap;
import android.view.MotionEvent;

/**
 * A bitmap placed at (posX, posY) and drawn at the size last given to scale(); a negative size
 * counts by its length. Before any scale() the bitmap keeps its own size.
 */
public class ImageSticker {

    private float posX;
    private float posY;
    private Bitmap bitmap;
    private Bitmap scaled;
    private int width;
    private int height;

    public float getPosX() {
        return posX;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public float getPosY() {
        return posY;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        scaled = null;
        // Only a bitmap set while no size exists takes its own size. A later bitmap keeps the
        // current width and height.
        if (bitmap != null && width == 0) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
    }

    public void scale(float w, float h) {
        // Takes absolute values, rounds them and keeps at least 1 pixel, because
        // createScaledBitmap rejects a zero size. Example: scale(-120.4, 0.2) gives 120 by 1.
        int newWidth = Math.max(1, Math.round(Math.abs(w)));
        int newHeight = Math.max(1, Math.round(Math.abs(h)));
        // An unchanged size keeps the cached copy.
        if (newWidth != width || newHeight != height) {
            width = newWidth;
            height = newHeight;
            scaled = null;
        }
    }

    public Bitmap getScaledBitmap() {
        if (bitmap == null) {
            return null;
        }
        if (scaled == null) {
            scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return scaled;
    }

    public boolean hitTest(MotionEvent event) {
        return bitmap != null && event.getX() >= posX && event.getX() <= posX + width
                && event.getY() >= posY && event.getY() <= posY + height;
    }
}
