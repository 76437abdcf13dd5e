/*
 * Edits an existing community entry or creates a new one, holding its type, name, introduction and
 * QR code image, and submits it through ProfilePresenter. initView prefills the form when a
 * MyCommunityBean arrives in the "bean" extra; otherwise the "cardId" extra is kept for a new
 * entry. Tapping the image requests camera and storage permissions, opens a camera or album
 * chooser, decodes the returned picture, encodes it and uploads it. The URL passed back to
 * showActionNotice becomes qrCodeUrl. Saving checks the fields, then calls updateCommunity when a
 * bean exists or saveCommunity otherwise, and either success callback sets result 1 and finishes.
 */
package com.zalsavio.kukr.ui.business.activity;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalsavio.common.callback.IntCallback;
import com.zalsavio.common.utils.BitmapCompressor;
import com.zalsavio.common.utils.ChoosePhotoManager;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.KeyboardUtils;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.NetworkUtil;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.net.ImageEncoder;
import com.zalsavio.kukr.bean.DataServer;
import com.zalsavio.kukr.dialog.CommonConfirmDialog;
import com.zalsavio.kukr.dialog.ImageSelectDialog;
import com.zalsavio.kukr.ui.business.contract.CardActionContract;
import com.zalsavio.kukr.ui.business.bean.MyCommunityBean;
import com.zalsavio.kukr.ui.business.presenter.ProfilePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的社群详情页面
 */
