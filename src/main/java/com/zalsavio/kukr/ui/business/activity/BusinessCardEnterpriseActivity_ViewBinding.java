/*
 * Binds the enterprise info screen's views to its activity and clears them on unbind, in the same
 * one-shot way. Each id is looked up in the inflated root and cast to the field's type, and unbind
 * may run only once.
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

public class BusinessCardEnterpriseActivity_ViewBinding implements Unbinder {
  private BusinessCardEnterpriseActivity target;

  @UiThread
  public BusinessCardEnterpriseActivity_ViewBinding(BusinessCardEnterpriseActivity target,
      View source) {
    this.target = target;

    // These lookups are required, so a missing id or a wrong widget class fails here; the ids and
    // types must match both the layout and the @BindView fields.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", EditText.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardEnterpriseActivity target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.etCompanyName = null;
    target.etJob = null;
    target.etAddress = null;
    target.etUrl = null;
    target.llSave = null;
  }
}
