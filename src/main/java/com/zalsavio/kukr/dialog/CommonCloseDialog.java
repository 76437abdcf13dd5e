/*
 * Shows a centred popup, 80% of the screen wide, with a title, a hint line, a close icon and a
 * single OK button, and reports OK through OnOkListener. Any of the three strings may be null, in
 * which case the layout's own text stays; the two-argument constructor passes null for all of
 * them. The close icon dismisses without telling the listener, while OK dismisses first and then
 * calls onOk.
 */
package com.zalsavio.kukr.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.view.BasePopupWindow;
import com.zalsavio.kukr.R;

public class CommonCloseDialog extends BasePopupWindow {
    /**
     * Public, and also settable through setListener. If it is null, OK behaves just like the close
     * icon.
     */
    public OnOkListener listener;

    private View contentView;

    public CommonCloseDialog(Context context, View anchor) {
        this(context, anchor, null, null, null);
    }

    public CommonCloseDialog(Context context, View anchor, String title, String hint, String ok) {
        super(anchor, (int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.custom_popw_common_dialog_1, null);

        ImageView close = contentView.findViewById(R.id.close);
        TextView tvOk = contentView.findViewById(R.id.ok);
        TextView tvHint = contentView.findViewById(R.id.popw_common_hint);
        TextView tvTitle = contentView.findViewById(R.id.popw_common_title);

        if (title != null) {
            tvTitle.setText(title);
        }
        if (hint != null) {
            tvHint.setText(hint);
        }
        if (ok != null) {
            tvOk.setText(ok);
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before onOk, so by the time the listener runs this popup is
                // already closed.
                dismiss();
                if (listener != null) {
                    listener.onOk();
                }
            }
        });

        setContentView(contentView);

        // The window is set up like the other centred popups: no clipping, focusable so it takes
        // input focus, the centre animation, and a transparent background.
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
     * Declared inside this class, so it is a separate type from CommonConfirmDialog.OnOkListener
     * even though both declare a single onOk().
     */
    public interface OnOkListener {
        void onOk();
    }
}
