/*
 * Finds the back button, title and list of MarketingToolsActivity's layout by id and assigns them
 * to the activity's fields; Utils.findRequiredViewAsType throws if an id is missing. unbind clears
 * those fields and this binding's reference, and throws if called a second time.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;

public class MarketingToolsActivity_ViewBinding implements Unbinder {
  private MarketingToolsActivity target;

  @UiThread
  public MarketingToolsActivity_ViewBinding(MarketingToolsActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingToolsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerview = null;
  }
}
