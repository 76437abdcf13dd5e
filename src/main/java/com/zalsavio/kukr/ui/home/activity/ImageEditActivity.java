/*
 * Lets the user fill in a template image. The material is fetched by id, and its background bitmap
 * is scaled to 80% of the screen width and drawn in a FrameLayout. Each template item is overlaid
 * either as an editable text field or as a tappable photo slot with a dashed frame. Tapping a slot
 * remembers it, asks for camera and storage permissions and opens ChoosePhotoManager's picker;
 * onActivityResult decodes the chosen file into that slot. Saving hides the frames and text
 * backgrounds, renders the FrameLayout to a PNG, requests a media scan and then restores the edit
 * decorations.
 */
package com.zalsavio.kukr.ui.home.activity;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.zalsavio.common.utils.BitmapCompressor;
import com.zalsavio.common.utils.ChoosePhotoManager;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.FileUtils;
import com.zalsavio.common.utils.ImageUtils;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.home.bean.ImageEditBean;
import com.zalsavio.kukr.ui.home.bean.ImageEditItemBean;
import com.zalsavio.kukr.ui.home.contract.ImageEditContract;
import com.zalsavio.kukr.ui.home.presenter.ImageEditPresenter;
import com.zalsavio.kukr.utils.MediaScanner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageEditActivity extends BaseActivity implements ImageEditContract.ImageEditView {

    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.complete)
    TextView complete;
    /**
     * The file name is fixed once per activity instance from the current time, so every capture in
     * the same session writes to the same file.
     */
    private File cameraFile = new File(Constant.picturePath + "/" + System.currentTimeMillis() + ".png");
    private Uri cameraUri;
    PhotoView selectedPhoto;
    /**
     * Share of the screen width used for both the FrameLayout and the background bitmap.
     */
    private float scaleRatio = 0.8f;
    private ImageEditPresenter presenter;
    ImageView bitmapView;
    /**
     * Factor from template pixel coordinates to on-screen pixels. It stays 1 until the background
     * bitmap arrives, and every item position and size is multiplied by it.
     */
    private double bitmapScale = 1;
    private int baseLeft = 0;
    /**
     * baseLeft and baseTop offset all overlays from the frame's corner. Both are 0 here, so item
     * offsets map straight onto the scaled bitmap.
     */
    private int baseTop = ScreenUtils.dp2px((float) 0);
    private int bitmapWidth = 0;
    private int bitmapHeight = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_edit;
    }

    @Override
    protected void initView() {
        complete.setText("保存");
        Intent intent = getIntent();
        initLoadingDialog();
        if (intent != null) {
            // The id is -1 when the extra is missing, and that value is still passed to the
            // presenter.
            long materialId = intent.getLongExtra("materialId", -1);
            title.setText(intent.getStringExtra("title"));
            presenter = new ImageEditPresenter(context, this);
            presenter.loadImageEdit(materialId);
            // The dialog is dismissed in onRequestFinished.
            loadingDialog.showLoadingDialog(context);
        }
    }

    @Override
    protected void initListener() {
        complete.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    protected void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.complete://保存
                // The save proceeds only once write and read storage permissions are granted. A
                // denial shows a toast and leaves the canvas untouched.
                new RxPermissions(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isGranted) throws Exception {
                                if (isGranted) {
                                    saveImage();
                                } else {
                                    ToastUtil.show("没有读写SD卡权限！");
                                }
                            }
                        });

                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void loadBackground(final ImageEditBean bean) {
        // The background view is added first, so it sits beneath every overlay added later in
        // onResourceReady.
        bitmapView = new ImageView(context);
        framelayout.addView(bitmapView);
        Glide.with(context)
                .asBitmap()
                .load(bean.getUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        complete.setVisibility(View.GONE);
                        ToastUtil.show("图片加载错误，请重试");
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Worked example: a 1080 px screen gives a target width of 864. A
                        // 1728×2000 bitmap then gives bitmapScale 0.5, so the view becomes
                        // 864×1000, and an item at offsetLeft 100 with width 200 lands at left 50
                        // with width 100.
                        bitmapWidth = (int) (ScreenUtils.getScreenW() * scaleRatio);
                        bitmapScale = (float) bitmapWidth / (float) resource.getWidth();
                        // Width is recomputed from the scale so that width and height pass through
                        // the same float factor and keep the bitmap's aspect ratio.
                        bitmapWidth = (int) (resource.getWidth() * bitmapScale);
                        bitmapHeight = (int) (resource.getHeight() * bitmapScale);
                        complete.setVisibility(View.VISIBLE);
                        FrameLayout.LayoutParams rl = new FrameLayout.LayoutParams(bitmapWidth, bitmapHeight);
                        rl.gravity = Gravity.CENTER_HORIZONTAL;
                        rl.topMargin = baseTop;
                        bitmapView.setLayoutParams(rl);
                        bitmapView.setImageBitmap(resource);


                        // Items are created only after the scale is known, because their sizes and
                        // margins depend on bitmapScale. Type 1 becomes text, type 2 becomes a
                        // photo slot, and other types are skipped.
                        List<ImageEditItemBean> beans = bean.getMaterialItemList();
                        if (beans != null && beans.size() > 0) {
                            for (ImageEditItemBean item : beans) {
                                if (item.getType() == 1) {//文字
                                    addTextItem(item);
                                } else if (item.getType() == 2) {//图片
                                    addImageItem(item);
                                }
                            }
                        }


                    }
                });

    }

    /**
     * Adds two views per image item: a non-clickable dashed frame tagged "bottom", and on top of
     * it a PhotoView showing the item's image at the scaled size and offset.
     */
    private void addImageItem(ImageEditItemBean item) {
        int w = (int) (item.getWidth() * bitmapScale);
        int h = (int) (item.getHeight() * bitmapScale);
        ImageView bottom = new ImageView(context);
        bottom.setTag("bottom");
        // The frame is 2dp larger and shifted 1dp left and up, so it surrounds the photo with a
        // 1dp border on every side. setEditMode finds it by the "bottom" tag.
        FrameLayout.LayoutParams r2 = new FrameLayout.LayoutParams(w + ScreenUtils.dp2px(2), h + ScreenUtils.dp2px(2));
        r2.leftMargin = (int) (baseLeft + item.getOffsetLeft() * bitmapScale-ScreenUtils.dp2px((float) 1));
        r2.topMargin = (int) (baseTop + item.getOffsetTop() * bitmapScale-ScreenUtils.dp2px((float) 1));
        bottom.setLayoutParams(r2);
        bottom.setBackground(getResources().getDrawable(R.drawable.rect_dash_line_not));
        bottom.setClickable(false);
        framelayout.addView(bottom);
        PhotoView imageView = new PhotoView(context);
        FrameLayout.LayoutParams rl = new FrameLayout.LayoutParams(w, h);
        rl.leftMargin = (int) (baseLeft + item.getOffsetLeft() * bitmapScale);
        rl.topMargin = (int) (baseTop + item.getOffsetTop() * bitmapScale);
        imageView.setLayoutParams(rl);

        imageView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                // Remembers which slot was tapped; showBitmap later writes the picked image into
                // this view.
                selectedPhoto = (PhotoView) view;
                requestCameraPermission();
            }


        });
        CommonUtils.loadImage(item.getValue(), imageView);
        framelayout.addView(imageView);
    }

    /**
     * Builds an EditText whose text size is the item's height times bitmapScale. Its layout box is
     * sized from Paint measurements of that size and the item's text.
     */
    private void addTextItem(ImageEditItemBean item) {
        int padding = ScreenUtils.dp2px((float) 0);
        EditText mEditText = new EditText(context);
        mEditText.setText(item.getValue());
        Paint p = new Paint();
        // The item height is treated as the font size in template pixels, so height 60 with scale
        // 0.5 gives 30 px text.
        p.setTextSize((float) (item.getHeight() * bitmapScale));
        LogUtil.e("高度 " + (int) CommonUtils.getFontHeight(p));
        LogUtil.e("字体大小 " + item.getHeight() * bitmapScale);

        // The box width and height are measured from the initial text only, with zero padding, so
        // the box fits exactly that text.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) CommonUtils.getFontlength(p, item.getValue())
                , (int) CommonUtils.getFontHeight(p));
        params.leftMargin = (int) (baseLeft + item.getOffsetLeft() * bitmapScale);
        params.topMargin = (int) (baseTop + item.getOffsetTop() * bitmapScale);
        LogUtil.e("高度getFontMargin " + CommonUtils.getFontMargin(p));
        mEditText.setPadding(padding, padding, padding, padding);


        mEditText.setLayoutParams(params);
        mEditText.setBackground(getResources().getDrawable(R.drawable.bg_annulus_editview));
        String color = item.getFontColor();
        // Only 7-character values such as #RRGGBB are used. Null or any other length falls back to
        // #333333.
        mEditText.setTextColor(Color.parseColor((color == null || color.length() != 7) ? "#333333" : color));
        // COMPLEX_UNIT_PX keeps the size in raw pixels, matching the Paint used to measure the
        // box. The default sp unit would scale it again.
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (item.getHeight() * bitmapScale));
        framelayout.addView(mEditText);
    }

    @Override
    public void onImageEdited(ImageEditBean bean) {
        int size = ScreenUtils.getScreenW();
        framelayout.getLayoutParams().width = (int) (size * scaleRatio);
        loadBackground(bean);
    }

    @Override
    public void onRequestFinished() {
        if (loadingDialog != null)
            loadingDialog.dismissDialog();
    }

    /**
     * A failed request hides the save label, so nothing can be saved.
     */
    @Override
    public void onRequestFailed() {
        complete.setVisibility(View.GONE);
    }


    private void requestCameraPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) {
                        if (isGranted) {
                            openCamera();
                        } else {
                            ToastUtil.show("没有读写SD卡权限！");
                        }
                    }
                });
    }

    private void openCamera() {
        cameraUri = Uri.fromFile(cameraFile);
        if (Build.VERSION.SDK_INT >= 24) {
            cameraUri = FileProvider.getUriForFile(context, "com.zalsavio.kukr.fileProvider", cameraFile);
        }
        // cameraUri is handed to the picker. handleCameraResult later reads the photo from
        // cameraFile, not from the returned intent.
        new ChoosePhotoManager(ImageEditActivity.this, cameraUri, framelayout).popwCamera();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 102 is handled as a camera result and 101 as an album result; other codes
        // are ignored.
        if (requestCode == 102) {
            handleCameraResult(resultCode, data);
        } else if (requestCode == 101) {
            handleAlbumResult(resultCode, data);
        }
    }

    private void handleCameraResult(int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_CANCELED:
                ToastUtil.show("取消拍照");
                break;
            case RESULT_OK:
                Bitmap decodeBitmap = null;
                try {
                    LogUtil.e(Constant.picturePath + "/" + cameraFile);
                    // The photo is decoded from cameraFile's path rather than from data. Any
                    // exception leaves the bitmap null, which showBitmap then reports.
                    decodeBitmap = BitmapCompressor.decodeSampledBitmapFromFile(cameraFile.getPath(), 600, 800);
                } catch (Exception e) {
                    ToastUtil.show("图片错误");
                    e.printStackTrace();
                }
                showBitmap(decodeBitmap);
                break;
            default:
                ToastUtil.show("拍照失败");
                break;
        }
    }

    private void handleAlbumResult(int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_CANCELED:
                ToastUtil.show("取消选择");
                break;
            case RESULT_OK:
                Bitmap decodeBitmap = null;
                try {
                    // Takes the first path of the "select_result" list. A null intent or an empty
                    // list throws inside the try and ends as a null bitmap.
                    ArrayList<String> result = data.getStringArrayListExtra("select_result");
                    LogUtil.e("UploadCase相册 " + result.get(0));
                    decodeBitmap = BitmapCompressor.decodeSampledBitmapFromFile(result.get(0), 600, 800);
                } catch (Exception e) {
                    ToastUtil.show("图片错误");
                    e.printStackTrace();
                }
                showBitmap(decodeBitmap);
                break;
            default:
                ToastUtil.show("获取图片失败");
                break;
        }
    }


    private void saveImage() {
        try {
            LogUtil.e("开始");
            // Hides the dashed frames and text backgrounds so they do not appear in the snapshot
            // of framelayout.
            setEditMode(true);
            String name = System.currentTimeMillis() + ".png";
            FileUtils.saveBitmap(name, ImageUtils.view2Bitmap(framelayout), context);
            // Asks MediaScanner to scan the path built from Constant.picturePath and the same name
            // that was passed to saveBitmap.
            new MediaScanner(context).scanFiles(new String[]{Constant.picturePath + "/" + name});
            ToastUtil.show(context.getResources().getString(R.string.save_image_success));
        } catch (IOException e) {
            ToastUtil.show("保存失败");
            e.printStackTrace();
        }
        // Runs after the try/catch, so the edit decorations come back whether saving succeeded or
        // threw IOException.
        setEditMode(false);
        LogUtil.e("结束");
    }

    /**
     * Only direct children of framelayout are visited. ImageViews tagged "bottom" are hidden when
     * isSave is true and shown otherwise, and EditTexts lose or regain their outline background.
     * The background ImageView and the PhotoViews have no tag and are left alone.
     */
    private void setEditMode(boolean isSave) {
        for (int i = 0; i < framelayout.getChildCount(); i++) {
            View view = framelayout.getChildAt(i);
            if (view instanceof ImageView) {
                if (view.getTag() != null && view.getTag().equals("bottom")) {
                    if (isSave) view.setVisibility(View.GONE);
                    else view.setVisibility(View.VISIBLE);
                }
            } else if (view instanceof EditText) {
                if (isSave) view.setBackground(null);
                else
                    view.setBackground(getResources().getDrawable(R.drawable.bg_annulus_editview));
            }
        }
    }

    private void showBitmap(Bitmap decodeBitmap) {
        // A null bitmap comes from a failed decode in either result handler.
        if (decodeBitmap == null) {
            ToastUtil.show("照片选取失败！");
            return;
        }
        // Writes into the slot tapped last; the new bitmap replaces whatever image that PhotoView
        // showed.
        selectedPhoto.setImageBitmap(decodeBitmap);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        framelayout = null;
        back = null;
        title = null;
        complete = null;
        cameraFile = null;
        cameraUri = null;
        selectedPhoto = null;
        bitmapView = null;
        // The presenter is released before the reference is cleared. It exists only if an intent
        // was present in initView.
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
    }

    /**
     * Passes the material id that initView reads and the title shown in the header.
     */
    public static void start(Context context, long materialId, String title) {
        Intent intent = new Intent(context, ImageEditActivity.class);
        intent.putExtra("materialId", materialId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
