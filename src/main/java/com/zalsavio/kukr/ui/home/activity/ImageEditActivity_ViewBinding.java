/*
 * Binds the frame, back button, title and save label of ImageEditActivity's layout to its fields
 * by id when constructed, and nulls those four fields on unbind. The target field doubles as a
 * flag: once unbind has cleared it, a repeated call throws IllegalStateException.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;

public class ImageEditActivity_ViewBinding implements Unbinder {
  private ImageEditActivity target;

  @UiThread
  public ImageEditActivity_ViewBinding(ImageEditActivity target, View source) {
    this.target = target;

    // framelayout is the canvas the activity later fills with background, photo and text views, so
    // it must be a FrameLayout.
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framelayout = null;
    target.back = null;
    target.title = null;
    target.complete = null;
  }
}
