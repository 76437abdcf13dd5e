/*
 * Shows PicturePickerPopup at the bottom of the anchor's window and turns its two choices into
 * activity starts from the host. The host receives every result in its own onActivityResult and
 * handles the request codes there.
 */
package com.zalsavio.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import com.zalsavio.common.picker.PicturePickerPopup;

import java.io.File;

/**
 * Camera or album for one picture. The host gets onActivityResult 102 after the camera wrote to
 * the given Uri, or 101 with the picked file path in the "select_result" list.
 */
public class ChoosePhotoManager {

    private final Activity activity;
    private final Uri cameraUri;
    private final View anchor;

    public ChoosePhotoManager(Activity activity, Uri cameraUri, View anchor) {
        this.activity = activity;
        this.cameraUri = cameraUri;
        this.anchor = anchor;
    }

    public void popwCamera() {
        PicturePickerPopup popup = new PicturePickerPopup(activity);
        popup.setListener(new PicturePickerPopup.PhotoPickListener() {
            @Override
            public void onTake() {
                // Creates Constant.picturePath before the camera is launched; an existing folder
                // is fine, because mkdirs then just returns false.
                new File(Constant.picturePath).mkdirs();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                // Lets the camera app read and write a content Uri, such as one from a
                // FileProvider.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                try {
                    activity.startActivityForResult(intent, 102);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.show("没有可用的相机");
                }
            }

            @Override
            public void onPick() {
                activity.startActivityForResult(new Intent(activity, AlbumPickActivity.class), 101);
            }
        });
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
