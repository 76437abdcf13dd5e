/*
 * Builds a shareable business-card view from a BusinessCardBean and a background image URL, then
 * saves that view as a PNG or shares it to WeChat through UMeng. initView reads both values from
 * the arguments and starts a Glide bitmap load. The card text and the QR image are filled in only
 * inside the success or failure callback, so until the load ends the views keep their layout
 * defaults. saveImage, shareToWeChat and shareToWeChatCircle each render the shareImage layout to
 * a bitmap at call time, so they capture whatever the views show at that moment and need the views
 * bound.
 */
package com.zalsavio.kukr.ui.business.fragment;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.FileUtils;
import com.zalsavio.common.utils.ImageUtils;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.fragment.BaseFragment;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.utils.MediaScanner;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class BusinessCardShare1Fragment extends BaseFragment {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.iv_share_qr)
    ImageView ivShareQr;
    @BindView(R.id.share_image)
    RelativeLayout shareImage;
    /**
     * Set in initView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;
    /**
     * Reports each share result, error or cancel with a toast; onStart does nothing.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtil.e("分享 " + share_media.toSnsPlatform());
            ToastUtil.show("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.show("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.show("分享取消了");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    private BusinessCardBean businessCard;
    private String imageUrl;

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // Read back from the arguments, which the two-argument constructor fills.
            businessCard = (BusinessCardBean) getArguments().getSerializable("businessCard");
            imageUrl = getArguments().getString("imageUrl");
        }
        // Built with the no-arg constructor and no arguments, businessCard is null: nothing is
        // loaded and the views keep their layout defaults.
        if (businessCard != null) {
            Glide.with(context)
                    .asBitmap().load(imageUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        // image failed to load: fall back to the default background
                        @Override
                        public void onLoadFailed(@Nullable Drawable placeholder) {
                            // On failure the default background is shown, and the card text is
                            // still filled in the same way as on success.
                            super.onLoadFailed(placeholder);
                            ivImage.setImageResource(R.mipmap.img_businesscard_qr_bg);
                            tvName.setText(businessCard.getName());
                            tvTitle.setText(businessCard.getTitle());
                            // Only the company name goes through stringNullToEmpty; the other
                            // fields are set exactly as returned.
                            tvCompanyName.setText(CommonUtils.stringNullToEmpty(businessCard.getCompanyName()));
                            tvIndustry.setText(businessCard.getIndustry());
                            CommonUtils.loadImage(businessCard.getQrCodeUrl(), ivShareQr);
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The text fields are set the same way in both callbacks, so a change
                            // to one callback has to be repeated in the other.
                            ivImage.setImageBitmap(resource);
                            tvName.setText(businessCard.getName());
                            tvTitle.setText(businessCard.getTitle());
                            tvCompanyName.setText(CommonUtils.stringNullToEmpty(businessCard.getCompanyName()));
                            tvIndustry.setText(businessCard.getIndustry());
                            CommonUtils.loadImage(businessCard.getQrCodeUrl(), ivShareQr);
                        }
                    });
        }
    }

    /**
     * Both values are also put into the fragment arguments, so a recreated fragment gets them back.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public BusinessCardShare1Fragment(BusinessCardBean businessCard,String imageUrl) {
        this.businessCard = businessCard;
        this.imageUrl = imageUrl;
        Bundle args = new Bundle();
        args.putSerializable("businessCard", businessCard);
        args.putString("imageUrl", imageUrl);
        setArguments(args);
    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public BusinessCardShare1Fragment() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


    public void saveImage() {
        new com.tbruyelle.rxpermissions2.RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // RxPermissions emits true only when both storage permissions are granted.
                        if (granted) {
                            try {
                                // The name is the current time in milliseconds plus .png, so two
                                // saves in the same millisecond get the same name.
                                String fileName = System.currentTimeMillis() + ".png";
                                FileUtils.saveBitmap(fileName, ImageUtils.view2Bitmap(shareImage),context);
                                ToastUtil.show(context.getResources().getString(R.string.save_image_success));
                                // The scan path is built from Constant.picturePath and the same
                                // file name, so it points at the saved file only if saveBitmap
                                // writes into that directory.
                                new MediaScanner(context).scanFiles(new String[]{Constant.picturePath + "/" + fileName});
                            } catch (Exception e) {
                                // Any exception from rendering, saving or scanning ends here. If
                                // the scan throws, the success toast has already been shown.
                                ToastUtil.show("保存失败");
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtil.show("没有读写SD卡权限！");
                        }
                    }
                });
    }


    public void shareToWeChat() {
        try {
            // Errors are only printed, so a share that fails here shows the user nothing.
            UMImage image = new UMImage(context, ImageUtils.view2Bitmap(shareImage));
            // The thumbnail is the same full card image.
            image.setThumb(image);
            new ShareAction(getActivity())
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Identical to shareToWeChat except that the platform is WEIXIN_CIRCLE.
     */
    public void shareToWeChatCircle() {
        try {
            UMImage image = new UMImage(context, ImageUtils.view2Bitmap(shareImage));
            image.setThumb(image);
            new ShareAction(getActivity())
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        } catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public
    void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields that saveImage and the share methods read.
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_business_card_share_1;
    }
}
