/*
 * ButterKnife binding for MainActivity. The constructor finds ll_home_bottom under source and
 * stores it in the activity's field, and unbind clears it again.
 */
package com.zalsavio.kukr.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;

/**
 * Binds MainActivity's bottom bar; a missing id or another view type throws at bind time.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.llHomeBottom = Utils.findRequiredViewAsType(source, R.id.ll_home_bottom, "field 'llHomeBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one has nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHomeBottom = null;
  }
}
