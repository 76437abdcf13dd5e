/*
 * Connects each view field of OpportunitiesCluesDetailsActivity to its view in the layout by id,
 * and clears them again when unbound. The constructor fills every field at once from the source
 * view, and unbind sets the same fields back to null.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.ShapeImageView;
import com.zalsavio.kukr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OpportunitiesCluesDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value here marks the bindings as already
   * cleared.
   */
  private OpportunitiesCluesDetailsActivity target;

  @UiThread
  public OpportunitiesCluesDetailsActivity_ViewBinding(
      OpportunitiesCluesDetailsActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with the id and the given class, and the quoted field name is
    // used to report a missing view.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.cardListPortrait = Utils.findRequiredViewAsType(source, R.id.card_list_portrait, "field 'cardListPortrait'", ShapeImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ivRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpportunitiesCluesDetailsActivity target = this.target;
    // A second unbind call fails here, rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so any later unbind call hits the check above.
    this.target = null;

    // The same fields assigned in the constructor are set back to null, so the activity keeps no
    // view references after unbind.
    target.back = null;
    target.cardListPortrait = null;
    target.name = null;
    target.ivRealName = null;
    target.address = null;
    target.recyclerview = null;
    target.errorHint = null;
    target.error = null;
    target.title = null;
    target.llCard = null;
    target.refreshLayout = null;
    target.phone = null;
    target.ivAddress = null;
    target.tvIndustry = null;
    target.ivVip = null;
  }
}
