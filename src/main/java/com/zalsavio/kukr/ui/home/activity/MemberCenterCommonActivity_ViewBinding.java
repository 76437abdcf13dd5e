/*
 * Binds the views of MemberCenterCommonActivity to its annotated fields by id, and clears them
 * again. The constructor looks up each id in the given source view and casts the view to the
 * field's type. unbind sets every field back to null so the activity no longer holds its views. It
 * may run only once per binding.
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

import com.zalsavio.kukr.R;

/**
 * One instance serves one activity. The binding keeps its target only between construction and
 * unbind.
 */
public class MemberCenterCommonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind fail.
   */
  private MemberCenterCommonActivity target;

  @UiThread
  public MemberCenterCommonActivity_ViewBinding(MemberCenterCommonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. The quoted field name is used in that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plugin = Utils.findRequiredViewAsType(source, R.id.plugin, "field 'plugin'", ImageView.class);
    target.upgradeMember = Utils.findRequiredViewAsType(source, R.id.upgrade_member, "field 'upgradeMember'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvUpdateVip = Utils.findRequiredViewAsType(source, R.id.tv_update_vip, "field 'tvUpdateVip'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvRed1 = Utils.findRequiredViewAsType(source, R.id.tv_red1, "field 'tvRed1'", TextView.class);
    target.tvRed2 = Utils.findRequiredViewAsType(source, R.id.tv_red2, "field 'tvRed2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterCommonActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eleven fields the constructor filled, in the same order.
    target.back = null;
    target.title = null;
    target.plugin = null;
    target.upgradeMember = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvUpdateVip = null;
    target.tvInvite = null;
    target.viewPager = null;
    target.tvRed1 = null;
    target.tvRed2 = null;
  }
}
