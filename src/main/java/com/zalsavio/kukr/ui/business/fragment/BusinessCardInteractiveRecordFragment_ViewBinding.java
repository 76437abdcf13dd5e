/*
 * Binds four views of the interactive-record layout to the fragment's fields by id, and clears
 * them again. The constructor looks up each view in source and casts it, and fails when a view is
 * missing or has a different type. unbind nulls the fields and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.zalsavio.kukr.ui.business.fragment;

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

public class BusinessCardInteractiveRecordFragment_ViewBinding implements Unbinder {
  private BusinessCardInteractiveRecordFragment target;

  @UiThread
  public BusinessCardInteractiveRecordFragment_ViewBinding(
      BusinessCardInteractiveRecordFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardInteractiveRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the check above catch a repeated unbind.
    this.target = null;

    target.recyclerview = null;
    target.errorHint = null;
    target.error = null;
    target.refreshLayout = null;
  }
}
