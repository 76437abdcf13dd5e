/*
 * Two-pass decode: the first pass reads only the bounds, and the second decodes with the chosen
 * sample size.
 */
package com.zalsavio.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapCompressor {

    private BitmapCompressor() {
    }

    // Decodes the file scaled down by a power of two to about reqWidth x reqHeight; null on failure.
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles while both halved sides still reach the request: 4000x3000 asked for 1000x750
        // gives 2, then 4, and stops before 8, so a 1000x750 bitmap is decoded.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
