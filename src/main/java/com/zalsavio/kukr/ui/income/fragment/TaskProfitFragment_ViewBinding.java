/*
 * Connects TaskProfitFragment's recyclerview and llMore fields to views found by id in the given
 * layout, casting each to its declared type; unbind sets both fields back to null.
 */
package com.zalsavio.kukr.ui.income.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;

public class TaskProfitFragment_ViewBinding implements Unbinder {
  private TaskProfitFragment target;

  @UiThread
  public TaskProfitFragment_ViewBinding(TaskProfitFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskProfitFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.llMore = null;
  }
}
