/*
 * Turns a bitmap into a form body for ApiService's @Body upload calls.
 */
package com.zalsavio.kukr.net;

import android.graphics.Bitmap;

import com.zalsavio.common.utils.BitmapUtil;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Builds the upload body the screens send: a form of fileData (the image in Base64) and fileName.
 */
public class ImageEncoder {

    public static RequestBody encode(Bitmap bitmap) {
        // The file name is the epoch milliseconds plus .png, so two calls in the same millisecond
        // share a name.
        return new FormBody.Builder()
                .add("fileData", BitmapUtil.imgToBase64(bitmap))
                .add("fileName", System.currentTimeMillis() + ".png")
                .build();
    }
}
