/*
 * Renders a laid-out view into a new ARGB_8888 bitmap of the view's size.
 */
package com.zalsavio.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public final class ImageUtils {

    private ImageUtils() {
    }

    // What the laid-out view draws, on white; null while it has no size.
    public static Bitmap view2Bitmap(View view) {
        // Bitmap.createBitmap rejects a zero width or height, so the size check has to come before
        // it.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Painting white first gives the transparent parts of the view a white background in the
        // bitmap.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
