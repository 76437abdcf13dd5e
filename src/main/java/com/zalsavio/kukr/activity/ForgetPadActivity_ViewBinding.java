/*
 * Assigns each of the sixteen @BindView fields of ForgetPadActivity from the view with the same id
 * under source, and unbind sets every one of them back to null.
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

public class ForgetPadActivity_ViewBinding implements Unbinder {
  private ForgetPadActivity target;

  @UiThread
  public ForgetPadActivity_ViewBinding(ForgetPadActivity target, View source) {
    // The target is kept only so that unbind can clear its fields later.
    this.target = target;

    // ButterKnife's required-view helpers throw when an id is absent from source, so the activity
    // layout must contain all sixteen ids.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    // The v_ divider fields are declared as plain View and looked up with findRequiredView without
    // a cast. The rows and text fields are cast to their declared types.
    target.vMobile = Utils.findRequiredView(source, R.id.v_mobile, "field 'vMobile'");
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    target.tvRegisterCode = Utils.findRequiredViewAsType(source, R.id.tv_register_code, "field 'tvRegisterCode'", TextView.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    target.vRegister = Utils.findRequiredView(source, R.id.v_register, "field 'vRegister'");
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
    target.llRegisterPassword = Utils.findRequiredViewAsType(source, R.id.ll_register_password, "field 'llRegisterPassword'", LinearLayout.class);
    target.vRegisterPassword = Utils.findRequiredView(source, R.id.v_register_password, "field 'vRegisterPassword'");
    target.etRegisterPassword2 = Utils.findRequiredViewAsType(source, R.id.et_register_password2, "field 'etRegisterPassword2'", EditText.class);
    target.llRegisterPassword2 = Utils.findRequiredViewAsType(source, R.id.ll_register_password2, "field 'llRegisterPassword2'", LinearLayout.class);
    target.vRegisterPassword2 = Utils.findRequiredView(source, R.id.v_register_password2, "field 'vRegisterPassword2'");
    target.tvLoginContent = Utils.findRequiredViewAsType(source, R.id.tv_login_content, "field 'tvLoginContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPadActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call sets this.target
    // to null before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so its click handlers and presenter
    // callbacks must not run after unbind.
    target.back = null;
    target.title = null;
    target.etMobile = null;
    target.llMobile = null;
    target.vMobile = null;
    target.etRegisterCode = null;
    target.tvRegisterCode = null;
    target.llRegister = null;
    target.vRegister = null;
    target.etRegisterPassword = null;
    target.llRegisterPassword = null;
    target.vRegisterPassword = null;
    target.etRegisterPassword2 = null;
    target.llRegisterPassword2 = null;
    target.vRegisterPassword2 = null;
    target.tvLoginContent = null;
  }
}
