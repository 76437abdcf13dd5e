/*
 * Connects the views of an inflated layout to the view fields of a Page2Fragment, and later
 * disconnects them. The constructor looks up each id in the source view and writes the view into
 * the matching field of the target. unbind sets those same fields back to null and drops the
 * target. Each binding is meant to be built once and unbound once.
 */
package com.zalsavio.kukr.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.ClearEditText;
import com.zalsavio.kukr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Page2Fragment_ViewBinding implements Unbinder {
  /**
   * This is the binding's only link to the fragment. unbind sets it to null, and that is how a
   * second unbind call is detected.
   */
  private Page2Fragment target;

  /**
   * Must run on the UI thread with a source view that already contains every id below.
   * ButterKnife's Utils throws an IllegalStateException, naming the field description, if a
   * required view is missing. findRequiredViewAsType also fails if the view found is not of the
   * given class.
   */
  @UiThread
  public Page2Fragment_ViewBinding(Page2Fragment target, View source) {
    this.target = target;

    // line is looked up without a type check, so any View found under R.id.line is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llViewBusinessCardRoot = Utils.findRequiredViewAsType(source, R.id.ll_view_business_card_root, "field 'llViewBusinessCardRoot'", LinearLayout.class);
    target.ivItem1 = Utils.findRequiredViewAsType(source, R.id.iv_item1, "field 'ivItem1'", ImageView.class);
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item1, "field 'llItem1'", LinearLayout.class);
    target.ivItem2 = Utils.findRequiredViewAsType(source, R.id.iv_item2, "field 'ivItem2'", ImageView.class);
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item2, "field 'llItem2'", LinearLayout.class);
    target.ivItem3 = Utils.findRequiredViewAsType(source, R.id.iv_item3, "field 'ivItem3'", ImageView.class);
    target.llItem3 = Utils.findRequiredViewAsType(source, R.id.ll_item3, "field 'llItem3'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llItem4 = Utils.findRequiredViewAsType(source, R.id.ll_item4, "field 'llItem4'", LinearLayout.class);
    target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", LinearLayout.class);
    target.item2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'item2'", LinearLayout.class);
    target.item3 = Utils.findRequiredViewAsType(source, R.id.item3, "field 'item3'", LinearLayout.class);
    target.item4 = Utils.findRequiredViewAsType(source, R.id.item4, "field 'item4'", LinearLayout.class);
    target.llOpportunitiesClues = Utils.findRequiredViewAsType(source, R.id.ll_opportunities_clues, "field 'llOpportunitiesClues'", LinearLayout.class);
    target.ceSearch = Utils.findRequiredViewAsType(source, R.id.ce_search, "field 'ceSearch'", ClearEditText.class);
  }

  /**
   * Clears exactly the fields the constructor set. After the first call target is null, so any
   * later call throws instead of quietly doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    Page2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first marks the binding as used up. The local copy still reaches the
    // fragment for the nulling below.
    this.target = null;

    // From here on the fragment's bound view fields are null. Code in the fragment must not touch
    // them after unbind.
    target.line = null;
    target.errorHint = null;
    target.error = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.llViewBusinessCardRoot = null;
    target.ivItem1 = null;
    target.llItem1 = null;
    target.ivItem2 = null;
    target.llItem2 = null;
    target.ivItem3 = null;
    target.llItem3 = null;
    target.title = null;
    target.llTitle = null;
    target.llItem4 = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
    target.llOpportunitiesClues = null;
    target.ceSearch = null;
  }
}
