// Stand-in for AndroidPdfViewer's PDFView (not served), a plain renderer: shows one page at a time through android.graphics.pdf.PdfRenderer; a swipe turns the page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.b.a_2;
import com.github.barteksc.pdfviewer.b.b_2;
import com.github.barteksc.pdfviewer.b.c_2;
import com.github.barteksc.pdfviewer.b.d_2;

import java.io.File;

public class PDFView extends View {

    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private Bitmap pageBitmap;
    private int currentPage;
    private Configurator config;
    private final GestureDetector detector;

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
                float delta = config.swipeHorizontal ? e2.getX() - e1.getX() : e2.getY() - e1.getY();
                jumpTo(delta < 0 ? currentPage + 1 : currentPage - 1);
                return true;
            }
        });
    }

    public Configurator a(File file) {
        return new Configurator(file);
    }

    private int pageCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    private void load(Configurator configurator) {
        recycle();
        config = configurator;
        try {
            descriptor = ParcelFileDescriptor.open(configurator.file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            currentPage = -1;
            jumpTo(configurator.defaultPage);
            if (configurator.onLoad != null) {
                configurator.onLoad.a(pageCount());
            }
        } catch (Exception | LinkageError e) {
            recycle();
            if (configurator.onError != null) {
                configurator.onError.a(e);
            } else {
                Log.e("PDFView", "load pdf error", e);
            }
        }
    }

    private void jumpTo(int page) {
        int count = pageCount();
        page = Math.max(0, Math.min(page, count - 1));
        if (count == 0 || page == currentPage) {
            return;
        }
        PdfRenderer.Page pdfPage = renderer.openPage(page);
        try {
            int width = getWidth() > 0 ? getWidth() : pdfPage.getWidth();
            int height = Math.max(1, width * pdfPage.getHeight() / Math.max(1, pdfPage.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            pageBitmap = bitmap;
        } finally {
            pdfPage.close();
        }
        currentPage = page;
        invalidate();
        if (config.onPageChange != null) {
            config.onPageChange.a(page, count);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageBitmap == null) {
            return;
        }
        float scale = Math.min((float) getWidth() / pageBitmap.getWidth(), (float) getHeight() / pageBitmap.getHeight());
        float width = pageBitmap.getWidth() * scale;
        float height = pageBitmap.getHeight() * scale;
        float left = (getWidth() - width) / 2;
        float top = (getHeight() - height) / 2;
        canvas.drawBitmap(pageBitmap, null, new RectF(left, top, left + width, top + height), null);
        if (config.onDraw != null) {
            canvas.save();
            canvas.translate(left, top);
            config.onDraw.a(canvas, width, height, currentPage);
            canvas.restore();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    private void recycle() {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (Exception e) {
            Log.e("PDFView", "close pdf error", e);
        }
        renderer = null;
        descriptor = null;
        pageBitmap = null;
        currentPage = 0;
    }

    public class Configurator {

        private final File file;
        private int defaultPage;
        private d_2 onPageChange;
        private c_2 onLoad;
        private a_2 onDraw;
        private b_2 onError;
        private boolean swipeHorizontal;
        private boolean enableSwipe = true;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator a(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator a(d_2 listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator a(c_2 listener) {
            onLoad = listener;
            return this;
        }

        public Configurator a(a_2 listener) {
            onDraw = listener;
            return this;
        }

        public Configurator a(b_2 listener) {
            onError = listener;
            return this;
        }

        public Configurator b(boolean horizontal) {
            swipeHorizontal = horizontal;
            return this;
        }

        public Configurator a(boolean enable) {
            enableSwipe = enable;
            return this;
        }

        public void a() {
            load(this);
        }
    }
}
