/*
 * Finds the member-center list and its title text in an inflated view, assigns them to the
 * fragment's fields, and clears both on unbind.
 */
package com.zalsavio.kukr.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;

public class MemberCenterCommonFragment_ViewBinding implements Unbinder {
  private MemberCenterCommonFragment target;

  @UiThread
  public MemberCenterCommonFragment_ViewBinding(MemberCenterCommonFragment target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or the view found is of another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
    target.task = Utils.findRequiredViewAsType(source, R.id.task, "field 'task'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterCommonFragment target = this.target;
    // Clearing target before the fields makes unbind one-shot, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.task = null;
  }
}
