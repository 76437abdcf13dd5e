/*
 * Binds the twelve views of BusinessCardShareActivity's layout to that activity's fields by id and
 * nulls them all again on unbind. Each lookup uses Butter Knife's Utils.findRequiredViewAsType,
 * which throws with the given field description if the id is absent from the source view. Every id
 * here must therefore exist in the activity's layout with a matching view class. The ids and types
 * must also match the activity's @BindView declarations, so renaming a field or changing its type
 * there needs the same change here.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;

public class BusinessCardShareActivity_ViewBinding implements Unbinder {
  private BusinessCardShareActivity target;

  @UiThread
  public BusinessCardShareActivity_ViewBinding(BusinessCardShareActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plugin = Utils.findRequiredViewAsType(source, R.id.plugin, "field 'plugin'", ImageView.class);
    // The pager is looked up as ViewPager; the activity attaches its adapter and page listener to
    // this instance.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvRed1 = Utils.findRequiredViewAsType(source, R.id.tv_red1, "field 'tvRed1'", TextView.class);
    target.tvRed2 = Utils.findRequiredViewAsType(source, R.id.tv_red2, "field 'tvRed2'", TextView.class);
    target.llWeixinGroup = Utils.findRequiredViewAsType(source, R.id.ll_weixin_group, "field 'llWeixinGroup'", LinearLayout.class);
    target.llWeixinCircle = Utils.findRequiredViewAsType(source, R.id.ll_weixin_circle, "field 'llWeixinCircle'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardShareActivity target = this.target;
    // Guards against unbinding twice: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the layout's views.
    target.back = null;
    target.title = null;
    target.plugin = null;
    target.viewPager = null;
    target.tvRed1 = null;
    target.tvRed2 = null;
    target.llWeixinGroup = null;
    target.llWeixinCircle = null;
    target.llSave = null;
    target.errorHint = null;
    target.error = null;
    target.llRoot = null;
  }
}
