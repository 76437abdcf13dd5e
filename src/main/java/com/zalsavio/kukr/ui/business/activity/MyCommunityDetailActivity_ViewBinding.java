/*
 * Binds the eight views of MyCommunityDetailActivity to its fields by id when it is constructed,
 * and clears them again in unbind. Each lookup must find a view of the stated type.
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

import com.zalsavio.kukr.R;

public class MyCommunityDetailActivity_ViewBinding implements Unbinder {
  private MyCommunityDetailActivity target;

  @UiThread
  public MyCommunityDetailActivity_ViewBinding(MyCommunityDetailActivity target, View source) {
    this.target = target;

    // Each lookup carries its field name, so a missing or mistyped view reports which binding
    // failed.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommunityDetailActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the view fields, so state is marked finished even though the fields
    // are still being nulled.
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvType = null;
    target.llType = null;
    target.etName = null;
    target.content = null;
    target.ivImage = null;
    target.llSave = null;
  }
}
