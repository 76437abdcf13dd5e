/*
 * Shows a single wheel over a string array in a bottom popup and reports the confirmed entry
 * together with its index. Construction builds the views, selects the default item and, unless
 * dimming is turned off, dims the host Activity window straight away. A change listener keeps
 * selectedItem in step with the wheel, and the finish button packs it with the current index into
 * a DialogBean. dismiss restores the window and fires onCancel on every dismissal, including the
 * one the finish button triggers before it calls onConfirm.
 */
package com.zalsavio.common.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalsavio.common.R;
import com.zalsavio.common.bean.DialogBean;
import com.zalsavio.common.view.wheelview.OnWheelChangedListener;
import com.zalsavio.common.view.wheelview.WheelView;
import com.zalsavio.common.view.wheelview.adapters.ArrayWheelAdapter;

public class OptionPickerDialog extends PopupWindow {

    private WheelView wheelView;
    private TextView closeButton, finishButton;
    private Context context;
    private String[] items;
    /**
     * Mirrors the entry at the wheel's current index; it is seeded in init so that confirming
     * without scrolling still reports the default.
     */
    private String selectedItem = "";
    private View contentView;
    public WheelSelectListener listener ;
    /**
     * When false, dimBackground and restoreBackground do nothing, so these methods never cast
     * context.
     */
    private boolean dimEnabled = true;

    /**
     * Dims the host window by default.
     */
    public OptionPickerDialog(Context context, String[] items, int dfltPosition) {
        this(context, items, dfltPosition, true);
    }

    public OptionPickerDialog(Context context, String[] items, int dfltPosition, boolean enableDim) {
        super(context);
        this.context = context;
        this.items = items;
        this.dimEnabled = enableDim;
        init(context, dfltPosition);
    }

    private void init(Context context, int dfltPosition) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.custom_popw_wheel_select, null);
        closeButton = contentView.findViewById(R.id.close);
        finishButton = contentView.findViewById(R.id.finish);
        wheelView = contentView.findViewById(R.id.wheel_time);

        wheelView.setViewAdapter(new ArrayWheelAdapter<String>(context, items));
        wheelView.setCurrentItem(0);
        // -1 means no default and selects index 0; any other value must be a valid index into
        // items, and items must be non-empty, or the array access throws.
        if (dfltPosition != -1) {
            wheelView.setCurrentItem(dfltPosition);
            selectedItem = items[dfltPosition];
        } else {
            wheelView.setCurrentItem(0);
            selectedItem = items[0];
        }
        wheelView.setVisibleItems(7);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restoreBackground();
                dismissIfShowing();
            }
        });
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restoreBackground();
                // dismissIfShowing runs dismiss, which calls onCancel, so the listener of a shown
                // popup gets onCancel before onConfirm.
                dismissIfShowing();
                if (listener != null) {
                	DialogBean dialogBean = new DialogBean();
                	dialogBean.setValue(selectedItem);
                	// Value and position both come from the wheel's current index, the value
                	// through the change listener.
                	dialogBean.setPostion(wheelView.getCurrentItem());
                    listener.onConfirm(dialogBean);
                }
            }
        });

        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Keeps selectedItem in step with scrolling; moving to index 3 stores items[3].
                selectedItem = items[wheelView.getCurrentItem()];
            }
        });
        setContentView(contentView);
        setClippingEnabled(false);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popupAnimation);
        // Translucent backdrop behind the content.
        setBackgroundDrawable(new ColorDrawable(0x88000000));
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Marks each touch that reaches the root view as handled.
                return true;
            }
        });
        // Runs in the constructor, so the host dims before show is called.
        dimBackground();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismissal, including those PopupWindow starts itself.
        restoreBackground();
        // onCancel fires for close, finish and any other dismissal alike.
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void dismissIfShowing(){
        if(isShowing()){
            dismiss();
        }
    }

    protected void restoreBackground() {
    	if(this.dimEnabled) {
            // Requires context to be an Activity; otherwise the cast throws.
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = 1.0f;
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    protected void dimBackground() {
    	if(this.dimEnabled) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            // 0.4 leaves the host window 40 percent opaque until restoreBackground sets 1.0.
            params.alpha = 0.4f;
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public void setListener(WheelSelectListener listener) {
        this.listener = listener;
    }

    public interface WheelSelectListener {
        void onConfirm(DialogBean bean);
        void onCancel();
    }
}
