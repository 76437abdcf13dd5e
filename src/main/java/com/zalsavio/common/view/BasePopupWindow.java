/*
 * Finds the activity behind the anchor by unwrapping ContextWrappers, and fades that activity's
 * whole window through its alpha attribute.
 */
package com.zalsavio.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup shown over an anchor's screen. init() dims that screen before the popup is shown;
 * dismiss() brightens it again.
 */
public class BasePopupWindow extends PopupWindow {
    private final View anchor;
    private Activity dimmed;

    public BasePopupWindow(View anchor, int width, int height) {
        super(width, height);
        this.anchor = anchor;
    }

    public void init() {
        Context context = anchor == null ? null : anchor.getContext();
        // A view can carry a wrapped context, such as a themed wrapper, so base contexts are
        // followed until an Activity or a non-wrapper is found.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // When no activity is found nothing is dimmed, and dismiss() leaves the window alone.
        if (context instanceof Activity) {
            dimmed = (Activity) context;
            setWindowAlpha(0.4f);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dimmed != null) {
            setWindowAlpha(1f);
            // Clearing the field makes a second dismiss() skip the restore, since setWindowAlpha
            // needs a non-null activity.
            dimmed = null;
        }
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = dimmed.getWindow().getAttributes();
        params.alpha = alpha;
        dimmed.getWindow().setAttributes(params);
    }
}
