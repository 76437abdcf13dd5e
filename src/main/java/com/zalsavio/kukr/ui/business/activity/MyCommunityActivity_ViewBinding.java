/*
 * Binds the eight views of MyCommunityActivity's layout to the activity's fields by id and
 * releases them on unbind. Utils.findRequiredViewAsType throws with the quoted field description
 * if an id is missing from the source view or its view has another type. The layout must therefore
 * contain each of these ids with a matching class. unbind drops this binding's reference first, so
 * a second call throws instead of nulling the fields twice.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCommunityActivity_ViewBinding implements Unbinder {
  private MyCommunityActivity target;

  @UiThread
  public MyCommunityActivity_ViewBinding(MyCommunityActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // recyclerview is bound as MaxRecyclerView and refreshLayout as SmartRefreshLayout; the
    // activity calls methods of those classes, so these types must match its field declarations.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", MaxRecyclerView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
    target.errorImg = Utils.findRequiredViewAsType(source, R.id.error_img, "field 'errorImg'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerview = null;
    target.llAdd = null;
    target.errorHint = null;
    target.error = null;
    target.errorImg = null;
    target.refreshLayout = null;
  }
}
