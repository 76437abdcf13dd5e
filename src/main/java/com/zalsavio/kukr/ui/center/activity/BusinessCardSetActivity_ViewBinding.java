/*
 * Binds the ten views BusinessCardSetActivity uses, namely the back and title views, five
 * SwitchImage switches and the error and root containers, from a source view into the activity's
 * fields, and clears them on unbind. A missing id or a view of another class makes the lookup
 * fail, with the field named in the description string. unbind succeeds only once; a second call
 * throws because target is already null.
 */
package com.zalsavio.kukr.ui.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.SwitchImage;
import com.zalsavio.kukr.R;

public class BusinessCardSetActivity_ViewBinding implements Unbinder {
  private BusinessCardSetActivity target;

  @UiThread
  public BusinessCardSetActivity_ViewBinding(BusinessCardSetActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // sb_system_1 to sb_system_5 must each be a SwitchImage in the layout, because the activity
    // calls setSwitchState on them.
    target.sbSystem1 = Utils.findRequiredViewAsType(source, R.id.sb_system_1, "field 'sbSystem1'", SwitchImage.class);
    target.sbSystem2 = Utils.findRequiredViewAsType(source, R.id.sb_system_2, "field 'sbSystem2'", SwitchImage.class);
    target.sbSystem3 = Utils.findRequiredViewAsType(source, R.id.sb_system_3, "field 'sbSystem3'", SwitchImage.class);
    target.sbSystem4 = Utils.findRequiredViewAsType(source, R.id.sb_system_4, "field 'sbSystem4'", SwitchImage.class);
    target.sbSystem5 = Utils.findRequiredViewAsType(source, R.id.sb_system_5, "field 'sbSystem5'", SwitchImage.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardSetActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before clearing the fields makes any later unbind call throw instead of
    // running twice.
    this.target = null;

    // Clearing the fields lets the view tree be released while the activity object may still be
    // referenced.
    target.back = null;
    target.title = null;
    target.sbSystem1 = null;
    target.sbSystem2 = null;
    target.sbSystem3 = null;
    target.sbSystem4 = null;
    target.sbSystem5 = null;
    target.errorHint = null;
    target.error = null;
    target.llRoot = null;
  }
}
