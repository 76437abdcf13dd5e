/*
 * Streams an HTTP response body into a file on OkHttp's background thread and reports through
 * DownloadCallback. download builds the request and target file, calls onStart synchronously, then
 * enqueues the call. The response handler copies the body in 8 KB chunks and posts each progress
 * update and the final result to a main-thread Handler. Network errors and copy errors both go
 * through fail, so every finished call ends in one onSuccess or one onFailure.
 */
package com.zalsavio.kukr.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url into dir/name over OkHttp. onStart runs on the caller's thread, the other
 * callbacks on the main thread. A failed download leaves no partial file.
 */
public class DownloadUtil {

    /**
     * Created lazily in getInstance, which is synchronized so that two threads cannot create two
     * instances.
     */
    private static DownloadUtil instance;

    /**
     * One client serves every download, so all calls share its connection pool and threads.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whatever thread called
     * download.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadUtil getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    /**
     * An invalid url throws here, before onStart.
     */
    public void download(String url, String dir, String name, final DownloadCallback callback) {
        Request request = new Request.Builder().url(url).build();
        // The target is dir/name; FileOutputStream overwrites a file already there from the start.
        final File file = new File(dir, name);
        callback.onStart();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on OkHttp's thread for connection errors, timeouts and cancellations.
                fail(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, including the throw below.
                try (ResponseBody body = response.body()) {
                    // An error status or missing body becomes an IOException so it takes the same
                    // failure path; a 404, for example, reports "HTTP 404".
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the length is unknown, and the int cast limits the
                    // sizes that can be reported.
                    final int total = (int) body.contentLength();
                    int done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Each post captures its own final copy, so progress values arrive in
                            // order, e.g. 8192, then 16384.
                            final int progress = done;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onLoading(progress, total);
                                }
                            });
                        }
                    }
                    // Posted only after both streams are closed, so the file is complete when
                    // onSuccess gets it.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(file);
                        }
                    });
                } catch (Exception e) {
                    // Also runs for an HTTP error, where it removes any file already at that path.
                    file.delete();
                    fail(callback, e);
                }
            }
        });
    }

    /**
     * Delivers the error on the main thread for both the network failure path and the copy failure
     * path.
     */
    private void fail(final DownloadCallback callback, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e);
            }
        });
    }

    public interface DownloadCallback {
        /**
         * Called synchronously inside download, before the request is enqueued.
         */
        void onStart();

        /** progress and total in bytes; total is -1 when the server sends no length. */
        void onLoading(int progress, int total);

        /**
         * The file is dir/name, fully written and closed.
         */
        void onSuccess(File file);

        void onFailure(Exception e);
    }
}
