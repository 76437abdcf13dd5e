/*
 * Assigns each @BindView field of CommonSelectActivity from the view with the same id under
 * source, and unbind sets them back to null.
 */
package com.zalsavio.kukr.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;

public class CommonSelectActivity_ViewBinding implements Unbinder {
  private CommonSelectActivity target;

  @UiThread
  public CommonSelectActivity_ViewBinding(CommonSelectActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType looks the id up under source and casts it to the given
    // class, throwing if it is absent, so the layout must hold every id used here.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plugin = Utils.findRequiredViewAsType(source, R.id.plugin, "field 'plugin'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", TextView.class);
    // line is declared as a plain View, so it is looked up without a cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSelectActivity target = this.target;
    // A second unbind throws, because the first one sets this.target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.plugin = null;
    target.recyclerview = null;
    target.complete = null;
    target.line = null;
  }
}
