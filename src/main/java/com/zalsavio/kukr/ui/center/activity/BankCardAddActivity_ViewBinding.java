/*
 * Binds the activity's fourteen view fields by id when constructed and clears them again in
 * unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails if the id is missing
 * or has the wrong type and names the field in its message. unbind works only once; a second call
 * throws.
 */
package com.zalsavio.kukr.ui.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;

/**
 * Holds the activity only between construction and unbind.
 */
public class BankCardAddActivity_ViewBinding implements Unbinder {
  private BankCardAddActivity target;

  @UiThread
  public BankCardAddActivity_ViewBinding(BankCardAddActivity target, View source) {
    this.target = target;

    // The quoted field names are used only to build error messages.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plugin = Utils.findRequiredViewAsType(source, R.id.plugin, "field 'plugin'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardCode = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'etCardCode'", EditText.class);
    target.llBankTheir = Utils.findRequiredViewAsType(source, R.id.ll_bank_their, "field 'llBankTheir'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llBankAddress = Utils.findRequiredViewAsType(source, R.id.ll_bank_address, "field 'llBankAddress'", LinearLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.etBankTheir = Utils.findRequiredViewAsType(source, R.id.et_bank_their, "field 'etBankTheir'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etBankAddress = Utils.findRequiredViewAsType(source, R.id.et_bank_address, "field 'etBankAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAddActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views after unbinding.
    target.back = null;
    target.title = null;
    target.plugin = null;
    target.etName = null;
    target.etCardCode = null;
    target.llBankTheir = null;
    target.llAddress = null;
    target.llBankAddress = null;
    target.etMobile = null;
    target.ivBank = null;
    target.tvSave = null;
    target.etBankTheir = null;
    target.etAddress = null;
    target.etBankAddress = null;
  }
}
