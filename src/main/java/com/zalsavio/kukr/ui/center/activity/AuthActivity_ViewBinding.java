/*
 * Wires the eight view fields of AuthActivity to views in the inflated layout, looking each one up
 * by id and casting it to the field's type. unbind clears all of them and the stored target, so it
 * may be called only once. If the layout lacks one of these ids, or the view's class differs,
 * binding throws instead of leaving a null field.
 */
package com.zalsavio.kukr.ui.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsavio.kukr.R;

public class AuthActivity_ViewBinding implements Unbinder {
    private AuthActivity target;

    @UiThread
    public AuthActivity_ViewBinding(AuthActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing view fails right away instead of causing a later
        // NullPointerException in the activity.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
        target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", LinearLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthActivity target = this.target;
        // A second unbind call throws, because target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.tvName = null;
        target.tvMobile = null;
        target.tvHint = null;
        target.errorHint = null;
        target.error = null;
        target.llRoot = null;
    }
}
