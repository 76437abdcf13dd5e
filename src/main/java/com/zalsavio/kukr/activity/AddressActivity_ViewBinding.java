/*
 * Connects AddressActivity's annotated view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each id under source and assigns the matching field.
 * ButterKnife.bind in BaseActivity.onCreate creates it before initView runs. unbind nulls the same
 * fields and can succeed only once.
 */
package com.zalsavio.kukr.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found under source or the view is not of
    // the given class. A layout lacking any of these ids therefore fails here, before initView.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", TextView.class);
    target.rvProvice = Utils.findRequiredViewAsType(source, R.id.rv_provice, "field 'rvProvice'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.rvCounty = Utils.findRequiredViewAsType(source, R.id.rv_county, "field 'rvCounty'", RecyclerView.class);
    target.tvProvice = Utils.findRequiredViewAsType(source, R.id.tv_provice, "field 'tvProvice'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCounty = Utils.findRequiredViewAsType(source, R.id.tv_county, "field 'tvCounty'", TextView.class);
    target.llProvice = Utils.findRequiredViewAsType(source, R.id.ll_provice, "field 'llProvice'", LinearLayout.class);
    target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", ImageView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.ivCounty = Utils.findRequiredViewAsType(source, R.id.iv_county, "field 'ivCounty'", ImageView.class);
    target.llCounty = Utils.findRequiredViewAsType(source, R.id.ll_county, "field 'llCounty'", LinearLayout.class);
    target.ivProvice = Utils.findRequiredViewAsType(source, R.id.iv_provice, "field 'ivProvice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw the exception above rather
    // than clear the activity again.
    this.target = null;

    // After this the activity's view fields are null, so any handler that still runs and touches
    // them will throw.
    target.back = null;
    target.title = null;
    target.complete = null;
    target.rvProvice = null;
    target.rvCity = null;
    target.rvCounty = null;
    target.tvProvice = null;
    target.tvCity = null;
    target.tvCounty = null;
    target.llProvice = null;
    target.ivCity = null;
    target.llCity = null;
    target.ivCounty = null;
    target.llCounty = null;
    target.ivProvice = null;
  }
}
