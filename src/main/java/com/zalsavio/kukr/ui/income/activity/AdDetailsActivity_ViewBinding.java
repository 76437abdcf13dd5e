/*
 * Sets AdDetailsActivity's back and title fields from the views found by id in the inflated
 * source, and clears them again in unbind. Each lookup throws if the id is missing or the view has
 * the wrong type. A second unbind throws IllegalStateException because the first call nulls the
 * stored target.
 */
package com.zalsavio.kukr.ui.income.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;

public class AdDetailsActivity_ViewBinding implements Unbinder {
  private AdDetailsActivity target;

  @UiThread
  public AdDetailsActivity_ViewBinding(AdDetailsActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
  }
}