public class MyCommunityDetailActivity extends BaseActivity implements CardActionContract.View2 {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_type)
    TextView tvType;//类型
    @BindView(R.id.ll_type)
    LinearLayout llType;//类型选择
    @BindView(R.id.et_name)
    EditText etName;//社群名称
    @BindView(R.id.content)
    EditText content;//介绍
    @BindView(R.id.iv_image)
    ImageView ivImage;//二维码
    @BindView(R.id.ll_save)
    LinearLayout llSave;

    /**
     * Type code sent to the server. 0 means none has been chosen and blocks saving; 1, 2 and 3 are
     * the codes that the type picker and initView map to their labels.
     */
    private int communityType = 0;//社群类型

    /**
     * The path is fixed once, when the activity object is built, from the picture directory and
     * the current time in milliseconds. photoUri is rebuilt from this same file on every chooser
     * launch, and handleCameraResult decodes from it.
     */
    private File photoFile = new File(Constant.picturePath + "/" + System.currentTimeMillis() + ".png");
    /**
     * Set in showPhotoChooser: a file URI below Android N, and a FileProvider content URI from N
     * on.
     */
    private Uri photoUri;
    private ProfilePresenter presenter;

    /**
     * URL of the QR code image. It stays empty until initView copies it from the bean or
     * showActionNotice receives an upload result, and submitCommunity refuses to save while it is
     * empty.
     */
    private String qrCodeUrl = "";

    /**
     * Read from the "cardId" extra and 0 when that extra is absent; it is sent only when creating,
     * that is when bean is null.
     */
    private long cardId = 0;//需要添加社群的名片id
    /**
     * A non-null value means edit mode: initView prefills the form from it, and submitCommunity
     * sends its id to updateCommunity.
     */
    private MyCommunityBean bean = null;//详情

    @Override
    protected void initView() {

        title.setText("我的社群");

        presenter = new ProfilePresenter(context, this);
        this.initLoadingDialog();

        Intent intent = getIntent();
        if (intent != null) {
            cardId = intent.getLongExtra("cardId", 0);
            bean = (MyCommunityBean) intent.getSerializableExtra("bean");
            if (bean != null) {
                communityType = bean.getType();
                // Codes 2, 3 and 1 get the same labels the type picker sets. Any other code leaves
                // the label as laid out but keeps the code, so a nonzero unknown code still passes
                // the type check on save.
                if (communityType == 2) {
                    this.tvType.setText("微信群");
                } else if (communityType == 3) {
                    this.tvType.setText("QQ群");
                } else if (communityType == 1) {
                    this.tvType.setText("公众号");
                }
                this.etName.setText(bean.getName());
                this.content.setText(bean.getIntroduce());
                // The existing URL counts as a QR code, so an edited entry can be saved without
                // uploading a new image.
                qrCodeUrl = bean.getQrCodeUrl();
                CommonUtils.loadImage(qrCodeUrl, ivImage);
            }
        }
    }

    @Override
    protected void initListener() {
        this.back.setOnClickListener(this);
        this.llSave.setOnClickListener(this);
        this.llType.setOnClickListener(this);
        this.ivImage.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_community_details;
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()){
            case R.id.back:
                showExitDialog();
                break;
            case R.id.ll_type:
                KeyboardUtils.hideKeyboard(context, content);
                // The picker is filled from DataServer.getCommunityType() at a height of 170dp,
                // and the position it reports is translated into a type code in the callback
                // below.
                ImageSelectDialog dialog = new ImageSelectDialog(context, title, DataServer.getCommunityType(),
                        ScreenUtils.dp2px(170));
                dialog.init();
                dialog.showAtLocation(title, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                dialog.showAtLocation(title, Gravity.CENTER, 0, 0);
                dialog.setListener(new IntCallback() {
                    @Override
                    public void onInt(int i) {
                        // Positions map to codes out of order: 0 gives 2, 1 gives 3 and 2 gives 1,
                        // which matches the labels in initView. Any other position changes
                        // nothing.
                        if(i == 0){
                            communityType = 2;
                            tvType.setText("微信群");
                        }else if(i == 1){
                            communityType = 3;
                            tvType.setText("QQ群");
                        }else if(i == 2){
                            communityType = 1;
                            tvType.setText("公众号");
                        }
                    }
                });
                break;
            case R.id.iv_image:
                KeyboardUtils.hideKeyboard(context, content);
                checkPermissionsAndTakePhoto();
                break;
            case R.id.ll_save:
                KeyboardUtils.hideKeyboard(context, content);
                this.submitCommunity();
                break;
        }
    }

    /**
     * The checks run in a fixed order, type, name, QR code URL, then introduction, and only the
     * first failure is toasted. For example, a form with a type and a name but no image shows only
     * the QR code prompt, even if the introduction is also empty.
     */
    private void submitCommunity() {
        if (communityType == 0) {
            ToastUtil.show("请选择社群类型");
        } else if (StringUtil.isNullOrEmpty(CommonUtils.getString(etName))) {
            ToastUtil.show("请输入社群名称");
        } else if (StringUtil.isNullOrEmpty(qrCodeUrl)) {
            ToastUtil.show("请添加二维码");
        } else if (StringUtil.isNullOrEmpty(CommonUtils.getString(content))) {
            ToastUtil.show("请输入文本介绍");
        } else {
            // Every value is sent as a string; a type code of 3, for example, goes as "3".
            Map<String, String> map = new HashMap<>();
            map.put("type", String.valueOf(communityType));
            map.put("name", CommonUtils.getString(etName));
            map.put("introduce", CommonUtils.getString(content));
            map.put("qrCodeUrl", qrCodeUrl);
            // Edit mode sends the bean's id to updateCommunity. Create mode sends cardId, which is
            // 0 when no extra was given, to saveCommunity.
            if (bean != null) {
                map.put("id", String.valueOf(bean.getId()));
                presenter.updateCommunity(map);
            } else {
                map.put("cardId", String.valueOf(cardId));
                presenter.saveCommunity(map);
            }
            // The loading dialog is closed again in onRequestFinished.
            this.loadingDialog.showLoadingDialog(this.context);
        }
    }


    /**
     * A successful create sets result code 1 for the caller and closes the page; the result text
     * itself is not shown.
     */
    @Override
    public void showActionResult(String result) {
        this.setResult(1);
        finish();
    }

    /**
     * A successful update ends the page in the same way as a create.
     */
    @Override
    public void showActionUpdated(String message) {
        this.setResult(1);
        finish();
    }

    /**
     * Receives the URL of the uploaded image. Storing it in qrCodeUrl is what lets submitCommunity
     * pass its QR code check.
     */
    @Override
    public void showActionNotice(String url) {
        qrCodeUrl = url;
        CommonUtils.loadImage(url, ivImage);
    }

    @Override
    public void onRequestFinished() {
        // One dismissal serves both the save request and the upload request. It runs only while
        // the inherited resumed flag is set and the dialog exists.
        if (resumed && loadingDialog != null) loadingDialog.dismissDialog();
    }

    @Override
    public void onRequestFailed() {

    }

    /**
     * 权限获取成功后方可拍照
     */
    private void checkPermissionsAndTakePhoto() {

        // All three permissions are requested together, and the single Boolean is true only when
        // every one is granted. Any refusal shows the storage permission toast instead of opening
        // the chooser.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean grant) throws Exception {

                        if (grant) {
                            showPhotoChooser();
                        } else {
                            ToastUtil.show("没有读写SD卡权限！");
                        }


                    }
                });
    }

    /**
     * 展示相机或本地图库
     */
    private void showPhotoChooser() {
        photoUri = Uri.fromFile(photoFile);
        // From Android N a plain file URI cannot be handed to another app, so the FileProvider
        // authority replaces it. The file based URI is kept only below N.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(context, "com.zalsavio.kukr.fileProvider", photoFile);
        }
        // The chooser popup is anchored to the back view and is given the URI built for photoFile.
        new ChoosePhotoManager(this, photoUri, back)
                .popwCamera();
    }

    /**
     * 上传已缓存的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 102 goes to the camera handler and 101 to the album handler; any other code
        // is ignored here.
        if (requestCode == 102) {
            //相机/Bitmap
            handleCameraResult(resultCode, data);
        } else if (requestCode == 101) {
            //相册/Bitmap
            handleAlbumResult(resultCode, data);
        }
    }

    /**
     * 处理相机拍照图片
     *
     * @param resultCode 结果码
     * @param data       意图
     */
    private void handleCameraResult(int resultCode, Intent data) {
        // The photo is decoded from photoFile, not from data, and sampled for a 600x800 target. If
        // decoding throws, bitmap stays null, so uploadBitmap shows its own failure toast after
        // the error toast.
        if (resultCode == RESULT_CANCELED) {
            ToastUtil.show("取消拍照");
        } else if (resultCode == RESULT_OK) {
            Bitmap bitmap = null;
            try {
                LogUtil.e(Constant.picturePath + "/" + photoFile);
                bitmap = BitmapCompressor.decodeSampledBitmapFromFile(photoFile.getPath(), 600, 800);
            } catch (Exception e) {
                ToastUtil.show("图片错误");
                e.printStackTrace();
            }
            uploadBitmap(bitmap);
        } else {
            ToastUtil.show("拍照失败");
        }
    }

    /**
     * 处理本地图库图片
     *
     * @param resultCode 结果码
     * @param data       意图
     */
    private void handleAlbumResult(int resultCode, Intent data) {

        if (resultCode == RESULT_CANCELED) {
            ToastUtil.show("取消选择");
        } else if (resultCode == RESULT_OK) {
            Bitmap bitmap = null;
            try {

                // Only the first path under "select_result" is used. A null intent, or a missing
                // or empty list, throws inside the try, which shows the image error toast and
                // leaves bitmap null.
                ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                LogUtil.e("UploadCase相册 " + pathList.get(0));
                bitmap = BitmapCompressor.decodeSampledBitmapFromFile(pathList.get(0), 600, 800);

            } catch (Exception e) {
                ToastUtil.show("图片错误");
                e.printStackTrace();
            }
            uploadBitmap(bitmap);
        } else {
            ToastUtil.show("获取图片失败");
        }
    }

    /**
     * 上传Bitmap图片
     *
     * @param bitmap 待上传的图片
     */
    private void uploadBitmap(Bitmap bitmap) {
        // A null bitmap means decoding failed earlier, so nothing is uploaded.
        if (bitmap == null) {
            ToastUtil.show("照片选取失败！");
            return;
        }
        // The loading dialog opens only when an upload really starts; with no network only a toast
        // appears. The bitmap is encoded by ImageEncoder before it reaches uploadQrCode.
        if (NetworkUtil.isNetworkAvailable(this)) {
            this.loadingDialog.showLoadingDialog(context);
            presenter.uploadQrCode(ImageEncoder.encode(bitmap));
        } else {
            ToastUtil.show("请检查网络连接！");
        }
    }

    /**
     * 展示返回对话框
     */
    private void showExitDialog() {

        CommonConfirmDialog dialog = new CommonConfirmDialog(context, title,
                "是否确定退出？", "退出后，当前的内容不再保存！");
        dialog.init();
        dialog.showAtLocation(title, Gravity.CENTER, 0, 0);
        // Only the OK listener is set, and it closes the page without saving anything.
        dialog.setListener(new CommonConfirmDialog.OnOkListener() {
            @Override
            public void onOk() {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only leaves this page through the exit dialog's confirm button. Other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
