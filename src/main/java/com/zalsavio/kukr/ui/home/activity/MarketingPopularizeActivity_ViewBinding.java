/*
 * Fills MarketingPopularizeActivity's five view fields from views found by id under a layout root,
 * including the error panel and its hint, and sets them back to null on unbind. The activity's
 * list and error handling assume these fields were filled first. A second unbind throws
 * IllegalStateException.
 */
package com.zalsavio.kukr.ui.home.activity;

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

public class MarketingPopularizeActivity_ViewBinding implements Unbinder {
  private MarketingPopularizeActivity target;

  @UiThread
  public MarketingPopularizeActivity_ViewBinding(MarketingPopularizeActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has a
    // different class.
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingPopularizeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields is what makes a repeat call fail the null
    // check above.
    this.target = null;

    target.errorHint = null;
    target.error = null;
    target.recyclerview = null;
    target.back = null;
    target.title = null;
  }
}
