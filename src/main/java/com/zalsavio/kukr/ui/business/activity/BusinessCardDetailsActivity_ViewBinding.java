/*
 * Binds the views of a BusinessCardDetailsActivity layout to the activity's fields, and later
 * clears them. The constructor looks up each of 26 ids under the given root view and assigns the
 * view, typed as declared, to the same-named field of the activity. unbind sets those same fields
 * back to null and drops the binding's reference to the activity. Calls must come in that order:
 * construct once, then unbind once.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.MyIconIndicator;
import com.zalsavio.common.view.ShapeImageView;
import com.zalsavio.kukr.R;

public class BusinessCardDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind and null afterwards, which
   * is how a second unbind is detected.
   */
  private BusinessCardDetailsActivity activity;

  @UiThread
  public BusinessCardDetailsActivity_ViewBinding(BusinessCardDetailsActivity activity, View view) {
    this.activity = activity;

    // Every lookup is required. A missing id, or a view of another class, makes
    // findRequiredViewAsType throw with the quoted field description, so the layout must hold all
    // of these ids with matching widget types.
    activity.back = Utils.findRequiredViewAsType(view, R.id.back, "field 'back'", ImageView.class);
    activity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    activity.plugin = Utils.findRequiredViewAsType(view, R.id.plugin, "field 'plugin'", ImageView.class);
    activity.headImg = Utils.findRequiredViewAsType(view, R.id.head_img, "field 'headImg'", ShapeImageView.class);
    activity.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    activity.ivVip = Utils.findRequiredViewAsType(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    activity.indicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'indicator'", MyIconIndicator.class);
    activity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    activity.ivRealName = Utils.findRequiredViewAsType(view, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
    activity.tvSummary = Utils.findRequiredViewAsType(view, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    activity.tvLook = Utils.findRequiredViewAsType(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    activity.llLook = Utils.findRequiredViewAsType(view, R.id.ll_look, "field 'llLook'", LinearLayout.class);
    activity.tvCollect = Utils.findRequiredViewAsType(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    activity.llCollect = Utils.findRequiredViewAsType(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    activity.tvPublish = Utils.findRequiredViewAsType(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    activity.llPublish = Utils.findRequiredViewAsType(view, R.id.ll_publish, "field 'llPublish'", LinearLayout.class);
    activity.llStatus = Utils.findRequiredViewAsType(view, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    activity.errorHint = Utils.findRequiredViewAsType(view, R.id.error_hint, "field 'errorHint'", TextView.class);
    activity.error = Utils.findRequiredViewAsType(view, R.id.error, "field 'error'", LinearLayout.class);
    activity.llRoot = Utils.findRequiredViewAsType(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    activity.ivCardBg = Utils.findRequiredViewAsType(view, R.id.iv_card_bg, "field 'ivCardBg'", ShapeImageView.class);
    activity.ivBottom = Utils.findRequiredViewAsType(view, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    activity.tvBottom = Utils.findRequiredViewAsType(view, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    activity.llBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    activity.llBottomEt = Utils.findRequiredViewAsType(view, R.id.ll_bottom_et, "field 'llBottomEt'", LinearLayout.class);
    activity.ivQr = Utils.findRequiredViewAsType(view, R.id.iv_qr, "field 'ivQr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local before the field is nulled, so the binding lets go of the
    // activity first and can still clear the activity's views below.
    BusinessCardDetailsActivity activity = this.activity;
    if (activity == null) {
      // A repeated unbind fails loudly here instead of doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Clearing each field bound in the constructor drops the activity's hold on the old view tree.
    // This list must stay in step with the constructor whenever a bound view is added or removed.
    activity.back = null;
    activity.title = null;
    activity.plugin = null;
    activity.headImg = null;
    activity.tvName = null;
    activity.ivVip = null;
    activity.indicator = null;
    activity.viewPager = null;
    activity.ivRealName = null;
    activity.tvSummary = null;
    activity.tvLook = null;
    activity.llLook = null;
    activity.tvCollect = null;
    activity.llCollect = null;
    activity.tvPublish = null;
    activity.llPublish = null;
    activity.llStatus = null;
    activity.errorHint = null;
    activity.error = null;
    activity.llRoot = null;
    activity.ivCardBg = null;
    activity.ivBottom = null;
    activity.tvBottom = null;
    activity.llBottom = null;
    activity.llBottomEt = null;
    activity.ivQr = null;
  }
}
