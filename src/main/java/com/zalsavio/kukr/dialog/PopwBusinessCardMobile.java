/*
 * Shows a full-width, 207dp-high bottom popup with four text actions and forwards the tap to a
 * ResultCallback set through setListener. Save, mobile and message map to result codes 0, 1 and 2,
 * each passed with a null first argument. Cancel calls onCancel instead. Every handler notifies
 * the listener only if one is set and then dismisses, so a tap with no listener just closes the
 * popup.
 */
package com.zalsavio.kukr.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalsavio.common.callback.ResultCallback;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.view.BasePopupWindow;
import com.zalsavio.kukr.R;

public class PopwBusinessCardMobile extends BasePopupWindow {

    private View contentView;

    private ResultCallback listener;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public PopwBusinessCardMobile(Context context, android.view.View view) {

        // The height is fixed at 207dp, converted to pixels for the current density, rather than
        // taken from the layout.
        super(view, WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(207));

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.custom_popw_business_card_mobile, null);

        TextView tv_save = contentView.findViewById(R.id.tv_save);
        TextView tv_mobile = contentView.findViewById(R.id.tv_mobile);
        TextView tv_message = contentView.findViewById(R.id.tv_message);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);

        tv_save.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener != null) {
                    // The int is the only thing that tells the actions apart, since the first
                    // argument is always null here.
                    listener.onResult(null, 0);
                }
                dismiss();
            }
        });

        tv_mobile.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener != null) {
                    listener.onResult(null, 1);
                }
                dismiss();
            }
        });

        tv_message.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener != null) {
                    listener.onResult(null, 2);
                }
                dismiss();
            }
        });

        tv_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener != null) {
                    // Cancel goes through onCancel, so receivers never see a result code for it.
                    listener.onCancel();
                }
                dismiss();
            }
        });

        setContentView(contentView);
        setClippingEnabled( false );
        // Focusable lets the popup take input focus, such as the back key, from the window behind
        // it.
        setFocusable( true );
        setAnimationStyle( R.style.popupAnimation );
        setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
