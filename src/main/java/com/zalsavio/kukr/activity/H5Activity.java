/*
 * Shows a web page inside the app, either by loading an address or by rendering HTML built from
 * the passed string, with a title bar, a progress bar and an error layout. initView reads the
 * launch extras into fields, and then initWebView configures the view, starts the load and
 * attaches the clients. Those client callbacks drive the progress bar, the title and the error
 * state. The loadSucceeded flag is cleared by a load error and set again on reload, and it decides
 * whether going back walks the web history or closes the screen. Links with certain markers open
 * native screens, and links that do not start with "http" are handed to other apps.
 */
package com.zalsavio.kukr.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.home.activity.MemberFeedbackActivity;
import com.zalsavio.kukr.ui.income.activity.TaskCenterActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionValues;

import java.net.URISyntaxException;
import java.util.List;

/**
 * H5页面：加载网页地址或HTML内容
 */

public class H5Activity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.plugin)
    ImageView plugin;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.error_img)
    ImageView errorImg;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error_reload)
    TextView errorReload;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ll_h5_root)
    LinearLayout llH5Root;

    /**
     * Either a page address (type 0) or the source passed to CommonUtils.getHtmlData (type 1);
     * while it is null, nothing is loaded.
     */
    private String url = null;
    /**
     * Any value other than 0 or 1 leaves the web view empty.
     */
    private int type = 0;
    /**
     * Starts true and becomes false only in onReceivedError; while it is false, both back paths
     * close the screen instead of going back in the web history.
     */
    private boolean loadSucceeded = true;
    /**
     * Title from the launch extras; while it is null, onReceivedTitle shows the page's own title
     * instead.
     */
    private String pageTitle = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initView() {
        // The fields must be filled before initWebView runs, because it reads url and type only
        // once, to start the load.
        Intent intent = getIntent();
        if (intent != null) {
            //获取首页传来的url
            pageTitle = intent.getStringExtra("title");
            if (pageTitle != null) {
                title.setText(pageTitle);
            }
            url = intent.getStringExtra("url");
            type = intent.getIntExtra("type", 0);
        }
        initWebView();
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        errorReload.setOnClickListener(this);
    }


    public void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        //可以访问文件
        settings.setLoadsImagesAutomatically(true);
        //打开js支持
        settings.setJavaScriptEnabled(true);
        //设置缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        try {
            if (url != null) {
                if (type == 0) {
                    //H5文件
                    webView.loadUrl(url);
                    LogUtil.e("url="+url);
                } else if (type == 1) {
                    //html文件数据
                    String htmlData = CommonUtils.getHtmlData(url);
                    // Concatenating an empty string passes the text "null" rather than null when
                    // getHtmlData returns null.
                    webView.loadDataWithBaseURL("商品简介", htmlData + "", "text/html",
                            "utf-8", null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //WebViewClient  主要处理一些会影响到所有控件显示的通知事件
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String pageUrl) {
                super.onPageFinished(webView, pageUrl);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {

                //如果传递过来的url中包含feedback，就直接跳转到意见反馈的界面
                if (url != null && url.contains("shuquyunkukrfeedback")){
                    MemberFeedbackActivity.startWithTitle(context,"意见反馈");
                    return true;
                }
                //如果传递过来的url中包含taskcenter，就直接跳转到任务中心的界面
                if (url != null && url.contains("shuquyunkukrtaskcenter")){
                    TaskCenterActivity.start(context, 1);

                    return true;
                }

                //http过滤
                if (!url.startsWith("http")) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        // Adding BROWSABLE and clearing the component and selector means only
                        // activities that accept browsable links can resolve it, whatever
                        // component the URI names.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            intent.setSelector(null);
                        }
                        PackageManager manager = context.getPackageManager();
                        List<ResolveInfo> list = manager.queryIntentActivities(intent, 0);
                        // When no activity matches, the link is still consumed with true, so the
                        // tap does nothing; request code -1 asks for no result.
                        if (list.size() > 0) {
                            startActivityIfNeeded(intent, -1);
                        }
                        return true;
                    } catch (URISyntaxException e) {
                        // A malformed URI falls through to the default handling below.
                        e.printStackTrace();
                    }
                }
                //是否让它自己处理
                return super.shouldOverrideUrlLoading(view, url);
            }


            //监听请求失败的网络
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                //出错的时候，让错误布局进行显示
                //显示错误的页面，需要让webview隐藏掉
                webView.setVisibility(View.GONE);
                error.setVisibility(View.VISIBLE);

                errorHint.setText("加载失败，点击重新加载");
                // The error layout stays visible until the reload button hides it again.
                loadSucceeded = false;
            }


        });
        //WebChromeClient  处理加载进度和网页标题
        webView.setWebChromeClient(new WebChromeClient() {
            //进度的显示
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                //进度条进行显示，并进行变化

                if (newProgress == 100) {
                    // At 100 the bar is hidden inside a transition on the root, so the layout
                    // change animates; any other value shows the bar and animates the fill.
                    TransitionManager.beginDelayedTransition(llH5Root);
                    //隐藏进度条
                    progressbar.setVisibility(View.GONE);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                    updateProgress(newProgress);
                }

            }

            @Override
            public void onReceivedTitle(WebView webView, String receivedTitle) {
                super.onReceivedTitle(webView, receivedTitle);
                //没有传入标题时，显示网页的title
                if (pageTitle == null)
                    title.setText(receivedTitle);
            }
        });
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            // The back button mirrors onBackPressed, except that at the start of the history it
            // calls finish() directly.
            if(loadSucceeded) {
                    //按返回按钮的时候，判断webview是否还能回滚
                    if (webView.canGoBack()) {
                        //优先使用本地缓存
                        WebSettings settings = webView.getSettings();
                        // The cache mode switches to LOAD_CACHE_ELSE_NETWORK before going back, so
                        // history pages come from the cache; nothing sets it back to LOAD_DEFAULT,
                        // so later loads in this view keep that mode.
                        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        webView.goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }

                break;
            case R.id.error_reload:
                // The flag is set again before reloading; if the reload fails, onReceivedError
                // clears it and shows the error layout again.
                loadSucceeded = true;

                try {
                    //重试直接调用webview进行reload即可
                    webView.reload();
                    //隐藏错误布局
                    error.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    //监听返回键
    @Override
    public void onBackPressed() {
        // With history left the key goes back, and otherwise the default behaviour closes the
        // activity; after an error it always finishes.
        if (loadSucceeded) {
            //按返回按钮的时候，判断webview是否还能回滚
            if (webView.canGoBack()) {
                //优先使用本地缓存
                WebSettings settings = webView.getSettings();
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

                webView.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            finish();
        }
    }

    /**
     * Transition that animates a ProgressBar from its old value to its new one; updateProgress
     * uses it so that each progress step slides instead of jumping.
     */
    private static class ProgressTransition extends Transition {
        /**
         * Property that gives ObjectAnimator access to the bar's progress through setProgress and
         * getProgress.
         */
        private static final Property<ProgressBar, Integer> progressProperty = new com.transitionseverywhere.utils.IntProperty<ProgressBar>() {
            @Override
            public void setValue(final ProgressBar progressBar, final int value) {
                progressBar.setProgress(value);
            }

            @Override
            public Integer get(final ProgressBar progressBar) {
                return progressBar.getProgress();
            }
        }.optimize();

        @Override
        public void captureStartValues(final TransitionValues transitionValues) {
            captureProgress(transitionValues);
        }

        @Override
        public void captureEndValues(final TransitionValues transitionValues) {
            captureProgress(transitionValues);
        }

        /**
         * Both capture passes store the current progress under the same key, once before and once
         * after the change.
         */
        private void captureProgress(final TransitionValues transitionValues) {
            if (transitionValues.view instanceof ProgressBar) {
                final ProgressBar progressBar = (ProgressBar) transitionValues.view;
                transitionValues.values.put("ProgressTransition:progress", progressBar.getProgress());
            }
        }

        @Override
        public Animator createAnimator(final ViewGroup sceneRoot,
                                       final TransitionValues startValues,
                                       final TransitionValues endValues) {
            // No animator is made when either capture is missing or the view is not a ProgressBar.
            if (startValues == null || endValues == null) {
                return null;
            }

            if (!(endValues.view instanceof ProgressBar)) {
                return null;
            }

            final ProgressBar progressBar = (ProgressBar) endValues.view;
            final int startProgress = (int) startValues.values.get("ProgressTransition:progress");
            final int endProgress = (int) endValues.values.get("ProgressTransition:progress");

            // The bar already shows the new value, so it is set back to the start and animated
            // forward; for example, captures of 30 and 70 put it at 30 and animate it to 70, while
            // equal values need no animation.
            if (startProgress != endProgress) {
                progressBar.setProgress(startProgress);
                return ObjectAnimator.ofInt(progressBar, progressProperty, endProgress);
            } else {
                return null;
            }
        }
    }

    private void updateProgress(int progress) {
        // Show progress with animation
        TransitionManager.beginDelayedTransition(llH5Root, new ProgressTransition());

        // Set progress to progress bar
        final int newProgress = Math.max(0, Math.min(100, progress));
        progressbar.setProgress(newProgress);
    }

    /**
     * 启动H5Activity
     *
     * @param context
     * @param url
     */
    public static void startWithUrl(Context context, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Type 1 treats url as the source for CommonUtils.getHtmlData; a null title falls back to the
     * page's title.
     */
    public static void startWithTitleAndType(Context context, String url,String title, int type) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title",title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
