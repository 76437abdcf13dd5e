/*
 * Connects AdActivity's view fields to the views of an inflated layout and later releases them.
 * The constructor finds each id in source and assigns the typed view to the matching field. unbind
 * nulls those fields and the stored target, so it works once per binding.
 */
package com.zalsavio.kukr.ui.income.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  @UiThread
  public AdActivity_ViewBinding(AdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class, and puts the quoted field name in the error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", MaxRecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", MaxRecyclerView.class);
    target.plugin = Utils.findRequiredViewAsType(source, R.id.plugin, "field 'plugin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.plugin = null;
  }
}
