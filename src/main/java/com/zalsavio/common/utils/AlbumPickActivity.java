/*
 * Launched for a result, it opens the gallery picker itself, turns the returned Uri into a file
 * path with FileUtils.getPath, and finishes with that path as the only list element.
 */
package com.zalsavio.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Invisible step between ChoosePhotoManager and the system gallery: returns the picked image as a
 * file path in the "select_result" list.
 */
public class AlbumPickActivity extends Activity {

    private static final String SELECT_RESULT = "select_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start: after recreation the pick already in progress delivers its
        // result, so it is not launched twice.
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
            } catch (ActivityNotFoundException e) {
                ToastUtil.show("没有可用的相册");
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = resultCode == RESULT_OK && data != null ? FileUtils.getPath(this, data.getData()) : null;
        // A cancelled pick or an unreadable Uri sets no result, so the caller gets
        // RESULT_CANCELED.
        if (path != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(path);
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(SELECT_RESULT, list));
        }
        finish();
    }
}
