/*
 * Shows a bottom popup with take-photo, pick-photo and cancel buttons, passes the choice to a
 * PhotoPickListener and then closes. Unlike the other pickers it never changes the host window's
 * alpha, so it needs no Activity cast.
 */
package com.zalsavio.common.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalsavio.common.R;

public class PicturePickerPopup extends PopupWindow {
	private TextView takePhotoButton, pickPhotoButton, cancelButton;
	private View contentView;
	/**
	 * Optional; when it is null, the photo buttons only close the popup.
	 */
	public PhotoPickListener listener ;
	
	@Override
	public void dismiss() {
		// Only delegates, since this popup has no window state to restore.
		super.dismiss();
	}

	public PicturePickerPopup(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.custom_popw_picture, null);
		takePhotoButton = contentView.findViewById(R.id.btn_take_photo);
		pickPhotoButton = contentView.findViewById(R.id.btn_pick_photo);
		cancelButton = contentView.findViewById(R.id.btn_cancel);
		//取消按钮
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
		//从相册中选取
		pickPhotoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener!=null){
					// Called before dismiss, so the popup is still showing during the callback.
					listener.onPick();
				}
				dismiss();
			}
		});
		//拍照
		takePhotoButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(listener!=null){
					listener.onTake();
				}
				dismiss();
			}
		});

		setContentView(contentView);
		setClippingEnabled(false);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.popupAnimation);
		// Transparent, so only the layout's own drawing shows around the buttons.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public void setListener(PhotoPickListener listener) {
		this.listener = listener;
	}

	public interface PhotoPickListener {
		public void onTake();
		public void onPick();
	}
}
