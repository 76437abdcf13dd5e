/*
 * Binds MemberFeedbackActivity's view fields. The constructor finds each view by id under the
 * root, checks its type and assigns it to the activity's field, failing at once on a missing or
 * wrongly typed view; unbind nulls those fields and may run only once.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;

public class MemberFeedbackActivity_ViewBinding implements Unbinder {
  private MemberFeedbackActivity target;

  /**
   * The layout must already be inflated under source; each quoted field name appears in the error
   * raised for a missing view.
   */
  @UiThread
  public MemberFeedbackActivity_ViewBinding(MemberFeedbackActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plugin = Utils.findRequiredViewAsType(source, R.id.plugin, "field 'plugin'", ImageView.class);
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup, "field 'rgroup'", RadioGroup.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.llAffirm = Utils.findRequiredViewAsType(source, R.id.ll_affirm, "field 'llAffirm'", LinearLayout.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
  }

  /**
   * target is nulled first, so a repeated call throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.plugin = null;
    target.rgroup = null;
    target.content = null;
    target.llAffirm = null;
    target.hint = null;
  }
}
