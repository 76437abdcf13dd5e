/*
 * Offers two payment choices in a bottom popup and forwards the tapped one to a PayTypeListener.
 * The constructor inflates the layout, wires the three rows and dims the host Activity window
 * before show is called. dismiss puts the window alpha back to 1, so every way of closing undoes
 * the dimming.
 */
package com.zalsavio.common.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalsavio.common.R;
import com.zalsavio.common.bean.DialogBean;

public class PayPopupWindow extends PopupWindow {

	private LinearLayout alipayLayout, weixinLayout,closeLayout;
	private View contentView;
	/**
	 * Must be set before a payment row is tapped; while it is null, those taps do nothing and the
	 * popup stays open.
	 */
	public PayTypeListener listener;

	private Context context;

	@Override
	public void dismiss() {
		super.dismiss();
		restoreWindowAlpha();
		
	}

	/**
	 * context must be an Activity, because both window helpers cast it.
	 */
	public PayPopupWindow(Context context,DialogBean dialogBean) {
		super(context);
		this.context=context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.custom_popw_select_pay, null);
		closeLayout = contentView.findViewById(R.id.close);
		alipayLayout = contentView.findViewById(R.id.ll_alipay);
		weixinLayout = contentView.findViewById(R.id.ll_weixin);
		alipayLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener!= null){
					listener.onAlipaySelected();
					// Dismissal follows the callback, so the listener runs while the popup is
					// still showing.
					dismiss();
				}
			}
		});
		weixinLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener!= null){
					listener.onWeixinSelected();
					dismiss();
				}

			}
		});

		closeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes without notifying the listener; the dismiss override still restores the
				// window.
				dismiss();
			}
		});
		//Set content view
		setContentView(contentView);
		setClippingEnabled(false);
		
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// Get focus
		setFocusable(true);
		// The style for window show
		setAnimationStyle(R.style.popupAnimation);
		// Transparent, so only the layout's own drawing shows.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		contentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Marks each touch that reaches the root view as handled.
				return true;
			}
		});
		dimBackground();
	}

	private void restoreWindowAlpha() {
		WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
		params.alpha = 1.0f;
		((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		((Activity) context).getWindow().setAttributes(params);
	}

	private void dimBackground() {
		WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
		// 0.4 leaves the host window 40 percent opaque until dismiss restores 1.0.
		params.alpha = 0.4f;
		((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		((Activity) context).getWindow().setAttributes(params);
	}
	
	public void setListener(PayTypeListener listener) {
		this.listener = listener;
	}

	public interface PayTypeListener {
		void onAlipaySelected();
		void onWeixinSelected();
	}
}
