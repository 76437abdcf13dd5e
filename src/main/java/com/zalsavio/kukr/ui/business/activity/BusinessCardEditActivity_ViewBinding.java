/*
 * Wires the card edit screen's views into its activity fields and later clears them. The
 * constructor looks up each view by id in the given root and casts it to the field's type, so it
 * has to run after the layout is inflated and on the UI thread. unbind nulls this binder's
 * reference and every field the constructor set, so the activity no longer holds its view tree. A
 * binding can be unbound only once.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.ShapeImageView;
import com.zalsavio.kukr.R;

/**
 * Holds the activity only between construction and unbind, and unbind uses its null state to
 * detect a second call.
 */
public class BusinessCardEditActivity_ViewBinding implements Unbinder {
  private BusinessCardEditActivity target;

  @UiThread
  public BusinessCardEditActivity_ViewBinding(BusinessCardEditActivity target, View source) {
    this.target = target;

    // Each lookup is required: per ButterKnife's Utils, a missing id throws IllegalStateException
    // with the quoted field description, and a view of another class fails the cast. Renaming a
    // layout id or changing a widget type must therefore be matched here and in the activity's
    // field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // ivCardBg and headImg are cast to the common ShapeImageView, so the layout must declare that
    // class for these ids, not a plain ImageView.
    target.ivCardBg = Utils.findRequiredViewAsType(source, R.id.iv_card_bg, "field 'ivCardBg'", ShapeImageView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ShapeImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'etSignature'", EditText.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.llIndustry = Utils.findRequiredViewAsType(source, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.llDistrict = Utils.findRequiredViewAsType(source, R.id.ll_district, "field 'llDistrict'", LinearLayout.class);
    target.tvRealNameStatus = Utils.findRequiredViewAsType(source, R.id.tv_real_name_status, "field 'tvRealNameStatus'", TextView.class);
    target.llRealName = Utils.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", EditText.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the reference into a local so this.target can be nulled up front while the fields
    // below are still reached through the local.
    BusinessCardEditActivity target = this.target;
    // A second unbind finds null here and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here; a view added to one list must be
    // added to the other, or it will outlive unbind.
    target.back = null;
    target.title = null;
    target.ivCardBg = null;
    target.headImg = null;
    target.tvName = null;
    target.tvSignature = null;
    target.tvEdit = null;
    target.etCardName = null;
    target.etName = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etSignature = null;
    target.tvIndustry = null;
    target.llIndustry = null;
    target.tvDistrict = null;
    target.llDistrict = null;
    target.tvRealNameStatus = null;
    target.llRealName = null;
    target.tvSave = null;
    target.etCompanyName = null;
    target.etJob = null;
    target.etAddress = null;
    target.etUrl = null;
    target.llRoot = null;
  }
}
