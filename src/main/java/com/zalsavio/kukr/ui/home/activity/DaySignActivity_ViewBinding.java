/*
 * Binds DaySignActivity's twenty annotated view fields: the constructor looks each view up by id
 * in the source view and assigns it to its field, and unbind sets them all back to null. It must
 * run after the layout holding these ids is inflated, and unbind can succeed only once per
 * binding.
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

import com.zalsavio.common.view.GradationScrollView;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;

public class DaySignActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null marks the bindings as already cleared.
   */
  private DaySignActivity target;

  @UiThread
  public DaySignActivity_ViewBinding(DaySignActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, and the quoted field description appears in that error. A layout change that
    // drops or retypes one of these ids therefore fails here, at bind time.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.upgradeMember = Utils.findRequiredViewAsType(source, R.id.upgrade_member, "field 'upgradeMember'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", LinearLayout.class);
    target.signRewards = Utils.findRequiredViewAsType(source, R.id.sign_rewards, "field 'signRewards'", LinearLayout.class);
    // recyclerview and svScrollview are bound as MaxRecyclerView and GradationScrollView, so the
    // layout must use those view classes for these ids.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
    target.signDay = Utils.findRequiredViewAsType(source, R.id.sign_day, "field 'signDay'", TextView.class);
    target.signDay1 = Utils.findRequiredViewAsType(source, R.id.sign_day_1, "field 'signDay1'", TextView.class);
    target.signDay2 = Utils.findRequiredViewAsType(source, R.id.sign_day_2, "field 'signDay2'", TextView.class);
    target.signDay3 = Utils.findRequiredViewAsType(source, R.id.sign_day_3, "field 'signDay3'", TextView.class);
    target.signDay4 = Utils.findRequiredViewAsType(source, R.id.sign_day_4, "field 'signDay4'", TextView.class);
    target.task = Utils.findRequiredViewAsType(source, R.id.task, "field 'task'", TextView.class);
    target.signStatus = Utils.findRequiredViewAsType(source, R.id.sign_status, "field 'signStatus'", TextView.class);
    target.plugin = Utils.findRequiredViewAsType(source, R.id.plugin, "field 'plugin'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.llSignLevel = Utils.findRequiredViewAsType(source, R.id.ll_sign_level, "field 'llSignLevel'", LinearLayout.class);
    target.svScrollview = Utils.findRequiredViewAsType(source, R.id.sv_scrollview, "field 'svScrollview'", GradationScrollView.class);
    target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaySignActivity target = this.target;
    // Reading the target and then nulling this.target first makes a second unbind throw instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields sees null, so view access must stop
    // once unbind has run.
    target.back = null;
    target.title = null;
    target.upgradeMember = null;
    target.rlTitle = null;
    target.rlBg = null;
    target.sign = null;
    target.signRewards = null;
    target.recyclerview = null;
    target.signDay = null;
    target.signDay1 = null;
    target.signDay2 = null;
    target.signDay3 = null;
    target.signDay4 = null;
    target.task = null;
    target.signStatus = null;
    target.plugin = null;
    target.llMore = null;
    target.llSignLevel = null;
    target.svScrollview = null;
    target.tvPrize = null;
  }
}
