/*
 * File helpers for pictures: getPath turns picker Uris into readable paths, saveBitmap writes into
 * Constant.picturePath, and getFileName cuts a name out of a URL.
 */
package com.zalsavio.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

    private FileUtils() {
    }

    // A file path for the Uri: file Uris directly, media Uris through their _data column, other
    // content (FileProvider, documents) copied into the cache. Null if it cannot be read.
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme is taken as a plain path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                String path = c.getString(0);
                // A column path the app cannot read is skipped, so the copy below is used instead.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
            // Providers without a _data column
        }
        // The time prefix keeps repeated picks with the same name from overwriting each other in
        // the cache; copies are not deleted here.
        File copy = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    // Writes the bitmap as PNG to Constant.picturePath/name.
    public static void saveBitmap(String name, Bitmap bitmap, Context context) throws IOException {
        if (bitmap == null) {
            throw new IOException("no image to save");
        }
        File dir = new File(Constant.picturePath);
        // An existing folder passes; a failed mkdirs throws, so the caller learns that the write
        // never happened.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // FileOutputStream truncates, so a file with the same name is replaced.
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // Last path segment of the URL, without query or fragment.
    public static String getFileName(String url) {
        // Example: /a/b.pdf?x=1#top gives b.pdf; with no slash the whole string is kept, and a
        // trailing slash gives an empty name.
        String s = url.replaceAll("[?#].*$", "");
        return s.substring(s.lastIndexOf('/') + 1);
    }
}
