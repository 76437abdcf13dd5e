/*
 * Fills ImageLookActivity's four view fields from the views with matching ids under a layout root,
 * and clears them on unbind. The constructor must run before the activity uses these fields.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.common.view.ViewPagerFix;
import com.zalsavio.kukr.R;

public class ImageLookActivity_ViewBinding implements Unbinder {
  private ImageLookActivity target;

  @UiThread
  public ImageLookActivity_ViewBinding(ImageLookActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerFix.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind call throws.
    this.target = null;

    target.viewPager = null;
    target.download = null;
    target.back = null;
    target.title = null;
  }
}
