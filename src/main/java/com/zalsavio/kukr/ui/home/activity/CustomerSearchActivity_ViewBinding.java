/*
 * Connects a CustomerSearchActivity to its layout. The constructor finds four views by id and
 * assigns the activity's fields, and unbind nulls them and then rejects further calls.
 * Utils.findRequiredViewAsType throws at bind time, naming the quoted field, when an id is missing
 * or the view has another type. flowlayout and filterEdit must therefore be declared as the app's
 * FlowLayout and ClearEditText.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.ClearEditText;
import com.zalsavio.common.view.FlowLayout;
import com.zalsavio.kukr.R;

public class CustomerSearchActivity_ViewBinding implements Unbinder {
  private CustomerSearchActivity target;

  @UiThread
  public CustomerSearchActivity_ViewBinding(CustomerSearchActivity target, View source) {
    this.target = target;

    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", ClearEditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first is what makes a second unbind throw.
    CustomerSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowlayout = null;
    target.filterEdit = null;
    target.tvCancel = null;
    target.recyclerview = null;
  }
}
