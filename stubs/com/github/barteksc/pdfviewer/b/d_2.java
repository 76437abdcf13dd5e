// Stand-in for AndroidPdfViewer's OnPageChangeListener (not served), under its decompiled name: a() is onPageChanged.
package com.github.barteksc.pdfviewer.b;

public interface d_2 {

    void a(int page, int pageCount);
}
