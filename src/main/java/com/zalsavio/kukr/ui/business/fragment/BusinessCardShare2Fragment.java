/*
 * Shows a shareable business card built from a serialized BusinessCardBean and an image URL, both
 * read back from the fragment arguments in initView. The QR code and background load
 * asynchronously, and the name, company and industry texts are filled only inside the Glide
 * callbacks, so they stay at layout defaults until the bitmap request succeeds or fails.
 * saveImage, shareToWeixin and shareToWeixinCircle each render the shareImage layout to a bitmap
 * at the moment they are called. They must run between initView, which binds the views, and
 * onDestroyView, which unbinds them; share outcomes are reported through shareListener toasts.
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
import com.zalsavio.kukr.utils.CommonMethod;
import com.zalsavio.kukr.utils.MediaScanner;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class BusinessCardShare2Fragment extends BaseFragment {
    Unbinder unbinder;
    private BusinessCardBean businessCard;

    /**
     * URL of the card background; when it fails to load, a bundled mipmap is shown instead.
     */
    private String imageUrl;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.iv_share_qr)
    ImageView ivShareQr;
    @BindView(R.id.share_image)
    RelativeLayout shareImage;

    @Override
    public void initView(View view) {
        // Binding has to come first, because the Glide callbacks below write straight into the
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // These keys must match the ones written by the two-argument constructor, or a
            // recreated fragment comes back with null data.
            businessCard = (BusinessCardBean) getArguments().getSerializable("businessCard");
            imageUrl = getArguments().getString("imageUrl");
        }
        // businessCard is null when the no-arg constructor was used without arguments. Nothing is
        // loaded then, and the views keep their layout defaults.
        if (businessCard != null) {
            CommonUtils.loadImage(businessCard.getQrCodeUrl(), ivShareQr);
            // The card texts are set in both callbacks, so they appear only once the background
            // request has finished either way.
            Glide.with(context).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // The fallback image is set, and the texts are then filled exactly as in
                    // onResourceReady, so a failed download still gives a complete card.
                    ivImage.setImageResource(R.mipmap.img_businesscard_qr_bg2);
                    tvName.setText(businessCard.getName());
                    tvCompanyName.setText(CommonUtils.stringNullToEmpty(businessCard.getCompanyName()));
                    // Industry and title are passed together with the " • " separator to
                    // CommonMethod.getStringAndString.
                    tvIndustry.setText(CommonMethod.getStringAndString(businessCard.getIndustry(), businessCard.getTitle(), " • "));
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The downloaded bitmap replaces the layout's default background.
                    ivImage.setImageBitmap(resource);
                    tvName.setText(businessCard.getName());
                    tvCompanyName.setText(CommonUtils.stringNullToEmpty(businessCard.getCompanyName()));
                    tvIndustry.setText(CommonMethod.getStringAndString(businessCard.getIndustry(), businessCard.getTitle(), " • "));
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain all six ids that the binding class looks up, or the binding
        // throws while the view is being bound.
        return R.layout.fragment_business_card_share_2;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Asks for both storage permissions together; RxPermissions emits true only when every
     * requested permission is granted, and otherwise a denial toast is shown.
     */
    public void saveImage() {
        new com.tbruyelle.rxpermissions2.RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    try {
                        // The name is the current time in milliseconds, for example
                        // 1234567890123.png, so two saves within the same millisecond would share
                        // a name.
                        String imgName = System.currentTimeMillis() + ".png";
                        FileUtils.saveBitmap(imgName, ImageUtils.view2Bitmap(shareImage), context);
                        ToastUtil.show(context.getResources().getString(R.string.save_image_success));
                        MediaScanner mediaScanner = new MediaScanner(context);
                        // saveBitmap receives only the file name, while the scan path joins
                        // Constant.picturePath with it; the two must point to the same folder for
                        // the picture to reach the gallery.
                        String[] filePath = {Constant.picturePath + "/" + imgName};
                        mediaScanner.scanFiles(filePath);
                    } catch (Exception e) {
                        ToastUtil.show("保存失败");
                        e.printStackTrace();
                    }
                } else {
                    // Oups permission denied
                    ToastUtil.show("没有读写SD卡权限！");
                }
            }
        });
    }

    /**
     * Captures shareImage as it is currently drawn and sends it to the WEIXIN platform, using the
     * image as its own thumbnail; exceptions are only logged, with no toast.
     */
    public void shareToWeixin() {
        try {
            // If the Glide request has not finished yet, the captured card has no background or
            // texts.
            UMImage image = new UMImage(context, ImageUtils.view2Bitmap(shareImage));//bitmap文件
            image.setThumb(image);

            new ShareAction(getActivity())
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as shareToWeixin, but it targets WEIXIN_CIRCLE.
     */
    public void shareToWeixinCircle() {
        try {
            UMImage image = new UMImage(context, ImageUtils.view2Bitmap(shareImage));//bitmap文件
            image.setThumb(image);

            new ShareAction(getActivity())
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When Android recreates the fragment it uses the no-arg constructor, so these values are also
     * put into the fragment arguments, which initView reads back.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public BusinessCardShare2Fragment(BusinessCardBean businessCard, String imageUrl) {

        this.businessCard = businessCard;
        this.imageUrl = imageUrl;
        Bundle args = new Bundle();
        args.putSerializable("businessCard", businessCard);
        args.putString("imageUrl", imageUrl);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; the fields then come only from the arguments
     * read in initView.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public BusinessCardShare2Fragment() {
    }


    /**
     * Created with the fragment; onStart does nothing, and result, error and cancel each show
     * their own toast.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.e("分享 " + platform.toSnsPlatform());
            ToastUtil.show("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.show("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.show("分享取消了");
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Depends on initView having run, because unbinder is assigned only there.
        unbinder.unbind();
    }

}
