/*
 * Shows a centered popup with an image, title, hint, a close icon and a collect button; it is
 * three quarters of the screen width and as tall as its content. Callers construct it and then
 * adjust it with the setters, each of which does nothing if its view was not found. The collect
 * button reports 1 through the IntCallback and dismisses. The close icon dismisses without
 * notifying anyone.
 */
package com.zalsavio.kukr.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsavio.common.callback.IntCallback;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.common.view.BasePopupWindow;
import com.zalsavio.kukr.R;

public class PopwCardInfoCollect extends BasePopupWindow {

    private View contentView;


    /**
     * Public as well as settable through setListener; either way the collect button reads it at
     * tap time.
     */
    public IntCallback listener;
    private ImageView imageView;
    private TextView collectButton;
    private TextView titleView;
    private TextView hintView;


    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Sets the image as the view's background rather than its source, so it is drawn to fill the
     * view's bounds.
     */
    public void setImageResource(int resId) {
        if (imageView != null) {
            imageView.setBackgroundResource(resId);
        }
    }

    public void hideCollectButton() {
        if (collectButton != null) {
            collectButton.setVisibility(android.view.View.GONE);
        }
    }

    public void setCollectText(String text) {
        if (collectButton != null) {
            collectButton.setText(text);
        }
    }

    /**
     * Null or empty text hides the title; non-empty text only sets the text and leaves visibility
     * as it is.
     */
    public void setTitle(String text) {
        if (titleView != null) {
            if (StringUtil.isNullOrEmpty(text)) {
                titleView.setVisibility(android.view.View.GONE);
            } else {
                titleView.setText(text);
            }
        }
    }

    public void setHint(String text) {
        if (hintView != null) {
            hintView.setText(text);
        }
    }

    public PopwCardInfoCollect(Context context, android.view.View view) {
        // For example, a 1080-pixel-wide screen gives (int)(1080 * 0.75) = 810 pixels; the cast
        // drops any fraction.
        super(view, (int)(ScreenUtils.getScreenWidth() * 0.75),WindowManager.LayoutParams.WRAP_CONTENT);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.custom_popw_card_info_collect, null);

        ImageView close = contentView.findViewById(R.id.close);
        imageView = contentView.findViewById(R.id.iv_popw_img);
        collectButton = contentView.findViewById(R.id.card_info_collect);
        titleView = contentView.findViewById(R.id.tv_popw_title);
        hintView = contentView.findViewById(R.id.tv_popw_hint);

        close.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Close does not call the listener, so callers only hear about the collect action.
                dismiss();
            }
        });

        collectButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener != null) {
                    listener.onInt(1);
                }
                dismiss();
            }
        });

        setContentView(contentView);
        setClippingEnabled( false );
        setFocusable( true );
        setAnimationStyle( R.style.popupCenterAnimation );
        setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
    }

    public void setListener(IntCallback listener) {
        this.listener = listener;
    }

}
