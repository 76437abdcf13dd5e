/*
 * Connects each view field of ProductListActivity, including the refresh layout, to the view with
 * the matching id under source, checking that each one exists and has the expected type. The
 * constructor must run before the activity uses these fields. unbind sets them all back to null
 * with the held target, and a second call throws.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'errorImg'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views once unbound.
    target.back = null;
    target.title = null;
    target.recyclerview = null;
    target.llAdd = null;
    target.errorHint = null;
    target.error = null;
    target.errorImg = null;
    target.refreshLayout = null;
  }
}
