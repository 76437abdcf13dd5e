/*
 * Shows a full-width bottom popup with delete, cancel and, optionally, share buttons, and reports
 * which one was tapped through a ResultCallback set with setListener. The type argument sets both
 * the height and whether the share row is visible. Type 1, the two-argument default, gives a 120dp
 * popup, and any other type gives 180dp. Only type 0 unhides the share layout. Each button
 * notifies the listener, if one is set, and then dismisses, so the popup never stays open after a
 * tap.
 */
package com.zalsavio.kukr.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsavio.common.callback.ResultCallback;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.view.BasePopupWindow;
import com.zalsavio.kukr.R;

public class PopwBusinessCardDelete extends BasePopupWindow {

    private View contentView;

    private ResultCallback listener;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public PopwBusinessCardDelete(Context context, android.view.View view) {
        // Defaults to type 1, the short layout without the share row.
        this(context, view, 1);
    }

    public PopwBusinessCardDelete(Context context, android.view.View view, int type) {
        // The height is resolved before inflation; for example type 0 yields dp2px(180), which
        // leaves room for the share row made visible below.
        super(view, WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(type == 1 ? 120 : 180));

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.custom_popw_business_card_delete, null);

        TextView btn_delete = contentView.findViewById(R.id.btn_delete);
        TextView btn_cancel = contentView.findViewById(R.id.btn_cancel);

        TextView btn_share = contentView.findViewById(R.id.btn_share);
        LinearLayout popLayoutShare = contentView.findViewById(R.id.pop_layout_share);
        if (type == 0) {
            popLayoutShare.setVisibility(android.view.View.VISIBLE);
        }

        btn_share.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener != null) {
                    // Share reports code 1, distinct from delete's 0, so one callback can tell the
                    // two actions apart.
                    listener.onResult(null, 1);
                }
                dismiss();
            }
        });

        btn_delete.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener != null) {
                    listener.onResult(null, 0);
                }
                dismiss();
            }
        });

        btn_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener != null) {
                    // Cancel goes through onCancel rather than a result code.
                    listener.onCancel();
                }
                dismiss();
            }
        });

        setContentView(contentView);
        setClippingEnabled( false );
        setFocusable( true );
        setAnimationStyle( R.style.popupAnimation );
        setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
