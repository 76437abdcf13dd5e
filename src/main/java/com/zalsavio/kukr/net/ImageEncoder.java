package com.zalsavio.kukr.net;

import android.graphics.Bitmap;

import com.zalsavio.common.utils.BitmapUtil;

import b.aa;
import b.p;

/**
 * Builds the upload body the screens send: a form of fileData (the image in Base64) and fileName.
 */
public class ImageEncoder {

    public static aa encode(Bitmap bitmap) {
        return new p.a_2()
                .a("fileData", BitmapUtil.imgToBase64(bitmap))
                .a("fileName", System.currentTimeMillis() + ".png")
                .a();
    }
}
