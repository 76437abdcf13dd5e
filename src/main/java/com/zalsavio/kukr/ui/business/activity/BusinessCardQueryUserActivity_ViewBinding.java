/*
 * Binds the six views of BusinessCardQueryUserActivity's layout to that activity's fields and
 * clears them again on unbind. The constructor finds each view by id under the source view and
 * casts it to the field's type. Butter Knife's Utils.findRequiredViewAsType throws if a required
 * id is missing, so a layout that drops one of these ids fails when binding. unbind may be called
 * only once.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;

public class BusinessCardQueryUserActivity_ViewBinding implements Unbinder {
  private BusinessCardQueryUserActivity target;

  @UiThread
  public BusinessCardQueryUserActivity_ViewBinding(BusinessCardQueryUserActivity target,
      View source) {
    this.target = target;

    // recyclerview is bound as MaxRecyclerView, so the layout element with this id must be that
    // class or a subclass, or the typed lookup fails.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardQueryUserActivity target = this.target;
    // A second unbind call throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerview = null;
    target.errorHint = null;
    target.error = null;
    target.svRoot = null;
  }
}
