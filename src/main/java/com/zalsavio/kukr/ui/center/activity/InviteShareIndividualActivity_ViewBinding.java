/*
 * Binds the eight views InviteShareIndividualActivity uses from a source view into its fields, and
 * nulls them again on unbind. Each lookup fails if the id is missing or the view is not the given
 * class, naming the field in the error. unbind works once; a second call throws because target was
 * already cleared.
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

import com.zalsavio.kukr.R;

public class InviteShareIndividualActivity_ViewBinding implements Unbinder {
  private InviteShareIndividualActivity target;

  @UiThread
  public InviteShareIndividualActivity_ViewBinding(InviteShareIndividualActivity target,
      View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    // ll_save_view must be a LinearLayout, since the activity renders it into the bitmap it saves
    // and shares.
    target.llSaveView = Utils.findRequiredViewAsType(source, R.id.ll_save_view, "field 'llSaveView'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteShareIndividualActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first turns any repeated unbind into an IllegalStateException rather than a
    // second clear.
    this.target = null;

    // Dropping these references lets the views be collected after teardown.
    target.back = null;
    target.title = null;
    target.complete = null;
    target.tvSummary = null;
    target.ivQr = null;
    target.llSaveView = null;
    target.llShare = null;
    target.llSave = null;
  }
}
