// Stand-in for AndroidPdfViewer's OnLoadCompleteListener (not served), under its decompiled name: a(nbPages) is loadComplete.
package com.github.barteksc.pdfviewer.b;

public interface c_2 {

    void a(int nbPages);
}
