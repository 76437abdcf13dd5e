/*
 * Looks up the five views of the tab-pager layout by id and writes them into the activity's
 * package-private fields, and unbind clears them again. Each lookup requires the view to exist
 * with the given class, so a layout lacking one of these ids fails as soon as the binding is
 * created. The quoted string names the field in that error.
 */
package com.zalsavio.kukr.ui.income.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.MyIndicator;
import com.zalsavio.kukr.R;

/**
 * Binds the views of TabPagerActivity; ButterKnife finds it for every subclass that has no binding
 * of its own.
 */
public class TabPagerActivity_ViewBinding implements Unbinder {
  private TabPagerActivity target;

  @UiThread
  public TabPagerActivity_ViewBinding(TabPagerActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MyIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabPagerActivity target = this.target;
    // A second unbind throws instead of passing quietly, because target was already set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvHeader = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
