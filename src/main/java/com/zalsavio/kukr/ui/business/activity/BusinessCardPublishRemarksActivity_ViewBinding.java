/*
 * Butter Knife binding for BusinessCardPublishRemarksActivity. The constructor assigns the four
 * bound views from the source view and throws when one is missing, and unbind clears them once,
 * throwing if called again.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;

public class BusinessCardPublishRemarksActivity_ViewBinding implements Unbinder {
  private BusinessCardPublishRemarksActivity target;

  @UiThread
  public BusinessCardPublishRemarksActivity_ViewBinding(
      BusinessCardPublishRemarksActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardPublishRemarksActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.content = null;
  }
}
