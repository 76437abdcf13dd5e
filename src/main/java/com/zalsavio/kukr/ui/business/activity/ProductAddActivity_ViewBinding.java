/*
 * Binds ProductAddActivity's view fields to views found by id in the source view, and clears them
 * again on unbind. Utils.findRequiredViewAsType throws when a view is missing or of another type,
 * and names the quoted field in its message, so a layout lacking any of these ids fails at bind
 * time.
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

import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;

public class ProductAddActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ProductAddActivity target;

  @UiThread
  public ProductAddActivity_ViewBinding(ProductAddActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", MaxRecyclerView.class);
    target.recyclerview0 = Utils.findRequiredViewAsType(source, R.id.recyclerview0, "field 'recyclerview0'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAddActivity target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once unbinding is done.
    target.back = null;
    target.title = null;
    target.tvType = null;
    target.llType = null;
    target.etName = null;
    target.content = null;
    target.tvSave = null;
    target.tvAdd = null;
    target.recyclerview = null;
    target.recyclerview2 = null;
    target.recyclerview0 = null;
  }
}
