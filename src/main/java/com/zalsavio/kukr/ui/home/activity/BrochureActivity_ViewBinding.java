/*
 * Connects a BrochureActivity to its layout. The constructor finds six views by id under the
 * source view and writes them into the activity's non-private fields, and unbind nulls the same
 * six fields. A missing id, or a view of another type, makes Utils.findRequiredViewAsType throw at
 * bind time, naming the quoted field.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrochureActivity_ViewBinding implements Unbinder {
  private BrochureActivity target;

  @UiThread
  public BrochureActivity_ViewBinding(BrochureActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the views makes any second unbind throw IllegalStateException.
    BrochureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must list exactly the fields assigned in the constructor.
    target.back = null;
    target.title = null;
    target.recyclerview = null;
    target.errorHint = null;
    target.error = null;
    target.refreshLayout = null;
  }
}
