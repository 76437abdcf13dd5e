/*
 * Connects the views of an inflated layout to the view fields of a Page3Fragment, and disconnects
 * them again. The constructor finds each id in the source view, checks its class and stores it on
 * the target. unbind sets the same fields to null and forgets the target, so a binding serves one
 * view lifetime and is unbound exactly once.
 */
package com.zalsavio.kukr.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.ClearEditText;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.common.view.ShapeImageView;
import com.zalsavio.kukr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Page3Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. A null value means unbind has already run.
   */
  private Page3Fragment target;

  /**
   * Must be called on the UI thread with a view tree containing every id below. A missing id, or a
   * view of the wrong class, makes ButterKnife's Utils throw an IllegalStateException that carries
   * the field description.
   */
  @UiThread
  public Page3Fragment_ViewBinding(Page3Fragment target, View source) {
    this.target = target;

    target.ceSearch = Utils.findRequiredViewAsType(source, R.id.ce_search, "field 'ceSearch'", ClearEditText.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ShapeImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.llLook = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'llLook'", LinearLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.tvInterchange = Utils.findRequiredViewAsType(source, R.id.tv_interchange, "field 'tvInterchange'", TextView.class);
    target.llInterchange = Utils.findRequiredViewAsType(source, R.id.ll_interchange, "field 'llInterchange'", LinearLayout.class);
    // Typed as MaxRecyclerView, so the layout must use that class for R.id.recyclerview or binding
    // fails here.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvCollectTimes = Utils.findRequiredViewAsType(source, R.id.tv_collect_times, "field 'tvCollectTimes'", TextView.class);
    target.ivRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
    target.tvAttribute = Utils.findRequiredViewAsType(source, R.id.tv_attribute, "field 'tvAttribute'", TextView.class);
    // Typed as RelativeLayout, so a different container under R.id.ll_title makes the type check
    // fail.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    // vCollectCardHint is bound without a type check, so any View under that id is accepted.
    target.vCollectCardHint = Utils.findRequiredView(source, R.id.v_collect_card_hint, "field 'vCollectCardHint'");
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.ivCardBg = Utils.findRequiredViewAsType(source, R.id.iv_card_bg, "field 'ivCardBg'", ShapeImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
  }

  /**
   * Nulls exactly the fields the constructor assigned, which lets the inflated views be released
   * with the fragment's view. A second call throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    Page3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields, and the local copy still reaches the fragment
    // for the assignments below.
    this.target = null;

    // Once these are null, any fragment code that still runs, such as a late presenter callback or
    // listener, must not dereference them.
    target.ceSearch = null;
    target.headImg = null;
    target.tvName = null;
    target.ivVip = null;
    target.ivQr = null;
    target.tvCard = null;
    target.tvLook = null;
    target.llLook = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.tvInterchange = null;
    target.llInterchange = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvCollectTimes = null;
    target.ivRealName = null;
    target.tvAttribute = null;
    target.llTitle = null;
    target.vCollectCardHint = null;
    target.errorHint = null;
    target.error = null;
    target.ivCardBg = null;
    target.tvCompany = null;
  }
}
