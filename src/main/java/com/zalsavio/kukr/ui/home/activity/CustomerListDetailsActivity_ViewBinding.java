/*
 * Connects a CustomerListDetailsActivity to its layout. The constructor finds eleven views by id
 * under the source view and writes each into the activity field of the same name. unbind nulls
 * those fields once and then refuses further calls. Because the fields are written directly, they
 * must stay non-private in the activity. Utils.findRequiredViewAsType throws at bind time, naming
 * the quoted field, if an id is missing or the view has another type.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.ShapeImageView;
import com.zalsavio.kukr.R;

public class CustomerListDetailsActivity_ViewBinding implements Unbinder {
  private CustomerListDetailsActivity target;

  @UiThread
  public CustomerListDetailsActivity_ViewBinding(CustomerListDetailsActivity target,
      View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The portrait must be declared as a ShapeImageView in the layout; a plain ImageView under
    // this id fails the type check.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ShapeImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAttribute = Utils.findRequiredViewAsType(source, R.id.tv_attribute, "field 'tvAttribute'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared first, so a second call throws instead of touching the activity
    // again.
    CustomerListDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor's list one for one; a field added there must also be nulled here.
    target.back = null;
    target.title = null;
    target.ivPortrait = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAttribute = null;
    target.tvIndustry = null;
    target.tvDistrict = null;
    target.errorHint = null;
    target.error = null;
    target.svRoot = null;
  }
}
