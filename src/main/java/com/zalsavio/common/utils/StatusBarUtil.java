/*
 * Sets the status bar colour, transparency and icon shade on an activity's window, and pads a view
 * so it clears a see-through bar. The colour and transparency calls act only from Lollipop, and
 * the icon shade only from Marshmallow; on older versions they do nothing. With
 * immersive(activity) content is drawn under the bar, so setPaddingSmart on the top view moves
 * that view's content below it.
 */
package com.zalsavio.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    // Transparent status bar with the content laid out behind it.
    public static void immersive(Activity activity) {
        // The colour call clears the translucent flag; the layout flags below then put the content
        // under the now transparent bar.
        immersive(activity, Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = activity.getWindow().getDecorView();
            // LAYOUT_FULLSCREEN lets content extend under the status bar and LAYOUT_STABLE keeps
            // the reported insets steady; OR-ing keeps the flags already set.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    // Status bar drawn in the given colour.
    public static void immersive(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setStatusBarColor takes effect only when the translucent flag is cleared and the
            // window draws the system bar backgrounds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    // Dark status bar icons (for light bars) or light ones.
    public static void darkModeForM(Window window, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit is set or cleared, so other visibility flags, such as
            // the layout ones from immersive, stay.
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    // Moves a view that sits under a transparent status bar down by the bar's height.
    public static void setPaddingSmart(Context context, View view) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the platform dimension is not found the height is 0, so the view is left unchanged.
        int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            // A fixed height grows by the bar height so the content keeps its room, e.g. 48 dp
            // plus a 24 dp bar; wrap_content and match_parent are negative and stay. Each call
            // adds the height again.
            lp.height += height;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(),
                view.getPaddingBottom());
    }
}
