/*
 * Binds H5Activity's view fields to the views in its layout and clears them again. The constructor
 * looks up each id under the given root view and stores the typed view in the matching field.
 * unbind nulls every field and may be called only once per binding.
 */
package com.zalsavio.kukr.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;
import com.tencent.smtt.sdk.WebView;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plugin = Utils.findRequiredViewAsType(source, R.id.plugin, "field 'plugin'", ImageView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", TextView.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'errorImg'", ImageView.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.errorReload = Utils.findRequiredViewAsType(source, R.id.error_reload, "field 'errorReload'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.llH5Root = Utils.findRequiredViewAsType(source, R.id.ll_h5_root, "field 'llH5Root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    // A second call finds target already null and throws, so unbind must pair with exactly one
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first so the cleared activity is no longer held here.
    this.target = null;

    target.back = null;
    target.title = null;
    target.plugin = null;
    target.complete = null;
    target.errorImg = null;
    target.errorHint = null;
    target.errorReload = null;
    target.error = null;
    target.progressbar = null;
    target.webView = null;
    target.llH5Root = null;
  }
}
