/*
 * Sets ProductDetailsActivity's seven view fields from the inflated layout and nulls them again on
 * unbind. Code that touches those fields before the constructor runs, or after unbind, sees null.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;

/**
 * Binds ProductDetailsActivity's views; a missing id or another view type throws at bind time.
 */
public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Unbind sets this to null, and that null marks the binding as cleared.
   */
  private ProductDetailsActivity target;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and checks its class. The quoted string names the field if
    // the view is missing or has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvApplyAgent = Utils.findRequiredViewAsType(source, R.id.tv_apply_agent, "field 'tvApplyAgent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // A second unbind throws here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvSummary = null;
    target.recyclerview = null;
    target.tvApplyAgent = null;
  }
}
