/*
 * Connects Page4Fragment's @BindView fields to views in its inflated layout. ButterKnife.bind,
 * called in Page4Fragment.initView, finds this class by the target's name plus "_ViewBinding". It
 * builds this object, whose constructor looks up each id under the source view and assigns the
 * matching field. Page4Fragment keeps the returned Unbinder and calls unbind from onDestroyView.
 * unbind nulls the same fields and may run only once.
 */
package com.zalsavio.kukr.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.ShapeImageView;
import com.zalsavio.kukr.R;

public class Page4Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as already cleared.
   */
  private Page4Fragment target;

  @UiThread
  public Page4Fragment_ViewBinding(Page4Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.plugin = Utils.findRequiredViewAsType(source, R.id.plugin, "field 'plugin'", ImageView.class);
    target.page4Root = Utils.findRequiredViewAsType(source, R.id.page4_root, "field 'page4Root'", LinearLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ShapeImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.page4Item2 = Utils.findRequiredViewAsType(source, R.id.page4_item2, "field 'page4Item2'", LinearLayout.class);
    target.page4Item3 = Utils.findRequiredViewAsType(source, R.id.page4_item3, "field 'page4Item3'", LinearLayout.class);
    target.page4Item4 = Utils.findRequiredViewAsType(source, R.id.page4_item4, "field 'page4Item4'", LinearLayout.class);
    target.page4Item5 = Utils.findRequiredViewAsType(source, R.id.page4_item5, "field 'page4Item5'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.ivRealName = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivRealName'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", LinearLayout.class);
    target.item2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'item2'", LinearLayout.class);
    target.item3 = Utils.findRequiredViewAsType(source, R.id.item3, "field 'item3'", LinearLayout.class);
    target.item4 = Utils.findRequiredViewAsType(source, R.id.item4, "field 'item4'", LinearLayout.class);
    // Every @BindView field in Page4Fragment needs a matching line here with the same id, or that
    // field stays null.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Page4Fragment target = this.target;
    // Guards against a second unbind, for example a repeated onDestroyView call on the same
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Dropping these references releases the destroyed view hierarchy. After this, fragment code
    // that touches these fields, such as showMine or updateMemberStyle, must not run until a new
    // bind.
    target.plugin = null;
    target.page4Root = null;
    target.headImg = null;
    target.tvName = null;
    target.ivEdit = null;
    target.tvMobile = null;
    target.tvUpdate = null;
    target.page4Item2 = null;
    target.page4Item3 = null;
    target.page4Item4 = null;
    target.page4Item5 = null;
    target.tvNumber = null;
    target.ivVip = null;
    target.tvCard = null;
    target.ivRealName = null;
    target.llRoot = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
    target.llItem = null;
  }
}
