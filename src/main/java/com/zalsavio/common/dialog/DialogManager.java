/*
 * Shows dialogs through a single dialog field. Each show method first calls dismissDialog, so a
 * dialog still showing from this manager is closed before the new one is built. showHintDialog
 * inflates a message with a confirm button at 80% of the screen width; confirm calls the
 * DialogCallback with null and then dismisses. showLoadingDialog shows an image spinning in a loop
 * until the dialog is dismissed and consumes the back key. dismissDialog acts only on a dialog
 * that is showing, and then clears the field.
 */
package com.zalsavio.common.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsavio.common.R;
import com.zalsavio.common.callback.DialogCallback;
import com.zalsavio.common.utils.ScreenUtils;

/**
 * 对话框总管理
 */

public class DialogManager {

    private Dialog dialog;
    private DialogCallback confirmListener;

    public DialogManager() {

    }

    /**
     * 构造出来接口对象,进行点击回调监听
     */
    public void setOnConfirmListener(DialogCallback confirmListener) {

        // The field is read when confirm is clicked, so the listener may also be set after the
        // hint dialog is shown.
        this.confirmListener = confirmListener;
    }

    /**
     * 静态类型提示对话框
     */
    public void showHintDialog(Context context, String content) {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_hint_confirm, null);
        TextView message = view.findViewById(R.id.message);
        TextView confirm = view.findViewById(R.id.confirm);
        if (message != null) {

            message.setText(content);
        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (confirmListener != null) {

                    // Null is passed as the argument; the callback runs before the dialog is
                    // dismissed.
                    confirmListener.onDialog(null);
                }
                dismissDialog();
            }
        });

        // Closes any showing dialog before the field is overwritten; otherwise the old dialog
        // would stay on screen with no reference left to dismiss it.
        dismissDialog();
        dialog = new Dialog(context, R.style.Theme_Dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a screen 1080 px wide gives a dialog width of 864 px.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 加载loading动画
     */
    public void showLoadingDialog(Context context) {

        dismissDialog();
        dialog = new Dialog(context, R.style.Theme_Custom_Loading);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_loading, null);
        ImageView ivImg = view.findViewById(R.id.loading);
        // One full turn takes 1200 ms and repeats forever, easing in and out on each turn.
        final ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(ivImg, "rotation", 0f, 360f);
        rotationAnim.setDuration(1200);
        rotationAnim.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        rotationAnim.start();
        // The repeat count is infinite, so the animation has to be cancelled when the dialog
        // closes, whatever closed it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {

                rotationAnim.cancel();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // Keys other than back return false and are handled normally.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // 拦截返回键,加载中不可取消
                return KeyEvent.KEYCODE_BACK == keyCode;
            }
        });
        dialog.show();
    }

    /**
     * 关闭对话框
     */
    public void dismissDialog() {

        // Calling this when nothing is showing does nothing and leaves the field as it is.
        if (dialog != null && dialog.isShowing()) {

            dialog.dismiss();
            // Clearing the reference makes a second call a no-op.
            dialog = null;
        }
    }
}
