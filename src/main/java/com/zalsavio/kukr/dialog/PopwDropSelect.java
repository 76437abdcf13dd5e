/*
 * Shows a full-width drop-down popup over a translucent black backdrop, in which the user picks
 * one of two fixed labels and confirms with a submit button. The constructor value preselects a
 * label, 0 for the first and 1 for the second, and also seeds selectedValue. Tapping a label
 * overwrites selectedValue with its position. Submit passes selectedValue to onSelect and then
 * dismisses, and the overridden dismiss fires onCancel afterwards, so the listener receives
 * onSelect first.
 */
package com.zalsavio.kukr.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalsavio.common.bean.FlowLayoutBean;
import com.zalsavio.common.view.BasePopupWindow;
import com.zalsavio.common.view.FlowLayout;
import com.zalsavio.kukr.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PopwDropSelect extends BasePopupWindow {
    private View contentView;

    public PopwDropSelect.OnDropSelectListener listener;

    /**
     * Holds what submit reports; if the user never taps a label it keeps the constructor value,
     * which may be -1 or any other int passed in.
     */
    private int selectedValue = 0;

    // Every dismiss, including after a submit, notifies onCancel
    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onCancel();
        }

    }

    public PopwDropSelect(Context context, android.view.View view, int value) {

        super(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.custom_popw_drop_select, null);

        FlowLayout flowLayout2 = contentView.findViewById(R.id.flowlayout2);
        TextView tv_submit = contentView.findViewById(R.id.submit);

        selectedValue = value;

        List<String> defaultValue = new ArrayList<>();
        // One id per label, in the same order as the labels added below.
        List<Integer> defaultValueId = Arrays.asList(0, 1);

        String defaultSelectString = "";

        defaultValue.add("未实名认证");
        defaultValue.add("实名认证");

        // -1 means nothing is preselected
        if (value != -1 ) {
          // Values other than 0 and 1 leave the selection string empty, which setupFlowLayout
          // treats as no preselection.
          if (value == 0 ) {
              defaultSelectString = defaultValue.get(0);
          } else if (value == 1 ) {
              defaultSelectString = defaultValue.get(1);
          }
        }

        setupFlowLayout(flowLayout2, defaultValue, defaultSelectString, defaultValueId);

        flowLayout2.setOnFlowLayoutListener(new FlowLayout.OnFlowLayoutListener() {
            @Override
            public void onSelect(String value, int position) {
                selectedValue = position;
            }
        });

        tv_submit.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener != null) {
                    listener.onSelect(selectedValue);
                }
                dismiss();
            }
        });

        setContentView(contentView);
        setClippingEnabled( false );
        setWidth( WindowManager.LayoutParams.MATCH_PARENT );
        setHeight( WindowManager.LayoutParams.WRAP_CONTENT );
        setFocusable( true );
        setAnimationStyle( R.style.popupDropAnimation );
        // 0x88000000 is black at alpha 0x88 out of 0xFF, about 53 percent opacity, dimming what
        // lies behind.
        setBackgroundDrawable( new ColorDrawable( 0x88000000 ) );
        contentView.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(android.view.View v, MotionEvent event) {
                // Returning true marks every touch on the content view as handled, so touches on
                // its empty areas stop there.
                return true;
            }
        });
    }

    /**
     * Wraps the labels and their ids in a FlowLayoutBean. It adds the preselected label as a
     * one-element set only when selectString is non-empty. It then applies sizes, colours and
     * drawables, and hands the bean over last with setTabItemTitles.
     */
    private void setupFlowLayout(FlowLayout flow, List<String> values, String selectString, List<Integer> valuesId) {
        FlowLayoutBean flowLayoutBean = new FlowLayoutBean();
        flowLayoutBean.setDefaultValue(values);
        flowLayoutBean.setDefaultValueId(valuesId);
        if (selectString != null && !selectString.equals("") ) {
            Set<String> selectSet = new HashSet<String>();
            selectSet.add(selectString);
            flowLayoutBean.setSelect(selectSet);
        }

        flow.setNormalTextSize(12);
        flow.setRightMargin(10);
        flow.setSelect(false);
        flow.setUncheck(true);
        flow.setOne(true);
        flow.setStatusId(true);

        flow.setNormalStyle(R.drawable.tv_bg_gary);
        flow.setHighlightStyle(R.drawable.tv_bg_red);

        flow.setNormalText(0xFF333333);
        flow.setHighlightText(Color.WHITE);

        flow.setTabItemTitles(flowLayoutBean);
    }

    public void setListener(PopwDropSelect.OnDropSelectListener listener) {
        this.listener = listener;
    }

    public interface OnDropSelectListener {
        void onSelect(int selected);
        void onCancel();
    }
}
