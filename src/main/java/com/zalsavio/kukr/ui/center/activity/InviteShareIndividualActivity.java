/*
 * Shows an invite QR code and lets the user save or share the llSaveView area as an image.
 * initView sets the QR bitmap and shows the rules link unless Constant.status_xm is set, and
 * onBaseClick routes each tap. Saving first asks for storage permissions through RxPermissions,
 * then writes a bitmap of llSaveView to a timestamp-named PNG and passes that path to
 * MediaScanner. Sharing renders the same view into a UMImage and opens a share board limited to
 * two platforms. The chosen platform starts a second ShareAction that reports back through
 * shareListener.
 */
package com.zalsavio.kukr.ui.center.activity;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.FileUtils;
import com.zalsavio.common.utils.ImageUtils;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.activity.H5Activity;
import com.zalsavio.kukr.utils.MediaScanner;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.IOException;

/**
 * 个人邀请分享
 */

public class InviteShareIndividualActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.ll_save_view)
    LinearLayout llSaveView;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_save)
    LinearLayout llSave;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_share_individual;
    }

    @Override
    protected void initView() {
        title.setText("邀请分享");
        // With status_xm true, the rules button is hidden, so the complete case in onBaseClick
        // cannot be reached by a tap.
        if (Constant.status_xm) {
            complete.setVisibility(View.GONE);

        } else {
            complete.setVisibility(View.VISIBLE);
            complete.setText("查看规则");
        }

        // When no bitmap comes back, ivQr keeps what the layout gave it, and saved or shared
        // images contain that instead.
        Bitmap qrBitmap = CommonUtils.getInviteUrlBitmap(150);
        if (qrBitmap != null) {
            ivQr.setImageBitmap(qrBitmap);
        }
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        llSave.setOnClickListener(this);
        llShare.setOnClickListener(this);
        complete.setOnClickListener(this);
    }

    @Override
    public void onBaseClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.complete:
                H5Activity.startWithUrl(context, "http://h5.app.example/inviteRole");
                break;
            case R.id.ll_save:
                requestSavePermission();
                break;
            case R.id.ll_share:
                shareInviteImage();
                break;
        }
    }

    private void shareInviteImage() {
        try {
            // The bitmap is taken at tap time, so it shows the view as currently drawn, including
            // the QR set in initView.
            final UMImage image = new UMImage(context, ImageUtils.view2Bitmap(llSaveView));
            // The full image also serves as its own thumbnail.
            image.setThumb(image);

            // The board lists only WEIXIN and WEIXIN_CIRCLE, and the click callback starts a
            // separate ShareAction for whichever one is picked; any other platform value does
            // nothing.
            new ShareAction(InviteShareIndividualActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setShareboardclickCallback(new ShareBoardlistener() {
                @Override
                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                    if (share_media == SHARE_MEDIA.WEIXIN) {
                        LogUtil.e("点击微信");
                        new ShareAction(InviteShareIndividualActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(shareListener).share();
                    } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                        new ShareAction(InviteShareIndividualActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).setCallback(shareListener).share();
                    }
                }
            }).open();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both platform branches share this listener: success, failure and cancel each show a toast,
     * and onStart does nothing.
     */
    UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.e("分享 " + platform.toSnsPlatform());
            ToastUtil.show("分享成功啦");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.show("分享失败啦");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.show("分享取消了");
        }
    };

    /**
     * 申请读写手机权限
     */
    private void requestSavePermission() {
        // Asks for write and read storage together. The callback gets one Boolean for the whole
        // request.
        new RxPermissions(InviteShareIndividualActivity.this).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isCan) throws Exception {
                // A denial shows a toast and saves nothing, with no further prompt from this code.
                if (isCan) {
                    saveImage();
                } else {
                    ToastUtil.show("没有读写SD卡权限！");
                }
            }
        });
    }

    /**
     * 将LinearLayout转为图片并保存
     */
    private void saveImage() {
        try {
            // The name is the current millisecond count followed by .png, so two saves get
            // different files unless they happen within the same millisecond.
            String fileName = System.currentTimeMillis() + ".png";
            FileUtils.saveBitmap(fileName, ImageUtils.view2Bitmap(llSaveView), context);
            //通知系统相册刷新
            new MediaScanner(context).scanFiles(new String[]{
                    Constant.picturePath + "/" + fileName});
            ToastUtil.show(context.getResources().getString(R.string.save_image_success));
        } catch (IOException e) {
            ToastUtil.show("保存失败");
            e.printStackTrace();
        }
    }

    /**
     * Callers open this screen through this helper, which passes no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, InviteShareIndividualActivity.class));
    }
}
