/*
 * Thin fluent wrapper over android-crop's Crop: of creates the builder for a source and a
 * destination Uri, withAspect sets the ratio on it and returns this for chaining, and start
 * launches the crop screen from the given activity.
 */
package com.zalsavio.common.function.crop;

import android.app.Activity;
import android.net.Uri;

import com.soundcloud.android.crop.Crop;

/**
 * Crops an image through android-crop: the result comes to onActivityResult with request code
 * 6709 (Crop.REQUEST_CROP) and the cropped image written to the destination Uri.
 */
public class ImageCropper {
    private final Crop crop;

    private ImageCropper(Crop crop) {
        this.crop = crop;
    }

    public static ImageCropper of(Uri source, Uri destination) {
        return new ImageCropper(Crop.of(source, destination));
    }

    public ImageCropper withAspect(int x, int y) {
        crop.withAspect(x, y);
        return this;
    }

    public void start(Activity activity) {
        crop.start(activity);
    }
}
