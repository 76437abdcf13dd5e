// Stand-in for Umeng share's ShareAction (not served): open() shows the platforms in a dialog; share() hands the content to Android's share chooser.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Lists the platforms in a plain AlertDialog of their show words, where Umeng shows its own
     * share board; picking a row only calls the board listener.
     */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].toSnsPlatform().mShowWord;
        }
        new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (boardListener != null) {
                    boardListener.onclick(displayList[which].toSnsPlatform(), displayList[which]);
                }
            }
        }).show();
    }

    /**
     * The content goes to Android's chooser, not to the chosen platform's app. onResult fires as
     * soon as the chooser starts, where Umeng waits for the share to finish, and onCancel is never
     * called here.
     */
    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        try {
            Intent send = new Intent(Intent.ACTION_SEND);
            if (media instanceof UMImage) {
                File dir = new File(activity.getCacheDir(), "share");
                dir.mkdirs();
                File file = new File(dir, System.currentTimeMillis() + ".png");
                try (OutputStream out = new FileOutputStream(file)) {
                    ((UMImage) media).asBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                send.setType("image/png");
                send.putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file));
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else if (media instanceof UMWeb) {
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_SUBJECT, media.getTitle());
                StringBuilder text = new StringBuilder();
                for (String part : new String[]{media.getTitle(), media.getDescription(), ((UMWeb) media).toUrl()}) {
                    if (!TextUtils.isEmpty(part)) {
                        text.append(text.length() > 0 ? "\n" : "").append(part);
                    }
                }
                send.putExtra(Intent.EXTRA_TEXT, text.toString());
            } else {
                throw new IllegalStateException("nothing to share");
            }
            activity.startActivity(Intent.createChooser(send, platform == null ? null : platform.toSnsPlatform().mShowWord));
            if (listener != null) {
                listener.onResult(platform);
            }
        } catch (IOException | RuntimeException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
        }
    }
}
