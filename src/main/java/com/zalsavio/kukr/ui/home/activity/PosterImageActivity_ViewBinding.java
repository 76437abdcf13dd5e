/*
 * Sets PosterImageActivity's annotated view fields from the source layout and clears them again on
 * unbind. The constructor fills every field in one pass, so any use of those fields before it runs
 * sees null. Unbind may run only once, and after it the activity holds no view references.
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

import com.flyco.tablayout.SlidingTabLayout;
import com.zalsavio.kukr.R;

/**
 * Binds PosterImageActivity's title bar, tab strip and pager; a missing id or another view type throws at bind time.
 */
public class PosterImageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Unbind sets this to null, which marks the binding as
   * cleared.
   */
  private PosterImageActivity target;

  @UiThread
  public PosterImageActivity_ViewBinding(PosterImageActivity target, View source) {
    this.target = target;

    // Each lookup both finds the view by id and checks its class. The quoted string names the
    // field in the exception message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plugin = Utils.findRequiredViewAsType(source, R.id.plugin, "field 'plugin'", ImageView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterImageActivity target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.plugin = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
