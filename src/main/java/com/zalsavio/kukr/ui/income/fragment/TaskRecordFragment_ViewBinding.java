/*
 * Connects TaskRecordFragment's four annotated view fields to views found by id in its inflated
 * layout, and nulls them on unbind. Each lookup casts to the field's declared type, so the layout
 * must hold a MaxRecyclerView, a TextView, a LinearLayout and a SmartRefreshLayout under those
 * ids.
 */
package com.zalsavio.kukr.ui.income.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskRecordFragment_ViewBinding implements Unbinder {
  private TaskRecordFragment target;

  @UiThread
  public TaskRecordFragment_ViewBinding(TaskRecordFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskRecordFragment target = this.target;
    // target is cleared before the fields are nulled, so calling unbind a second time throws
    // instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.errorHint = null;
    target.error = null;
    target.refreshLayout = null;
  }
}
