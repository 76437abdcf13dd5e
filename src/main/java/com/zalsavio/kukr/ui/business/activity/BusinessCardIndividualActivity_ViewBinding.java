/*
 * Connects a BusinessCardIndividualActivity to the views of its layout through ButterKnife. The
 * constructor looks up each view by id in the given source view and stores it in the matching
 * activity field, and unbind clears those fields again. The two methods pair up, so one binding
 * object serves a single bind and a single unbind, and a second unbind throws. The fields set here
 * must match the fields cleared in unbind and the field types declared on the activity.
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

public class BusinessCardIndividualActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private BusinessCardIndividualActivity target;

  @UiThread
  public BusinessCardIndividualActivity_ViewBinding(BusinessCardIndividualActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view is not of the requested class. A layout change that drops or retypes one of these
    // views therefore breaks binding at once instead of leaving a null field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ShapeImageView.class);
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'etSignature'", EditText.class);
    target.tvNameStar = Utils.findRequiredViewAsType(source, R.id.tv_name_star, "field 'tvNameStar'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvPhoneStar = Utils.findRequiredViewAsType(source, R.id.tv_phone_star, "field 'tvPhoneStar'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.llIndustry = Utils.findRequiredViewAsType(source, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.llDistrict = Utils.findRequiredViewAsType(source, R.id.ll_district, "field 'llDistrict'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardIndividualActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the views makes any later unbind call hit the check
    // above.
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivPortrait = null;
    target.etSignature = null;
    target.tvNameStar = null;
    target.etName = null;
    target.tvPhoneStar = null;
    target.etPhone = null;
    target.etEmail = null;
    target.tvIndustry = null;
    target.llIndustry = null;
    target.tvDistrict = null;
    target.llDistrict = null;
    target.tvSave = null;
  }
}
