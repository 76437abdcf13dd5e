/*
 * Runs the identity verification form. On creation it asks AuthPresenter for any saved record, and
 * the AuthView callbacks either fill the form or show a retry hint. Sex and validity date come
 * from bottom pickers. Each ID photo comes from the camera or the album, is decoded smaller, sent
 * as a Base64 form body, and the returned path lands in the slot chosen by imageIndex. Saving
 * validates the fields in order, then calls submitAuth for a new record or updateAuth when an id
 * was loaded.
 */
package com.zalsavio.kukr.ui.center.activity;

import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import okhttp3.FormBody;

import butterknife.BindView;

import com.zalsavio.common.bean.DialogBean;
import com.zalsavio.common.picker.DatePickerPopup;
import com.zalsavio.common.picker.OptionPickerDialog;
import com.zalsavio.common.utils.BitmapCompressor;
import com.zalsavio.common.utils.BitmapUtil;
import com.zalsavio.common.utils.ChoosePhotoManager;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.DateUtil;
import com.zalsavio.common.utils.KeyboardUtils;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.NetworkUtil;
import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.business.bean.AuthBean;
import com.zalsavio.kukr.ui.center.contract.AuthContract;
import com.zalsavio.kukr.ui.center.presenter.AuthPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 身份认证
 */
