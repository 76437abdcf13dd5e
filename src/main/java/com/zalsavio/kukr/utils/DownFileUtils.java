/*
 * Downloads an image from a URL into the app's picture folder and tells the user the outcome.
 * imageDow makes sure the folder exists, names the file by the current time in milliseconds plus
 * ".png", and passes both to DownloadUtil with a callback. The callback shows a loading dialog on
 * start and dismisses it with a toast on success or failure. On success it also asks MediaScanner
 * to index the saved file so the gallery can list it.
 */
package com.zalsavio.kukr.utils;

import android.content.Context;

import com.zalsavio.common.dialog.DialogManager;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.download.DownloadUtil;

import java.io.File;

public class DownFileUtils {

    public static void imageDow(final Context context, String path) {

        // A null path returns before any folder or dialog is created.
        if (path == null) {
            ToastUtil.show("下载失败");
            return;
        }
        // Constant.picturePath serves both as the download directory here and, in onSuccess, to
        // rebuild the saved file's path.
        final String file_path = Constant.picturePath;
        File file1 = new File(file_path);
        if (!file1.exists()) {
            file1.mkdirs();
        }
        final DialogManager dialogManager = new DialogManager();
        try {
            // Declared final so the anonymous callback can read it when it rebuilds the path for
            // the media scan.
            final String fileName = System.currentTimeMillis() + ".png";
            DownloadUtil.getInstance(context)
                .download(path, file_path, fileName, new DownloadUtil.DownloadCallback() {
                    @Override
                    public void onStart() {
                        if (dialogManager != null) {
                            dialogManager.showLoadingDialog(context);
                        }
                    }

                    @Override
                    public void onLoading(int Progress, int fileSize) {

                    }

                    @Override
                    public void onSuccess(File file) {

                        // The success toast is shown before the dialog is dismissed and before
                        // scanning, so a scan error cannot suppress it.
                        ToastUtil.show(context.getResources().getString(R.string.save_image_success));
                        if (dialogManager != null) {
                            dialogManager.dismissDialog();
                        }
                        try {
                            MediaScanner mMediaScanner = new MediaScanner(context);
                            // The scanned path is rebuilt from picturePath and fileName rather
                            // than taken from the file argument; scan errors are only logged.
                            mMediaScanner.scanFiles(new String[]{Constant.picturePath + "/" + fileName});
                        } catch (Exception e) {
                            LogUtil.e("刷新图库错误");
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ToastUtil.show("保存失败");
                        if (dialogManager != null) {
                            dialogManager.dismissDialog();
                        }
                        LogUtil.e("下载失败 " + e.getMessage());
                    }
                });

        } catch (Exception e) {
            // This catch sees only exceptions thrown while starting the download; failures after
            // that arrive through onFailure.
            if (dialogManager != null) {
                dialogManager.dismissDialog();
            }
            LogUtil.e("catch下载失败");
        }

    }
}
