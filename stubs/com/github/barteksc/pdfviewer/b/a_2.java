// Stand-in for AndroidPdfViewer's OnDrawListener (not served), under its decompiled name: a() is onLayerDrawn.
package com.github.barteksc.pdfviewer.b;

import android.graphics.Canvas;

public interface a_2 {

    void a(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
