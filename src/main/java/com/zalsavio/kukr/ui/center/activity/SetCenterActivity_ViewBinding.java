/*
 * Copies the eight views of a SetCenterActivity layout into its @BindView fields and clears them
 * again in unbind. The constructor must run before the activity's initView and initListener use
 * those fields. unbind may run once; a second call throws because target is already null.
 */
package com.zalsavio.kukr.ui.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;

public class SetCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null.
   */
  private SetCenterActivity target;

  @UiThread
  public SetCenterActivity_ViewBinding(SetCenterActivity target, View source) {
    this.target = target;

    // Each lookup searches under source by id and casts to the given class. It fails with an error
    // naming the quoted field if the view is absent or of another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llForgetPad = Utils.findRequiredViewAsType(source, R.id.ll_forget_pad, "field 'llForgetPad'", LinearLayout.class);
    target.tvUpdateServion = Utils.findRequiredViewAsType(source, R.id.tv_update_servion, "field 'tvUpdateServion'", TextView.class);
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    target.llAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    target.llExit = Utils.findRequiredViewAsType(source, R.id.ll_exit, "field 'llExit'", LinearLayout.class);
    target.llCardSet = Utils.findRequiredViewAsType(source, R.id.ll_card_set, "field 'llCardSet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.llForgetPad = null;
    target.tvUpdateServion = null;
    target.llUpdate = null;
    target.llAbout = null;
    target.llExit = null;
    target.llCardSet = null;
  }
}
