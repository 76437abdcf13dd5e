/*
 * Binds MemberCenterUpgradeActivity's view fields. The constructor looks up each view by id under
 * the given root, casts it to the field's type and assigns it to the matching field on the
 * activity; a missing or wrongly typed view fails at once. unbind reverses this by nulling every
 * field, and may run only once.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;

public class MemberCenterUpgradeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private MemberCenterUpgradeActivity target;

  /**
   * Every id must already exist under source when this runs, so the layout must be inflated first.
   * Each quoted field name is used in the error raised when that view is missing.
   */
  @UiThread
  public MemberCenterUpgradeActivity_ViewBinding(MemberCenterUpgradeActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plugin = Utils.findRequiredViewAsType(source, R.id.plugin, "field 'plugin'", ImageView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMembership = Utils.findRequiredViewAsType(source, R.id.tv_membership, "field 'tvMembership'", TextView.class);
    target.llMembership = Utils.findRequiredViewAsType(source, R.id.ll_membership, "field 'llMembership'", LinearLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_select2, "field 'ivSelect2'", ImageView.class);
    target.rlSelect1 = Utils.findRequiredViewAsType(source, R.id.rl_select_1, "field 'rlSelect1'", RelativeLayout.class);
    target.rlSelect2 = Utils.findRequiredViewAsType(source, R.id.rl_select_2, "field 'rlSelect2'", RelativeLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  /**
   * A second call finds target null and throws. Nulling each field releases the views even if the
   * activity object itself is still referenced.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberCenterUpgradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.plugin = null;
    target.pay = null;
    target.tvMoney = null;
    target.tvMembership = null;
    target.llMembership = null;
    target.ivSelect = null;
    target.tvMoney2 = null;
    target.ivSelect2 = null;
    target.rlSelect1 = null;
    target.rlSelect2 = null;
    target.tvPay = null;
    target.tvHint = null;
  }
}
