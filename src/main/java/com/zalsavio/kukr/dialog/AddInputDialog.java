/*
 * Shows a centred popup, 80% of the screen wide, with a title, a text field and cancel/OK buttons,
 * and hands the typed text to a DialogCallback wrapped in a DialogBean. The constructor inflates
 * the layout, wires both buttons and configures the window, and the caller then sets the listener
 * and shows the popup. The listener can be set at any time before OK is tapped, because the click
 * handler reads the field only when it runs.
 */
package com.zalsavio.kukr.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsavio.common.bean.DialogBean;
import com.zalsavio.common.callback.DialogCallback;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.BasePopupWindow;
import com.zalsavio.kukr.R;

public class AddInputDialog extends BasePopupWindow {
    /**
     * Read at tap time. When it is null, OK only closes the popup and no input check runs.
     */
    public DialogCallback listener;

    private View contentView;

    public AddInputDialog(Context context, View anchor) {
        this(context, anchor, null);
    }

    public AddInputDialog(Context context, View anchor, String title) {
        // The width is the screen width times 0.8, truncated by the int cast: a 1080 px screen
        // gives 864, and a 1079 px screen gives 863.2 and so 863.
        super(anchor, (int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.custom_dialog_add, null);

        final TextView tvOk = contentView.findViewById(R.id.ok);
        TextView tvCancel = contentView.findViewById(R.id.cancel);
        final EditText contentEdit = contentView.findViewById(R.id.et_content);

        TextView tvTitle = contentView.findViewById(R.id.popw_common_title);

        // A null title leaves whatever text the layout defines.
        if (title != null) {
            tvTitle.setText(title);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the input is checked, so an empty field still closes it.
                // The toast then shows over the screen underneath and no callback fires.
                dismiss();
                if (listener != null) {
                    if (StringUtil.isNullOrEmpty(CommonUtils.getString(contentEdit))) {
                        ToastUtil.show("请输入关键字");
                        return;
                    }
                    DialogBean dialogBean = new DialogBean();
                    // The text is read from the field a second time here rather than kept from the
                    // check above.
                    dialogBean.setValue(CommonUtils.getString(contentEdit));
                    listener.onDialog(dialogBean);
                }
            }
        });

        setContentView(contentView);

        // Clipping is off so the window may extend past the screen bounds. The transparent
        // background set below keeps the layout's own drawing as the visible frame.
        setClippingEnabled(false);
        setFocusable(true);
        setAnimationStyle(R.style.popupCenterAnimation);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    public void setListener(DialogCallback listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
