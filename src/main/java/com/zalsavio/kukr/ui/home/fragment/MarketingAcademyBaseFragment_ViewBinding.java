/*
 * Finds the academy fragment's list, error hint, error panel and refresh layout in an inflated
 * view and writes them into its fields; unbind clears all four. The fields are package-visible, so
 * this class, which sits in the same package, can assign them directly.
 */
package com.zalsavio.kukr.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketingAcademyBaseFragment_ViewBinding implements Unbinder {
  private MarketingAcademyBaseFragment target;

  @UiThread
  public MarketingAcademyBaseFragment_ViewBinding(MarketingAcademyBaseFragment target,
      View source) {
    this.target = target;

    // Each lookup fails when the layout lacks the id, or when the view found there is of another
    // type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingAcademyBaseFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.errorHint = null;
    target.error = null;
    target.refreshLayout = null;
  }
}
