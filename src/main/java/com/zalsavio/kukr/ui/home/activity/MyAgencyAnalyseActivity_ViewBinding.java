/*
 * Binds the four views MyAgencyAnalyseActivity uses, back, title, indicator and pager, from an
 * inflated layout, failing with the field name if an id is missing. unbind nulls them and the
 * target, and throws IllegalStateException if called again.
 */
package com.zalsavio.kukr.ui.home.activity;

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

public class MyAgencyAnalyseActivity_ViewBinding implements Unbinder {
  private MyAgencyAnalyseActivity target;

  @UiThread public MyAgencyAnalyseActivity_ViewBinding(MyAgencyAnalyseActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MyIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override @CallSuper public void unbind() {
    MyAgencyAnalyseActivity target = this.target;
    // target serves as the bound flag; it is cleared below, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
