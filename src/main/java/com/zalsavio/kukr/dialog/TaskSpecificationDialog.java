/*
 * Shows a centred popup, 80% of the screen wide, with a task description, a close icon and a start
 * button, and reports the start tap through OnStartListener. The close icon only dismisses, while
 * start dismisses first and then calls onStart if a listener is set.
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

public class TaskSpecificationDialog extends BasePopupWindow {
    /**
     * Public as well as settable through setListener. If it is null, start has the same effect as
     * close.
     */
    public OnStartListener listener;

    private View contentView;

    /**
     * description has no null check, unlike the optional texts in the other dialogs, and always
     * replaces the layout's text.
     */
    public TaskSpecificationDialog(Context context, View anchor, String description) {
        super(anchor, (int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.custom_popw_task_specification, null);

        ImageView close = contentView.findViewById(R.id.close);
        TextView tvOk = contentView.findViewById(R.id.start_task);
        TextView goodDesc = contentView.findViewById(R.id.popw_task_description);


        goodDesc.setText(description);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is already closed when onStart runs.
                dismiss();
                if (listener != null) {
                    listener.onStart();
                }
            }
        });

        setContentView(contentView);

        // The window is set up like the other centred dialogs: no clipping, focusable, the centre
        // animation and a transparent background.
        setClippingEnabled(false);
        setFocusable(true);
        setAnimationStyle(R.style.popupCenterAnimation);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    public void setListener(OnStartListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The single callback, for the start button; the close icon has none.
     */
    public interface OnStartListener {
        void onStart();
    }
}
