/*
 * Connects each annotated view field of LoginActivity to its view under the given root, and later
 * clears them. The constructor looks up each id with findRequiredView or findRequiredViewAsType,
 * which throw when the id is absent or the view has another type. It assigns the results straight
 * into the activity's non-private fields. unbind nulls the same fields and the target reference,
 * so it can succeed only once.
 */
package com.zalsavio.kukr.activity;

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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Setting it to null marks the binding as cleared.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Direct assignment works only while LoginActivity keeps these fields non-private and in this
    // package.
    target.loginTitle1 = Utils.findRequiredViewAsType(source, R.id.login_title_1, "field 'loginTitle1'", TextView.class);
    target.loginTitleLine1 = Utils.findRequiredViewAsType(source, R.id.login_title_line_1, "field 'loginTitleLine1'", ImageView.class);
    target.loginTitle2 = Utils.findRequiredViewAsType(source, R.id.login_title_2, "field 'loginTitle2'", TextView.class);
    target.loginTitleLine2 = Utils.findRequiredViewAsType(source, R.id.login_title_line_2, "field 'loginTitleLine2'", ImageView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    // Fields typed as plain View use findRequiredView, which needs no cast.
    target.vMobile = Utils.findRequiredView(source, R.id.v_mobile, "field 'vMobile'");
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    target.tvRegisterCode = Utils.findRequiredViewAsType(source, R.id.tv_register_code, "field 'tvRegisterCode'", TextView.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.ivLoginShow = Utils.findRequiredViewAsType(source, R.id.iv_login_show, "field 'ivLoginShow'", ImageView.class);
    target.llLoginPassword = Utils.findRequiredViewAsType(source, R.id.ll_login_password, "field 'llLoginPassword'", LinearLayout.class);
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
    target.llRegisterPassword = Utils.findRequiredViewAsType(source, R.id.ll_register_password, "field 'llRegisterPassword'", LinearLayout.class);
    target.etRegisterPassword2 = Utils.findRequiredViewAsType(source, R.id.et_register_password2, "field 'etRegisterPassword2'", EditText.class);
    target.llRegisterPassword2 = Utils.findRequiredViewAsType(source, R.id.ll_register_password2, "field 'llRegisterPassword2'", LinearLayout.class);
    target.vRegisterPassword2 = Utils.findRequiredView(source, R.id.v_register_password2, "field 'vRegisterPassword2'");
    target.forgetPad = Utils.findRequiredViewAsType(source, R.id.forget_pad, "field 'forgetPad'", TextView.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    target.tvLoginContent = Utils.findRequiredViewAsType(source, R.id.tv_login_content, "field 'tvLoginContent'", TextView.class);
    target.vRegister = Utils.findRequiredView(source, R.id.v_register, "field 'vRegister'");
    target.vLoginPassword = Utils.findRequiredView(source, R.id.v_login_password, "field 'vLoginPassword'");
    target.vRegisterPassword = Utils.findRequiredView(source, R.id.v_register_password, "field 'vRegisterPassword'");
    target.tvLoginStatus = Utils.findRequiredViewAsType(source, R.id.tv_login_status, "field 'tvLoginStatus'", TextView.class);
    target.llXiaoquHint = Utils.findRequiredViewAsType(source, R.id.ll_xiaoqu_hint, "field 'llXiaoquHint'", LinearLayout.class);
    target.tvLoginForgetPad = Utils.findRequiredViewAsType(source, R.id.tv_login_forget_pad, "field 'tvLoginForgetPad'", TextView.class);
    target.ivLoginStatus = Utils.findRequiredViewAsType(source, R.id.iv_login_status, "field 'ivLoginStatus'", ImageView.class);
    target.llLoginStatus = Utils.findRequiredViewAsType(source, R.id.ll_login_status, "field 'llLoginStatus'", LinearLayout.class);
    target.ivAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as unbound from here on.
    this.target = null;

    // Nulls the same fields the constructor set. A field left out here would keep its view after
    // unbinding.
    target.loginTitle1 = null;
    target.loginTitleLine1 = null;
    target.loginTitle2 = null;
    target.loginTitleLine2 = null;
    target.etMobile = null;
    target.llMobile = null;
    target.vMobile = null;
    target.etRegisterCode = null;
    target.tvRegisterCode = null;
    target.llRegister = null;
    target.etLoginPassword = null;
    target.ivLoginShow = null;
    target.llLoginPassword = null;
    target.etRegisterPassword = null;
    target.llRegisterPassword = null;
    target.etRegisterPassword2 = null;
    target.llRegisterPassword2 = null;
    target.vRegisterPassword2 = null;
    target.forgetPad = null;
    target.llNext = null;
    target.tvLoginContent = null;
    target.vRegister = null;
    target.vLoginPassword = null;
    target.vRegisterPassword = null;
    target.tvLoginStatus = null;
    target.llXiaoquHint = null;
    target.tvLoginForgetPad = null;
    target.ivLoginStatus = null;
    target.llLoginStatus = null;
    target.ivAgreement = null;
    target.llAgreement = null;
    target.tvAgreement = null;
  }
}
