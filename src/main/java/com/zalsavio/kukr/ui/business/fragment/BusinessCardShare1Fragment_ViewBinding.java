/*
 * Binds seven views of the share-card layout to the fragment's fields by id, and clears them
 * again. Each lookup in the constructor fails when its view is missing or has a different type, so
 * the layout must contain all seven ids. unbind nulls every field and the stored target, so
 * calling it twice throws IllegalStateException.
 */
package com.zalsavio.kukr.ui.business.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;

public class BusinessCardShare1Fragment_ViewBinding implements Unbinder {
  private BusinessCardShare1Fragment target;

  @UiThread
  public BusinessCardShare1Fragment_ViewBinding(BusinessCardShare1Fragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.ivShareQr = Utils.findRequiredViewAsType(source, R.id.iv_share_qr, "field 'ivShareQr'", ImageView.class);
    // shareImage is the container that is later rendered to a bitmap for saving and sharing.
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'shareImage'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardShare1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields lets the check above catch a repeated unbind.
    this.target = null;

    target.tvName = null;
    target.tvTitle = null;
    target.tvCompanyName = null;
    target.tvIndustry = null;
    target.ivShareQr = null;
    target.shareImage = null;
    target.ivImage = null;
  }
}
