/*
 * Connects MyAgencyActivity's annotated view fields to the views of an inflated layout, then
 * releases them. The constructor looks up each id under source and casts the view to the field's
 * type, failing with a message that names the field if the id is missing. unbind nulls the same
 * fields and the stored target, and throws IllegalStateException on a second call.
 */
package com.zalsavio.kukr.ui.home.activity;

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

public class MyAgencyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses it to detect a repeat call.
   */
  private MyAgencyActivity target;

  @UiThread public MyAgencyActivity_ViewBinding(MyAgencyActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plugin = Utils.findRequiredViewAsType(source, R.id.plugin, "field 'plugin'", ImageView.class);
    target.llAgentInfo = Utils.findRequiredViewAsType(source, R.id.ll_agent_info, "field 'llAgentInfo'", LinearLayout.class);
    // vAgentLine is a plain View, so it is fetched without a type cast.
    target.vAgentLine = Utils.findRequiredView(source, R.id.v_agent_line, "field 'vAgentLine'");
    target.tvAgentHint = Utils.findRequiredViewAsType(source, R.id.tv_agent_hint, "field 'tvAgentHint'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.llAgentProduct = Utils.findRequiredViewAsType(source, R.id.ll_agent_product, "field 'llAgentProduct'", LinearLayout.class);
    target.tvAgentRegion = Utils.findRequiredViewAsType(source, R.id.tv_agent_region, "field 'tvAgentRegion'", TextView.class);
    target.llAgentRegion = Utils.findRequiredViewAsType(source, R.id.ll_agent_region, "field 'llAgentRegion'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
  }

  @Override @CallSuper public void unbind() {
    MyAgencyActivity target = this.target;
    // Because target is cleared on the first call, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same thirteen fields the constructor bound, so the activity no longer holds the
    // views after unbinding.
    target.back = null;
    target.title = null;
    target.plugin = null;
    target.llAgentInfo = null;
    target.vAgentLine = null;
    target.tvAgentHint = null;
    target.tvProductName = null;
    target.llAgentProduct = null;
    target.tvAgentRegion = null;
    target.llAgentRegion = null;
    target.etName = null;
    target.etPhone = null;
    target.llSave = null;
  }
}
