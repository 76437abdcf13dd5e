/*
 * Sets AdReleaseSetActivity's view fields from the inflated layout and nulls them again on unbind.
 * Any use of those fields before the constructor runs, or after unbind, sees null.
 */
package com.zalsavio.kukr.ui.income.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;

/**
 * Binds AdReleaseSetActivity's five views; a missing id or another view type throws at bind time.
 */
public class AdReleaseSetActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. A null here means unbind has already run.
   */
  private AdReleaseSetActivity target;

  @UiThread
  public AdReleaseSetActivity_ViewBinding(AdReleaseSetActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and checks its class. The quoted string names the field in
    // the exception message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdReleaseSetActivity target = this.target;
    // A second unbind throws here instead of silently clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerview = null;
    target.errorHint = null;
    target.error = null;
  }
}
