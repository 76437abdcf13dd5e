/*
 * Shows a full-width popup 200 dp tall with two switches and cancel/OK buttons, and returns the
 * switch states as ints through OnSelectListener. The constructor seeds both fields from the
 * caller's values and draws the switches from them. Each tap flips a field and redraws its switch,
 * so the fields hold the state. OK reports both fields and cancel reports nothing, and in both
 * cases the listener runs before the popup closes.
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
import com.zalsavio.common.view.SwitchImage;
import com.zalsavio.kukr.R;

public class OpportunitySelectDialog extends BasePopupWindow {
    private OnSelectListener listener;

    private View contentView;

    /**
     * Any non-zero value counts as on. After a switch has been tapped, its field holds only 0 or
     * 1.
     */
    private int firstSwitchOn = 0, secondSwitchOn = 0;

    public OpportunitySelectDialog(Context context, View anchor, int first, int second) {
        // The height is the 200 dp value converted to pixels.
        super(anchor, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(200.0F));

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.custom_popw_opportunity_select, null);

        this.firstSwitchOn = first;
        this.secondSwitchOn = second;

        TextView tvOk = contentView.findViewById(R.id.tv_ok);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        final SwitchImage sbFirst = contentView.findViewById(R.id.sb_system_2);
        final SwitchImage sbSecond = contentView.findViewById(R.id.sb_system_3);

        // A seed of 2 shows the switch as on, and the first tap then sets the field to 0, not 1.
        sbFirst.setSwitchState(firstSwitchOn != 0);
        sbSecond.setSwitchState(secondSwitchOn != 0);

        sbFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is flipped first and the switch is redrawn from it, so the switch
                // always mirrors the field.
                firstSwitchOn = firstSwitchOn == 0 ? 1 : 0;
                sbFirst.setSwitchState(firstSwitchOn != 0);
            }
        });

        sbSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondSwitchOn = secondSwitchOn == 0 ? 1 : 0;
                sbSecond.setSwitchState((secondSwitchOn != 0));
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The ints passed are the current field values, so a seed such as 2 that was
                    // never tapped is reported unchanged as 2.
                    listener.onConfirm(firstSwitchOn, secondSwitchOn);
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not reset the fields. The popup closes and the fields are not
                // exposed, so toggles made before cancel reach no one.
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

        setContentView(contentView);
        setClippingEnabled(false);
        setFocusable(true);
        setAnimationStyle(R.style.popupAnimation);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * onConfirm gets the two states in switch order, and onCancel carries none.
     */
    public interface OnSelectListener {
        void onConfirm(int firstSwitchBtnOn, int secondSwitchBtnOn);

        void onCancel();
    }
}
