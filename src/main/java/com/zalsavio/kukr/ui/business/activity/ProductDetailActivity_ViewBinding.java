/*
 * Connects each view field of ProductDetailActivity to the view with the matching id under source,
 * checking that each view exists and has the expected type. The constructor must run before the
 * activity touches any of these fields, and unbind sets them all back to null along with the held
 * target. After unbind the fields are null again, and a second unbind call throws instead of
 * passing quietly.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.function.banner.BGABanner;
import com.zalsavio.common.view.FlowLayout;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    // Each lookup carries the field name as text, so a missing view or a wrong type reports which
    // field failed.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bannerMainAlpha = Utils.findRequiredViewAsType(source, R.id.banner_main_alpha, "field 'bannerMainAlpha'", BGABanner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
    target.plugin = Utils.findRequiredViewAsType(source, R.id.plugin, "field 'plugin'", ImageView.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views.
    target.back = null;
    target.title = null;
    target.bannerMainAlpha = null;
    target.tvTitle = null;
    target.tvType = null;
    target.flowlayout = null;
    target.content = null;
    target.recyclerview = null;
    target.plugin = null;
    target.errorHint = null;
    target.error = null;
    target.scrollView = null;
  }
}
