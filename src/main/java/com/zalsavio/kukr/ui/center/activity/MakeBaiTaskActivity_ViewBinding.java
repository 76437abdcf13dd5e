/*
 * Connects MakeBaiTaskActivity's view fields to views in source by id, using Butterknife's
 * Utils.findRequiredViewAsType, and sets them back to null in unbind. The constructor and unbind
 * each touch the same eighteen fields. A view that is missing or of the wrong type makes the
 * lookup throw, and the quoted field name appears in that error. The binding holds the activity in
 * target until unbind, and target being null marks the binding as already cleared.
 */
package com.zalsavio.kukr.ui.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zalsavio.common.view.MyIndicator;
import com.zalsavio.common.view.MyViewPager;
import com.zalsavio.kukr.R;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class MakeBaiTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind.
   */
  private MakeBaiTaskActivity target;

  @UiThread
  public MakeBaiTaskActivity_ViewBinding(MakeBaiTaskActivity target, View source) {
    this.target = target;

    // Lookups run in this order, so the first failing one throws and leaves the fields bound
    // before it already set.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", PagerContainer.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.loadingRoot = Utils.findRequiredViewAsType(source, R.id.loading_root, "field 'loadingRoot'", RelativeLayout.class);
    target.content1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'content1'", TextView.class);
    target.item1 = Utils.findRequiredViewAsType(source, R.id.item1, "field 'item1'", LinearLayout.class);
    target.content2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'content2'", TextView.class);
    target.item2 = Utils.findRequiredViewAsType(source, R.id.item2, "field 'item2'", LinearLayout.class);
    target.content3 = Utils.findRequiredViewAsType(source, R.id.content3, "field 'content3'", TextView.class);
    target.item3 = Utils.findRequiredViewAsType(source, R.id.item3, "field 'item3'", LinearLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MyIndicator.class);
    target.totalProfit = Utils.findRequiredViewAsType(source, R.id.total_profit, "field 'totalProfit'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plugin = Utils.findRequiredViewAsType(source, R.id.plugin, "field 'plugin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeBaiTaskActivity target = this.target;
    // A second unbind call throws IllegalStateException instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any callback that reaches them
    // afterwards gets null.
    target.lineChart = null;
    target.pagerContainer = null;
    target.viewPager = null;
    target.scrollView = null;
    target.error = null;
    target.errorHint = null;
    target.loadingRoot = null;
    target.content1 = null;
    target.item1 = null;
    target.content2 = null;
    target.item2 = null;
    target.content3 = null;
    target.item3 = null;
    target.indicator = null;
    target.totalProfit = null;
    target.back = null;
    target.title = null;
    target.plugin = null;
  }
}
