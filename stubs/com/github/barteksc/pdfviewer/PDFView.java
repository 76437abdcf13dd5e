// Stand-in for AndroidPdfViewer's PDFView (not served; PdfRenderer does not run under Robolectric here): a plain one, kept short, that counts the file's pages ("/Type /Page" entries) and draws a placeholder page with its number; a swipe turns the page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!\\w)");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;
    private Configurator config;
    private int pageCount;
    private int currentPage = -1;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (config == null || !config.enableSwipe || e1 == null) {
                    return false;
                }
                // One fling always moves exactly one page, and there is no scrolling or zoom.
                float delta = config.swipeHorizontal ? e2.getX() - e1.getX() : e2.getY() - e1.getY();
                jumpTo(delta < 0 ? currentPage + 1 : currentPage - 1);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void load(Configurator configurator) {
        config = configurator;
        pageCount = 0;
        currentPage = -1;
        try {
            // Nothing is parsed or rendered here: pages are only counted as /Type /Page entries,
            // and the lookahead leaves out /Pages. Loading also runs on the calling thread, so
            // onLoad or onError fires before load() returns, whereas AndroidPdfViewer decodes the
            // file with Pdfium in the background.
            Matcher m = PAGE.matcher(new String(Files.readAllBytes(configurator.file.toPath()), StandardCharsets.ISO_8859_1));
            while (m.find()) {
                pageCount++;
            }
            if (pageCount == 0) {
                throw new IOException("not a PDF document: " + configurator.file);
            }
        } catch (IOException e) {
            invalidate();
            if (configurator.onError != null) {
                configurator.onError.onError(e);
            }
            return;
        }
        jumpTo(configurator.defaultPage);
        if (configurator.onLoad != null) {
            configurator.onLoad.loadComplete(pageCount);
        }
    }

    private void jumpTo(int page) {
        page = Math.max(0, Math.min(page, pageCount - 1));
        if (pageCount == 0 || page == currentPage) {
            return;
        }
        currentPage = page;
        invalidate();
        if (config.onPageChange != null) {
            config.onPageChange.onPageChanged(page, pageCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentPage < 0) {
            return;
        }
        canvas.drawColor(Color.WHITE);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getHeight() / 20f + 1);
        canvas.drawText((currentPage + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, paint);
        // The listener gets the view's width and height, not the page size that AndroidPdfViewer
        // passes.
        if (config.onDraw != null) {
            config.onDraw.onLayerDrawn(canvas, getWidth(), getHeight(), currentPage);
        }
    }

    public class Configurator {

        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;
        private OnDrawListener onDraw;
        private OnErrorListener onError;
        private boolean swipeHorizontal;
        private boolean enableSwipe = true;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            onDraw = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        /** Decompiled name kept: its real name is not known for sure; this stand-in takes it for swipeHorizontal. */
        public Configurator b(boolean horizontal) {
            swipeHorizontal = horizontal;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            enableSwipe = enable;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
