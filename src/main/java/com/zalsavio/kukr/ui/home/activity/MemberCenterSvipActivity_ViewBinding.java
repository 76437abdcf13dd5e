/*
 * Binds the views of MemberCenterSvipActivity to its annotated fields by id, and releases them.
 * The constructor looks up each of the fourteen ids in the source view and casts the view to the
 * field's type. unbind nulls those same fields so the activity stops holding its views. A binding
 * may be cleared only once, and the null target marks that state.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;

/**
 * Each instance is tied to one activity from construction until unbind.
 */
public class MemberCenterSvipActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check there uses it to reject repeated calls.
   */
  private MemberCenterSvipActivity target;

  @UiThread
  public MemberCenterSvipActivity_ViewBinding(MemberCenterSvipActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the stated
    // class. The quoted field name appears in the error, so a layout change shows up as soon as
    // the activity binds.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plugin = Utils.findRequiredViewAsType(source, R.id.plugin, "field 'plugin'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.ivRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tvMemberLevel'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvRed1 = Utils.findRequiredViewAsType(source, R.id.tv_red1, "field 'tvRed1'", TextView.class);
    target.tvRed2 = Utils.findRequiredViewAsType(source, R.id.tv_red2, "field 'tvRed2'", TextView.class);
    // tvTaskMore and tvHint are bound here just like the others, even though the activity only
    // changes tvHint's visibility.
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvTaskMore = Utils.findRequiredViewAsType(source, R.id.tv_task_more, "field 'tvTaskMore'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterSvipActivity target = this.target;
    // Throwing here makes a double unbind visible instead of silently ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity keeps no view references after
    // unbind.
    target.back = null;
    target.title = null;
    target.plugin = null;
    target.tvName = null;
    target.tvMobile = null;
    target.ivRealName = null;
    target.rlBg = null;
    target.tvMemberLevel = null;
    target.viewPager = null;
    target.tvRed1 = null;
    target.tvRed2 = null;
    target.tvMember = null;
    target.tvTaskMore = null;
    target.tvHint = null;
  }
}
