// Stand-in for AndroidPdfViewer's OnErrorListener (not served), under its decompiled name: a() is onError.
package com.github.barteksc.pdfviewer.b;

public interface b_2 {

    void a(Throwable t);
}
