/*
 * Connects an AgencyCenterActivity to the views of its inflated layout. The constructor looks up
 * seventeen views under the given source view by id and writes each one into the activity field of
 * the same name. unbind nulls those same fields and drops the activity reference. The constructor
 * must run on the UI thread before the activity reads any bound field, and unbind may run only
 * once per binding.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;

import me.crosswall.lib.coverflow.core.PagerContainer;

import pl.droidsonroids.gif.GifImageView;

public class AgencyCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private AgencyCenterActivity target;

  /**
   * Fields are assigned directly, so every bound field in AgencyCenterActivity must stay visible
   * within this package rather than private. Utils.findRequiredViewAsType throws when an id is
   * absent from the layout or the view has another type, and the quoted field text names the
   * culprit. A layout change that drops or retypes one of these ids therefore breaks the screen at
   * bind time.
   */
  @UiThread
  public AgencyCenterActivity_ViewBinding(AgencyCenterActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plugin = Utils.findRequiredViewAsType(source, R.id.plugin, "field 'plugin'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", GifImageView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.loadingRoot = Utils.findRequiredViewAsType(source, R.id.loading_root, "field 'loadingRoot'", RelativeLayout.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.overlapPager = Utils.findRequiredViewAsType(source, R.id.overlap_pager, "field 'overlapPager'", ViewPager.class);
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", PagerContainer.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", MaxRecyclerView.class);
    target.productAll = Utils.findRequiredViewAsType(source, R.id.product_all, "field 'productAll'", TextView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", MaxRecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", MaxRecyclerView.class);
    target.tvAgentMobile = Utils.findRequiredViewAsType(source, R.id.tv_agent_mobile, "field 'tvAgentMobile'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvMyAgent = Utils.findRequiredViewAsType(source, R.id.tv_my_agent, "field 'tvMyAgent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field is cleared before the views are nulled, so
    // a repeated call hits the null check and throws instead of running twice.
    AgencyCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor; a view added to one list must also be added
    // to the other.
    target.back = null;
    target.title = null;
    target.plugin = null;
    target.loading = null;
    target.hint = null;
    target.loadingRoot = null;
    target.errorHint = null;
    target.error = null;
    target.overlapPager = null;
    target.pagerContainer = null;
    target.recyclerView1 = null;
    target.productAll = null;
    target.recyclerview2 = null;
    target.recyclerView3 = null;
    target.tvAgentMobile = null;
    target.scrollView = null;
    target.tvMyAgent = null;
  }
}
