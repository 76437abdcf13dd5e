/*
 * Shows a centred confirm popup, 80% of the screen wide, with a title, a hint and cancel/OK
 * buttons, and reports only the OK choice through OnOkListener. A null title or hint keeps the
 * layout's text. Cancel just dismisses, while OK dismisses and then calls onOk if a listener is
 * set.
 */
package com.zalsavio.kukr.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.view.BasePopupWindow;
import com.zalsavio.kukr.R;

public class CommonConfirmDialog extends BasePopupWindow {
    public OnOkListener listener;

    private View contentView;

    public CommonConfirmDialog(Context context, View anchor) {
        this(context, anchor, null, null);
    }

    /**
     * Unlike CommonCloseDialog, there is no parameter for the OK label, so that text always comes
     * from the layout.
     */
    public CommonConfirmDialog(Context context, View anchor, String title, String hint) {
        super(anchor, (int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.custom_popw_common_dialog_2, null);

        TextView tvOk = contentView.findViewById(R.id.ok);
        TextView tvCancel = contentView.findViewById(R.id.cancel);
        TextView tvHint = contentView.findViewById(R.id.popw_common_hint);
        TextView tvTitle = contentView.findViewById(R.id.popw_common_title);

        if (title != null) {
            tvTitle.setText(title);
        }
        if (hint != null) {
            tvHint.setText(hint);
        }

        // Cancel sends the listener no signal, so a caller learns only whether onOk was called.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the callback, so onOk runs with it already gone.
                dismiss();
                if (listener != null) {
                    listener.onOk();
                }
            }
        });

        setContentView(contentView);

        // Focusable lets the popup take input focus, and the transparent background keeps the
        // layout's own frame as the visible edge.
        setClippingEnabled(false);
        setFocusable(true);
        setAnimationStyle(R.style.popupCenterAnimation);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    public void setListener(OnOkListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Declared inside this class, so it is a separate type from CommonCloseDialog.OnOkListener
     * even though both declare a single onOk().
     */
    public interface OnOkListener {
        void onOk();
    }
}
