/*
 * Looks up the fragment's recycler view in the inflated layout and clears it again on unbind.
 * findRequiredViewAsType throws if the id is missing or the view has another type. Because target
 * is nulled first, a second unbind throws IllegalStateException.
 */
package com.zalsavio.kukr.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;

public class MemberCenterTaskFragment_ViewBinding implements Unbinder {
  private MemberCenterTaskFragment target;

  @UiThread
  public MemberCenterTaskFragment_ViewBinding(MemberCenterTaskFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
