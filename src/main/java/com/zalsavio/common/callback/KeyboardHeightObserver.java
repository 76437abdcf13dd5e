/*
 * Detects the soft keyboard showing or hiding by measuring the activity window's visible display
 * height on every global layout pass of the decor view. The first pass only records a baseline
 * height. Later passes compare against the last height, and a shrink or growth of more than 200
 * pixels is reported to the listener and becomes the new baseline. The static observe method
 * builds the observer and attaches the listener, which is the only way to set it because
 * setCallback is private.
 */
package com.zalsavio.common.callback;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightObserver {

    // 键盘弹出的回调
    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    private View decorView;
    /**
     * Last accepted visible height. Zero means no baseline yet, so the first layout pass only
     * stores it.
     */
    int lastVisibleHeight = 0;
    private KeyboardListener callback;

    public KeyboardHeightObserver(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        ViewTreeObserver observer = decorView.getViewTreeObserver();

        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);

                int displayHeight = rect.height();
                // 可以看看其值怎么变化的
                System.out.println("" + displayHeight);

                if (lastVisibleHeight == 0) {
                    // 获取显示oriention的高度.
                    lastVisibleHeight = displayHeight;
                    return;
                }
                // Changes of 200 pixels or less match neither branch below and leave the baseline
                // as it was, so small resizes are ignored.
                if (lastVisibleHeight == displayHeight) {
                    return;
                }

                // 判断为显示弹出键盘.
                if (lastVisibleHeight - displayHeight > 200) {
                    // For example, with a baseline of 1920 and a new height of 1100, the
                    // difference of 820 is over 200, so onKeyboardShown(820) is called.
                    if (callback != null) {
                        callback.onKeyboardShown(lastVisibleHeight - displayHeight);
                    }
                    // Moving the baseline to the keyboard-open height lets the hide check later
                    // compare against it, e.g. 1100 back to 1920 reports onKeyboardHidden(820).
                    lastVisibleHeight = displayHeight;
                    return;
                }

                // 判断为隐藏键盘.
                if (displayHeight - lastVisibleHeight > 200) {
                    if (callback != null) {
                        callback.onKeyboardHidden(displayHeight - lastVisibleHeight);
                    }
                    lastVisibleHeight = displayHeight;
                    return;
                }
            }

        });
    }

    // 设置回调.
    private void setCallback(KeyboardListener callback) {
        this.callback = callback;
    }

    // 将键盘弹出回调的使用封装成静态的.
    public static void observe(Activity activity, KeyboardListener listener) {
        // The new observer is not stored here, but the layout listener registered in the
        // constructor refers to it and keeps it reachable.
        new KeyboardHeightObserver(activity).setCallback(listener);
    }
}
