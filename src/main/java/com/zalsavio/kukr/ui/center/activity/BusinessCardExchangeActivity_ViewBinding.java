/*
 * Looks up each required view of BusinessCardExchangeActivity in a source view and stores it in
 * the matching field of the activity, then clears those fields again on unbind. The constructor
 * needs a view tree that already holds every id used here. Utils.findRequiredViewAsType fails when
 * an id is absent or the view has another class, and its description string names the field in
 * that error. unbind can succeed once; a second call finds target already null and throws.
 */
package com.zalsavio.kukr.ui.center.activity;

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

/**
 * Holds the activity only between construction and unbind, so a non-null target means the bindings
 * are live.
 */
public class BusinessCardExchangeActivity_ViewBinding implements Unbinder {
  private BusinessCardExchangeActivity target;

  @UiThread
  public BusinessCardExchangeActivity_ViewBinding(BusinessCardExchangeActivity target, View source) {
    this.target = target;

    // Each lookup also casts to the class given last, so the layout must declare
    // card_list_portrait as a ShapeImageView and recyclerview as a RecyclerView, or binding fails.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.cardListPortrait = Utils.findRequiredViewAsType(source, R.id.card_list_portrait, "field 'cardListPortrait'", ShapeImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ivRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llConsent = Utils.findRequiredViewAsType(source, R.id.ll_consent, "field 'llConsent'", LinearLayout.class);
    target.llRefuse = Utils.findRequiredViewAsType(source, R.id.ll_refuse, "field 'llRefuse'", LinearLayout.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.llExchange = Utils.findRequiredViewAsType(source, R.id.ll_exchange, "field 'llExchange'", LinearLayout.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling the field marks this binder as spent while still letting
    // the rest of the method reach the activity.
    BusinessCardExchangeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every field drops the activity's references into the view tree, so the views can be
    // collected even if the activity object is still held.
    target.back = null;
    target.cardListPortrait = null;
    target.name = null;
    target.ivRealName = null;
    target.address = null;
    target.phone = null;
    target.recyclerview = null;
    target.llConsent = null;
    target.llRefuse = null;
    target.errorHint = null;
    target.error = null;
    target.llRoot = null;
    target.title = null;
    target.llCard = null;
    target.llExchange = null;
    target.tvIndustry = null;
    target.ivVip = null;
  }
}
