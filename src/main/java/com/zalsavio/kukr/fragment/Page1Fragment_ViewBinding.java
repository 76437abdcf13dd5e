/*
 * Connects Page1Fragment's view fields to the views of an inflated layout and later disconnects
 * them. The constructor looks up each id in the source view and assigns the result, cast to the
 * expected class, to the matching target field. Utils.findRequiredViewAsType fails if an id is
 * missing or the view has another class. unbind() must follow the constructor exactly once: it
 * clears the stored target first and then every field the constructor set, so a second call throws
 * IllegalStateException.
 */
package com.zalsavio.kukr.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

public class Page1Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind(). It is null afterwards, which is how
   * unbind() detects a repeated call.
   */
  private Page1Fragment target;

  @UiThread
  public Page1Fragment_ViewBinding(Page1Fragment target, View source) {
    // Stored so unbind() can reach the same fragment without the caller passing it again.
    this.target = target;

    // Each lookup searches the source view tree. The quoted field description appears only in the
    // error raised when the id is absent or the view has a different class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", MaxRecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", MaxRecyclerView.class);
    target.loadingRoot = Utils.findRequiredViewAsType(source, R.id.loading_root, "field 'loadingRoot'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.giv1 = Utils.findRequiredViewAsType(source, R.id.giv1, "field 'giv1'", GifImageView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.recyclerview3 = Utils.findRequiredViewAsType(source, R.id.recyclerview3, "field 'recyclerview3'", MaxRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llBottomEt = Utils.findRequiredViewAsType(source, R.id.ll_bottom_et, "field 'llBottomEt'", LinearLayout.class);
    target.tvSignContent = Utils.findRequiredViewAsType(source, R.id.tv_sign_content, "field 'tvSignContent'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Page1Fragment target = this.target;
    // The target is read and cleared before the fields, so an unbind that reaches this point twice
    // fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the view hierarchy, so a
    // fragment that outlives its views does not keep them reachable.
    target.title = null;
    target.message = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.loadingRoot = null;
    target.scrollView = null;
    target.error = null;
    target.errorHint = null;
    target.llTitle = null;
    target.giv1 = null;
    target.tvAll = null;
    target.recyclerview3 = null;
    target.refreshLayout = null;
    target.tvMore = null;
    target.etContent = null;
    target.tvSend = null;
    target.llBottomEt = null;
    target.tvSignContent = null;
    target.tvSign = null;
    target.tvDynamic = null;
    target.tvCustomer = null;
  }
}
