/*
 * Binds the annotated view fields of PopwIndustryCategory from its inflated content view and
 * clears them again on unbind. ButterKnife.bind locates this class by the target's class name plus
 * _ViewBinding. The constructor performs every lookup at once.
 */
package com.zalsavio.kukr.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;

public class PopwIndustryCategory_ViewBinding implements Unbinder {
  private PopwIndustryCategory target;

  @UiThread
  public PopwIndustryCategory_ViewBinding(PopwIndustryCategory target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view found is of another
    // type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listviewLeft = Utils.findRequiredViewAsType(source, R.id.listview_left, "field 'listviewLeft'", RecyclerView.class);
    target.listviewRight = Utils.findRequiredViewAsType(source, R.id.listview_right, "field 'listviewRight'", RecyclerView.class);
    // view is looked up without a type check, as the field is a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopwIndustryCategory target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.listviewLeft = null;
    target.listviewRight = null;
    target.view = null;
    target.titlebar = null;
  }
}
