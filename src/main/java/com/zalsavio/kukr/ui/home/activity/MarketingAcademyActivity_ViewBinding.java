/*
 * Fills MarketingAcademyActivity's five view fields from views found by id under a layout root,
 * and sets them back to null on unbind. Binding must happen before the activity uses the fields.
 * Unbinding twice throws IllegalStateException, because the first call drops the target.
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

public class MarketingAcademyActivity_ViewBinding implements Unbinder {
  private MarketingAcademyActivity target;

  @UiThread
  public MarketingAcademyActivity_ViewBinding(MarketingAcademyActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plugin = Utils.findRequiredViewAsType(source, R.id.plugin, "field 'plugin'", ImageView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MyIndicator.class);
    // The layout id is view_pager while the field is viewPager, so renaming either side breaks
    // this lookup.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingAcademyActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.plugin = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
