/*
 * Looks up the four views that PosterImageFragment needs: the grid, the refresh layout, and the
 * error panel with its hint text. findRequiredViewAsType throws if any id is missing or has
 * another type, so the layout must contain all four. unbind nulls target before clearing the
 * fields, so a second call throws IllegalStateException. It then sets each view field back to
 * null, and the fragment no longer holds views from a destroyed layout.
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

public class PosterImageFragment_ViewBinding implements Unbinder {
  private PosterImageFragment target;

  @UiThread
  public PosterImageFragment_ViewBinding(PosterImageFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.errorHint = null;
    target.error = null;
    target.refreshLayout = null;
  }
}