public class AuthDetailActivity extends BaseActivity implements AuthContract.AuthView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.id_card)
    EditText idCard;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.iv_image2)
    ImageView ivImage2;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * The list position is the sex code: picking position 0 sends "0", and a loaded record's sex
     * value indexes back into this list for its label.
     */
    private List<String> sexOptions = Arrays.asList("男", "女");


    private AuthPresenter presenter;

    /**
     * -1 means no sex has been picked yet, and saving stops there; otherwise it holds the picker
     * position.
     */
    private int sexIndex = -1;
    /**
     * Stays -1 until showAuth loads a record. It decides between submitAuth and updateAuth, and
     * when set it is sent as "id".
     */
    private long authId = -1;
    /**
     * 0 sends the next uploaded path to the front photo and 1 to the back; showUploaded ignores
     * any other value.
     */
    private int imageIndex = 0;
    private long effectiveTime;
    /**
     * Each image field holds the path the server returned for an upload or the path the loaded
     * record carried; an empty value stops saving with an upload prompt.
     */
    private String idFrontImage = "";
    private String idBackImage = "";

    private Uri photoUri;
    /**
     * The name is fixed when the activity is created, so every camera capture on this screen
     * writes to, and is read back from, this same file.
     */
    private File photoFile = new File(Constant.picturePath + "/" + System.currentTimeMillis() + ".png");

    public static void start(Context context) {
        context.startActivity(new Intent(context, AuthDetailActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_detail;
    }

    @Override
    protected void initView() {
        title.setText("身份认证");
        presenter = new AuthPresenter(context, this);
        initLoadingDialog();
        // The loading dialog shown next is closed by onRequestFinished once the presenter reports back.
        presenter.loadAuth();
        loadingDialog.showLoadingDialog(context);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        llSex.setOnClickListener(this);
        llTime.setOnClickListener(this);
        ivImage1.setOnClickListener(this);
        ivImage2.setOnClickListener(this);
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_save:
                submitAuthForm();
                break;
            // This listener is attached only in onRequestFailed, so a tap here always retries the
            // initial load.
            case R.id.error_hint:
                loadingDialog.showLoadingDialog(context);
                presenter.loadAuth();
                break;
            case R.id.ll_sex:
                KeyboardUtils.hideKeyboard(context, etName);
                // The picker lists the labels of sexOptions starting at index 0, and confirming
                // copies both the label and its position.
                OptionPickerDialog pickerView = new OptionPickerDialog(context, CommonUtils.listToString(sexOptions), 0);
                pickerView.showAtLocation(title, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                pickerView.setListener(new OptionPickerDialog.WheelSelectListener() {
                    @Override
                    public void onConfirm(DialogBean dialogBean) {
                        tvSex.setText(dialogBean.getValue());
                        tvSex.setTextColor(getResources().getColor(R.color.home_text));
                        sexIndex = dialogBean.getPostion();
                    }

                    @Override
                    public void onCancel() {

                    }

                });
                break;
            case R.id.ll_time:
                KeyboardUtils.hideKeyboard(context, etName);
                DatePickerPopup pickerView2 = new DatePickerPopup(context, CommonUtils.getDate(null));
                pickerView2.showAtLocation(llTime, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                pickerView2.setOnDateSelectedListener(new DatePickerPopup.DatePickListener() {
                    @Override
                    public void onDateSelected(String time) {
                        tvTime.setText(time);
                        tvTime.setTextColor(getResources().getColor(R.color.home_text));
                        // The validity value is parsed from the picked text with the yyyy/MM/dd
                        // pattern, the same pattern showAuth uses to print a loaded value.
                        effectiveTime = DateUtil.getTime(time, "yyyy/MM/dd");
                    }
                });
                break;
            case R.id.iv_image1:
                // The front slot is chosen before asking for permissions; the photo's upload
                // result later arrives in showUploaded.
                imageIndex = 0;
                requestPermissions();
                break;
            case R.id.iv_image2:
                // imageIndex only has to be right when showUploaded runs, which is after the
                // photo result. Setting it after the permission request still fills the back slot.
                requestPermissions();
                imageIndex = 1;
                break;

        }
    }

    /**
     * Checks run in order, and only the first failure shows a toast: name, sex, ID number present,
     * ID length, date, front photo, back photo. An ID number passes only at exactly 15 or 18
     * characters, so a 17-character entry stops with the format message. Once all checks pass, sex
     * is sent as its picker index, and the loading dialog opens after the request is issued.
     */
    private void submitAuthForm() {
        if (CommonUtils.isEditView(etName)) {
            ToastUtil.show("请输入真实姓名");
        } else if (sexIndex == -1) {
            ToastUtil.show("请选择性别");
        } else if (CommonUtils.isEditView(idCard)) {
            ToastUtil.show("请输入身份证号");
        } else if (CommonUtils.getString(idCard).length() != 15 && CommonUtils.getString(idCard).length() != 18) {
            ToastUtil.show("身份证格式不对");
        } else if (CommonUtils.isEditView(tvTime)) {
            ToastUtil.show("请选择身份证有效期");
        } else if (StringUtil.isNullOrEmpty(idFrontImage)) {
            ToastUtil.show("请上传正面照片");
        } else if (StringUtil.isNullOrEmpty(idBackImage)) {
            ToastUtil.show("请上传反面照片");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("userName", CommonUtils.getString(etName));
            map.put("sex", String.valueOf(sexIndex));
            map.put("idnumber", CommonUtils.getString(idCard));
            map.put("effectiveTime", String.valueOf(effectiveTime));
            map.put("idfrontimage", idFrontImage);
            map.put("idbackimage", idBackImage);
            if (authId == -1) {
                presenter.submitAuth(map);
            } else {
                map.put("id", String.valueOf(authId));
                presenter.updateAuth(map);
            }
            loadingDialog.showLoadingDialog(context);
        }
    }

    /**
     * Shows the save toast, returns result code 3 to the starting activity and closes; the passed
     * text is not shown.
     */
    @Override
    public void showMessage(String bean) {
        ToastUtil.show("保存成功");
        setResult(3);
        finish();
    }

    /**
     * The form is shown and the error panel hidden on every load callback, even when no record
     * exists, but fields are filled only when the record has a non-empty user name. Status 1 or 2
     * locks the form: the save button is hidden, picker and photo clicks are removed, and clearing
     * the key listeners stops typing into both text fields. Any other status keeps the save button
     * visible.
     */
    @Override
    public void showAuth(AuthBean bean) {
        llRoot.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
        if (bean != null && !StringUtil.isNullOrEmpty(bean.getUserName())) {
            if (bean.getStatus() == 1 || bean.getStatus() == 2) {
                tvSave.setVisibility(View.GONE);
                llSex.setOnClickListener(null);
                llTime.setOnClickListener(null);
                ivImage1.setOnClickListener(null);
                ivImage2.setOnClickListener(null);
                etName.setKeyListener(null);
                idCard.setKeyListener(null);
            } else {
                tvSave.setVisibility(View.VISIBLE);
            }

            authId = bean.getId();
            etName.setText(bean.getUserName());
            // The record's sex value indexes sexOptions directly and also becomes sexIndex, so
            // saving again sends the same code.
            tvSex.setText(sexOptions.get(bean.getSex()));
            sexIndex = bean.getSex();
            idCard.setText(bean.getIdnumber());
            tvTime.setText(DateUtil.getTime(bean.getEffectiveTime(), "yyyy/MM/dd"));
            effectiveTime = bean.getEffectiveTime();
            idFrontImage = bean.getIdfrontimage();
            idBackImage = bean.getIdbackimage();
            CommonUtils.loadImage(idFrontImage, ivImage1);
            CommonUtils.loadImage(idBackImage, ivImage2);
            tvTime.setTextColor(getResources().getColor(R.color.home_text));
            tvSex.setTextColor(getResources().getColor(R.color.home_text));
        }
    }

    /**
     * Handled the same way as showMessage: save toast, result code 3, close.
     */
    @Override
    public void showUpdated(String message) {
        ToastUtil.show("保存成功");
        setResult(3);
        finish();
    }

    @Override
    public void showUploaded(String imagePath) {
        if (imageIndex == 0) {
            idFrontImage = imagePath;
            CommonUtils.loadImage(idFrontImage, ivImage1);
        } else if (imageIndex == 1) {
            idBackImage = imagePath;
            CommonUtils.loadImage(idBackImage, ivImage2);
        }
    }

    @Override
    public void onRequestFinished() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    /**
     * The error panel with its retry tap appears only while the form is still hidden, that is,
     * before any load callback arrived. A failed save or upload after that leaves the form on
     * screen.
     */
    @Override
    public void onRequestFailed() {
        if (llRoot.getVisibility() == View.GONE) {
            error.setVisibility(View.VISIBLE);
            errorHint.setText(R.string.error_hint_retry);
            errorHint.setOnClickListener(this);
        }
    }

    //=====================图片选择======================
    private void requestPermissions() {
        // RxPermissions emits a single true only when the camera permission and both storage
        // permissions are all granted. Any denial shows the storage toast, and the chooser never
        // opens.
        com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        rxPermissions.request("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        if (result) {
                            openCamera();
                        } else {
                            ToastUtil.show("没有读写SD卡权限！");
                        }
                    }
                });
    }


    private void openCamera() {
        photoUri = Uri.fromFile(photoFile);
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(
                    context, "com.zalsavio.kukr.fileProvider", photoFile);
        }
        ChoosePhotoManager choosePhotoManager = new ChoosePhotoManager(this, photoUri, back);
        choosePhotoManager.popwCamera();
    }

    /**
     * Request code 102 goes to the camera handler and 101 to the album handler; any other code is
     * only passed to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102) {
            handleCameraResult(resultCode, data);
        } else if (requestCode == 101) {
            handleAlbumResult(resultCode, data);
        }
    }

    /**
     * 拍照
     */
    private void handleCameraResult(int resultCode, Intent data) {
        // The camera result carries no image, so the photo is read back from photoFile. Cancel and
        // other non-OK codes stop with their own toast. A decode failure leaves bitmap null, so
        // uploadBitmap then shows a second, generic failure toast.
        Bitmap bitmap = null;
        if (resultCode == RESULT_CANCELED) {
            ToastUtil.show("取消拍照");
            return;
        } else if (resultCode != RESULT_OK) {
            ToastUtil.show("拍照失败");
            return;
        }
        try {
            LogUtil.e(Constant.picturePath + "/" + photoFile);
            bitmap = BitmapCompressor.decodeSampledBitmapFromFile(photoFile.getPath(), 600, 800);   //压缩图片;
        } catch (Exception exception) {
            ToastUtil.show("图片错误");
            exception.printStackTrace();
        }
        uploadBitmap(bitmap);
    }

    /**
     * 相册
     */
    private void handleAlbumResult(int resultCode, Intent data) {
        // Only the first path in the select_result list is used. A missing intent or an empty list
        // throws inside the try and is caught, so the flow ends in uploadBitmap's null-bitmap
        // toast.
        Bitmap bitmap = null;
        if (resultCode == RESULT_CANCELED) {
            ToastUtil.show("取消选择");
            return;
        } else if (resultCode != RESULT_OK) {
            ToastUtil.show("获取图片失败");
            return;
        }
        try {
            ArrayList<String> mSelected = data.getStringArrayListExtra("select_result");
            LogUtil.e("UploadCase相册 " + mSelected.get(0));
            bitmap = BitmapCompressor.decodeSampledBitmapFromFile(mSelected.get(0), 600, 800);   //压缩图片;
        } catch (Exception exception) {
            ToastUtil.show("图片错误");
            exception.printStackTrace();
        }
        uploadBitmap(bitmap);
    }

    /**
     * A null bitmap means decoding failed earlier, and the flow ends here. With the network up,
     * the image is sent as a Base64 fileData field plus a timestamp-based fileName. Copying the
     * map into the form body removes each entry as it goes. The returned path arrives in
     * showUploaded, and onRequestFinished closes the dialog opened here.
     */
    private void uploadBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtil.show("照片选取失败！");
            return;
        }
        if (NetworkUtil.isNetworkAvailable(this)) {
            Map<String, String> map = new HashMap<>();
            map.put("fileData", BitmapUtil.imgToBase64(bitmap));
            map.put("fileName", System.currentTimeMillis() + ".png");
            FormBody.Builder builder = new FormBody.Builder();
            Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> params = iterator.next();
                builder.add(params.getKey(), params.getValue());
                iterator.remove();
            }
            presenter.uploadAuthImage(builder.build());
            loadingDialog.showLoadingDialog(context);
        } else {
            ToastUtil.show("请检查网络连接！");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
