/*
 * Hides the soft keyboard, either directly or when a down press falls outside the focused
 * EditText.
 */
package com.zalsavio.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // The window token only identifies the window, so any attached view in it works; flags
            // 0 hides the keyboard however it was shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // Hides the keyboard when a press lands outside the focused EditText.
    public static void hideKeyboard(MotionEvent ev, View focused, Activity activity) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN || !(focused instanceof EditText)) {
            return;
        }
        // The field's position is in window coordinates, and it is compared with the event's own x
        // and y, which are relative to whichever view received the event.
        int[] l = new int[2];
        focused.getLocationInWindow(l);
        float x = ev.getX(), y = ev.getY();
        // Edges count as inside: with the field at x 20..220, a press at x 220 keeps the keyboard
        // and one at 221 hides it.
        if (x < l[0] || x > l[0] + focused.getWidth() || y < l[1] || y > l[1] + focused.getHeight()) {
            hideKeyboard(activity, focused);
        }
    }
}
