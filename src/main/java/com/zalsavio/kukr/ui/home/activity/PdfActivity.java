/*
 * Downloads a brochure PDF named in the launch intent and shows it in a PDFView, with an error
 * panel as fallback. initView sets the title from the intent and requests external storage read
 * and write permission, and loadPdf runs only if it is granted. loadPdf picks a local file name,
 * re-encodes the URL and starts FileDownloader; its callback shows the loading dialog on start and
 * on success calls displayPdf, which opens the saved file from Constant.pdfPath. The dialog is
 * closed when the viewer finishes loading or reports an error, or when the download fails.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.FileUtils;
import com.zalsavio.common.utils.HtmlUtil;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.download.FileDownloader;

import java.io.File;

/**
 * 下载并显示PDF宣传册
 */
public class PdfActivity extends BaseActivity  implements OnDrawListener,
        OnLoadCompleteListener, OnPageChangeListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;

    /**
     * Set from the intent in initView; loadPdf uses it as the file name when non-empty, so
     * brochures with the same title map to the same file path.
     */
    private String pdfTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override protected void initView() {
        title.setText("宣传册");
        initLoadingDialog();

        if (getIntent() != null) {
            final String url = getIntent().getStringExtra("url");
            pdfTitle = getIntent().getStringExtra("title");

            // A missing title extra replaces the default header text set above with empty text.
            title.setText(pdfTitle);

            // 检查读写SD卡权限
            new RxPermissions(this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                        @Override public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                loadPdf(url);
                            } else {
                                ToastUtil.show("没有读写SD卡权限！");
                            }
                        }
                    });
        }
    }

    @Override protected void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:finish();break;
        }
    }

    /** 下载并加载pdf文件 */
    public void loadPdf(final String url) {
        // A null URL, such as a missing "url" extra, stops here with a toast; the error panel is
        // not shown.
        if (url == null) {
            ToastUtil.show("加载失败");
            return;
        }
        String path = Constant.pdfPath;
        File dir = new File(path);
        // Create the download folder and any parents before the downloader writes into it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            String name;
            // For example, title "Guide" gives "Guide.pdf"; with no title the name is taken from
            // the URL through FileUtils.getFileName.
            if (!StringUtil.isNullOrEmpty(pdfTitle)) {
                name = pdfTitle + ".pdf";
            } else {
                name = FileUtils.getFileName(url);
            }
            // Copied into a final local so the anonymous callback can read it.
            final String finalName = name;
            // HtmlUtil.toURLDecoded is applied first, then Uri.encode escapes every character
            // outside the unreserved set and ':/-![].,%?&=', so path separators, query delimiters
            // and % signs stay as they are while characters such as spaces or Chinese text are
            // percent-encoded.
            String chinese = HtmlUtil.toURLDecoded(url);
            chinese = Uri.encode(chinese,":/-![].,%?&=");
            FileDownloader.getInstance(context)
                    .download(chinese, path,
                            name,
                            new FileDownloader.DownloadCallback() {
                                @Override
                                public void onStart() {
                                    // The dialog shown here stays up until the viewer's load or
                                    // error callback, or onFailure.
                                    loadingDialog.showLoadingDialog(context);
                                }

                                @Override
                                public void onLoading(int total, int current) {
                                }

                                @Override
                                public void onSuccess(final File file) {
                                    // Switch back to the viewer in case a previous failure showed
                                    // the error panel.
                                    pdfView.setVisibility(View.VISIBLE);
                                    error.setVisibility(View.GONE);
                                    displayPdf(finalName);
                                }

                                @Override
                                public void onFailure(Exception e) {
                                    ToastUtil.show("加载失败");
                                    if (loadingDialog != null) {
                                        loadingDialog.dismissDialog();
                                    }
                                    LogUtil.e("下载失败 " + e.getMessage());

                                    pdfView.setVisibility(View.GONE);
                                    error.setVisibility(View.VISIBLE);
                                    errorHint.setText("加载失败");
                                }
                            });
        } catch (Exception e) {
            // Exceptions thrown while starting the download, rather than reported through
            // onFailure, land here and show the same error panel.
            if (loadingDialog != null) {
                loadingDialog.dismissDialog();
            }
            LogUtil.e("catch下载失败");
            pdfView.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
            errorHint.setText("加载失败");
        }
    }

    /** 显示pdf */
    private void displayPdf(String name) {
        try {
            // Opens the file at the same directory and name the download used, so the name passed
            // in must be the one loadPdf chose.
            pdfView.fromFile(new File(Constant.pdfPath + File.separatorChar + name))
                    .defaultPage(1)
                    .onPageChange((OnPageChangeListener) this)
                    .onLoad((OnLoadCompleteListener) this)
                    .onDraw((OnDrawListener) this)
                    .b(false)
                    .enableSwipe(true)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int page) {
                            // Ends the loading state begun in the download's onStart.
                            if (loadingDialog != null) {
                                loadingDialog.dismissDialog();
                            }
                            LogUtil.e("第几页 " + page);
                        }
                    })
                    .onError(new com.github.barteksc.pdfviewer.listener.OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            // Render errors only close the dialog and log; the viewer stays
                            // visible and no error panel is shown.
                            if (loadingDialog != null) {
                                loadingDialog.dismissDialog();
                            }
                            LogUtil.e("加载错误");
                        }
                    })
                    .load();
        } catch (Exception e) {
            // Setup exceptions are only logged.
            LogUtil.e("pdf加载错误");
        }
    }

    /**
     * Launch helper that writes the "url" and "title" extras initView reads.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, PdfActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * These empty methods satisfy OnDrawListener, OnLoadCompleteListener and OnPageChangeListener, so the activity can be passed to the viewer in
     * displayPdf.
     */
    @Override public void loadComplete(int page) {
    }

    @Override public void onPageChanged(int page, int pageCount) {

    }

    @Override public void onLayerDrawn(Canvas canvas, float x, float y, int page) {

    }
}
