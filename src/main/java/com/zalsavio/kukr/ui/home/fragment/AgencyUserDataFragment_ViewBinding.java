/*
 * Finds the user-data fragment's recyclerview in an inflated view, assigns it to the fragment's
 * field, and clears that field on unbind.
 */
package com.zalsavio.kukr.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;

public class AgencyUserDataFragment_ViewBinding implements Unbinder {
  private AgencyUserDataFragment target;

  @UiThread
  public AgencyUserDataFragment_ViewBinding(AgencyUserDataFragment target, View source) {
    this.target = target;

    // Fails if the layout lacks this id, or if the view there is not a MaxRecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyUserDataFragment target = this.target;
    // Because target is nulled next, any repeated unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
