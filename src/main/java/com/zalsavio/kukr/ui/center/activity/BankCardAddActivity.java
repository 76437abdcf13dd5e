/*
 * Collects a user's bank card details and submits them to the presenter as one form. The card
 * number drives a bank lookup whose reply fills the bank name and card type. The chosen province
 * and city, together with that bank, drive a branch lookup whose list feeds a picker. A photo is
 * decoded, Base64-encoded and uploaded to obtain imageUrl. Presenter callbacks write their results
 * back into the fields that submitBankCard later checks and sends, and both the back view and the
 * back key go through a confirmation dialog before the screen closes.
 */
package com.zalsavio.kukr.ui.center.activity;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import okhttp3.FormBody;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.donkingliang.imageselector.c.e;
import com.zalsavio.common.bean.AddressSelectBean;
import com.zalsavio.common.bean.DialogBean;
import com.zalsavio.common.picker.AddressPickerPopup;
import com.zalsavio.common.picker.OptionPickerDialog;
import com.zalsavio.common.utils.BitmapCompressor;
import com.zalsavio.common.utils.BitmapUtil;
import com.zalsavio.common.utils.ChoosePhotoManager;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.KeyboardUtils;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.NetworkUtil;
import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.dialog.CommonConfirmDialog;
import com.zalsavio.kukr.ui.center.bean.BankSubbranchBean;
import com.zalsavio.kukr.ui.center.contract.BankSubbranchContract;
import com.zalsavio.kukr.ui.center.presenter.BankSubbranchPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Network results reach the activity through the BankSubbranchView callbacks below. Each request
 * opens the loading dialog, and onRequestFinished closes it.
 */
public class BankCardAddActivity extends BaseActivity implements BankSubbranchContract.BankSubbranchView {

    /**
     * Created in initView, then detached and set to null in onDestroy.
     */
    private BankSubbranchPresenter presenter;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.plugin)
    ImageView plugin;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_code)
    EditText etCardCode;
    @BindView(R.id.et_bank_their)
    EditText etBankTheir;
    @BindView(R.id.ll_bank_their)
    LinearLayout llBankTheir;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_bank_address)
    EditText etBankAddress;
    @BindView(R.id.ll_bank_address)
    LinearLayout llBankAddress;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.tv_save)
    TextView tvSave;
    //地址
    private String provinceName = null, provinceId = null, cityName = null, cityId = null;
    //银行卡
    private String bankName = null, cardType = null;
    /**
     * Branch numbers in the same order as the names shown in the latest branch picker. The picked
     * position indexes this array, so both arrays must come from the same reply.
     */
    private String[] bankNumbers = null;
    /**
     * Set only when a branch is picked, and reset to null together with the branch text when the
     * location changes. This keeps it in step with etBankAddress.
     */
    private String subbranchNo = null;
    /**
     * The path is fixed once per activity instance from the picture directory and the clock at
     * creation, so every capture on this screen writes to the same file. For example, a clock of
     * 12345 ms gives picturePath/12345.png.
     */
    private File photoFile = new File(Constant.picturePath + "/" + System.currentTimeMillis() + ".png");
    /**
     * The URI handed to the photo chooser: a FileProvider content URI on Android 7.0 and later,
     * and a file URI below that.
     */
    private Uri photoUri;
    /**
     * Server URL of the uploaded card photo. It stays null until showUploaded runs, and
     * submitBankCard will not send the form without it.
     */
    private String imageUrl = null;

    /**
     * Creates the presenter and the loading dialog that every request path below uses, and shows a
     * placeholder card image until showUploaded replaces it.
     */
    @Override
    protected void initView() {
        title.setText("银行卡信息");
        presenter = new BankSubbranchPresenter(context, this);
        ivBank.setImageResource(R.mipmap.img_businesscard_add2);
        initLoadingDialog();
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        llBankAddress.setOnClickListener(this);
        llBankTheir.setOnClickListener(this);
        ivBank.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        etBankAddress.setOnClickListener(this);
        etBankTheir.setOnClickListener(this);
        etAddress.setOnClickListener(this);
        // Removing the key listeners leaves these three fields clickable but not typeable. Their
        // text therefore comes only from the bank lookup and the two pickers, which keeps it
        // consistent with bankName, cityName and subbranchNo.
        etBankTheir.setKeyListener(null);
        etAddress.setKeyListener(null);
        etBankAddress.setKeyListener(null);
    }

    @Override
    public void onBaseClick(View v) {
        // A new map is built per click; each request case clears and fills it before handing it to
        // the presenter.
        Map<String, String> map = new HashMap<>();
        switch (v.getId()) {
            case R.id.back:
                confirmExit();//退出提示
                break;
            case R.id.tv_save:
                submitBankCard();
                break;
            case R.id.ll_bank_their:
            case R.id.et_bank_their://获取所属银行
                // The bank lookup needs a card number. Its reply arrives in showBranchList, which
                // sets bankName and cardType.
                if (CommonUtils.isEditView(etCardCode)) {
                    ToastUtil.show("请输入银行卡号");
                    return;
                }

                map.clear();
                map.put("cardNo", CommonUtils.getString(etCardCode));
                loadingDialog.showLoadingDialog(context);
                presenter.loadBankDetail(map);
                break;
            case R.id.ll_address:
            case R.id.et_address:
                //地址
                KeyboardUtils.hideKeyboard(context, etName);
                // Picks only the province and city. The chosen ids feed the branch lookup and the
                // save form.
                AddressPickerPopup addressPickerPopup = new AddressPickerPopup(context, 2);
                addressPickerPopup.showAtLocation(plugin, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                addressPickerPopup.setCallback(new AddressPickerPopup.AddressPickerListener() {
                    @Override
                    public void onConfirm(AddressSelectBean dialogBean) {
                        LogUtil.e("选择地址 " + dialogBean.getProviceName() + "  " + dialogBean.getCityName());
                        // When the picked city is one of these two generic entries, the province
                        // name stands in as the city, both in the shown text and in cityName.
                        if (dialogBean.getCityName().equals("市辖区") || dialogBean.getCityName().equals("县")) {
                            etAddress.setText(dialogBean.getProviceName() + " " + dialogBean.getProviceName());
                            cityName = dialogBean.getProviceName();
                        } else {
                            etAddress.setText(dialogBean.getProviceName() + " " + dialogBean.getCityName());
                            cityName = dialogBean.getCityName();
                        }
                        etAddress.setTextColor(getResources().getColor(R.color.home_text));
                        // A new location makes any branch picked for the old one invalid, so the
                        // branch text and its number are cleared together.
                        etBankAddress.setText("");
                        subbranchNo = null;
                        provinceName = dialogBean.getProviceName();
                        provinceId = dialogBean.getProviceId();
                        cityId = dialogBean.getCityId();

                    }

                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.ll_bank_address:
            case R.id.et_bank_address:
                // bankName is set only by showBranchList, so the bank must be looked up before
                // branches can be fetched.
                if (StringUtil.isNullOrEmpty(bankName)) {
                    ToastUtil.show("请先获取所属银行");
                    return;
                }

                // Only the ids are sent, but they are set in the same address confirm as the
                // names, so checking the names covers both.
                if (StringUtil.isNullOrEmpty(provinceName) || StringUtil.isNullOrEmpty(cityName)) {
                    ToastUtil.show("请先选择开户行所在省市");
                    return;
                }

                //获取银行开户行
                map.clear();
                map.put("provinceCode", provinceId);
                map.put("cityCode", cityId);
                map.put("bankName", bankName);

                // The branch list reply arrives in showSubbranches.
                presenter.loadSubbranches(map);
                loadingDialog.showLoadingDialog(context);
                break;
            case R.id.iv_bank:
                // The photo chooser opens only after the camera and storage permissions are
                // granted.
                requestCameraPermission();
                break;
        }
    }

    /**
     * Checks the fields in form order and stops at the first gap with one toast, so each tap shows
     * a single message. A successful save is answered through showMessage.
     */
    private void submitBankCard() {
        Map<String, String> map = new HashMap<>();
        if (CommonUtils.isEditView(etName)) {
            ToastUtil.show("请输入您的姓名");
            return;
        }
        if (CommonUtils.isEditView(etCardCode)) {
            ToastUtil.show("请输入您的银行卡号");
            return;
        }
        if (CommonUtils.isEditView(etBankTheir)) {
            ToastUtil.show("请添加所属银行");
            return;
        }
        if (e.b(provinceName)) {
            ToastUtil.show("请添加开户行所在地区");
            return;
        }
        if (CommonUtils.isEditView(etBankAddress)) {
            ToastUtil.show("请选择支行名称");
            return;
        }
        if (CommonUtils.isEditView(etMobile)) {
            ToastUtil.show("请输入手机号");
            return;
        }

        // imageUrl is set only in showUploaded, so a card photo must have finished uploading
        // first.
        if (imageUrl == null) {
            ToastUtil.show("请上传银行卡正面照片");
            return;
        }
        map.clear();
        map.put("accountName", CommonUtils.getString(etName));
        map.put("accountNo", CommonUtils.getString(etCardCode));
        map.put("bankName", CommonUtils.getString(etBankTheir));
        // cardType is set only by showBranchList, which also fills etBankTheir. Passing the bank
        // check above therefore means a lookup reply was received.
        map.put("bankType", cardType);
        map.put("province", provinceName);
        map.put("provinceCode", provinceId);
        map.put("city", cityName);
        map.put("cityCode", cityId);
        // The branch text and subbranchNo are always set and cleared together, so the name and
        // number sent here belong to the same branch.
        map.put("subbranch", CommonUtils.getString(etBankAddress));
        map.put("subbranchNo", subbranchNo);
        map.put("bankMobile", CommonUtils.getString(etMobile));
        map.put("imageUrl", imageUrl);

        presenter.saveBank(map);
        loadingDialog.showLoadingDialog(context);
    }

    /*==================================Camera==========================================*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //102 拍照，101 相册
        if (requestCode == 102) {
            // Camera results are read from photoFile rather than from the Intent, so data is not
            // checked for null here.
            handleCameraResult(resultCode, data);
        } else if (requestCode == 101) {
            // An album result without data is dropped silently, with no toast.
            if (data == null) {
                return;
            }
            handleAlbumResult(resultCode, data);
        }
    }

    private void requestCameraPermission() {
        // RxPermissions emits one combined value for the three permissions, true only if all are
        // granted; any refusal shows the storage toast.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            openCamera();
                        } else {
                            ToastUtil.show("没有读写SD卡权限！");
                        }
                    }
                });
    }

    private void openCamera() {
        photoUri = Uri.fromFile(photoFile);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(context, "com.zalsavio.kukr.fileProvider", photoFile);
        }
        ChoosePhotoManager choosePhotoManager = new ChoosePhotoManager(this, photoUri, back);
        choosePhotoManager.popwCamera();
    }

    //拍照后返回
    private void handleCameraResult(int resultCode, Intent data) {
        Bitmap bitmap = null;
        switch (resultCode) {
            case Activity.RESULT_OK:
                try {
                    LogUtil.e(Constant.picturePath + "/" + photoFile);
                    // Decodes the fixed photoFile path, passing 600 and 800 as the requested size.
                    // Any exception leaves bitmap null.
                    bitmap = BitmapCompressor.decodeSampledBitmapFromFile(photoFile.getPath(), 600, 800);
                } catch (Exception e) {
                    ToastUtil.show("图片错误");
                    e.printStackTrace();
                }
                // Runs even after a decode failure. uploadImage rejects a null bitmap with its own
                // toast, so a bad photo produces two messages.
                uploadImage(bitmap);
                break;
            case Activity.RESULT_CANCELED:
                ToastUtil.show("取消拍照");
                break;
            default:
                ToastUtil.show("拍照失败");
        }
    }

    //选择相册后返回
    private void handleAlbumResult(int resultCode, Intent data) {
        Bitmap bitmap = null;
        switch (resultCode) {
            case Activity.RESULT_OK:
                try {
                    // Only the first selected path is used. A null or empty list throws inside the
                    // try, leaving bitmap null.
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    LogUtil.e("UploadCase相册 " + images.get(0));
                    bitmap = BitmapCompressor.decodeSampledBitmapFromFile(images.get(0), 600, 800);
                } catch (Exception e) {
                    ToastUtil.show("图片错误");
                    e.printStackTrace();
                }
                uploadImage(bitmap);
                break;
            case Activity.RESULT_CANCELED:
                ToastUtil.show("取消选择");
                break;
            default:
                ToastUtil.show("获取图片失败");
        }
    }

    //图片上传
    private void uploadImage(Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtil.show("照片选取失败！");
            return;
        }

        // Without a network no request is sent and no loading dialog opens, so the user can simply
        // tap the image again.
        if (NetworkUtil.isNetworkAvailable(this)) {
            Map<String, String> map = new HashMap<>();
            // The image is sent as a Base64 string in a form field, with a file name built from
            // the current milliseconds, for example 12345.png.
            map.put("fileData", BitmapUtil.imgToBase64(bitmap));
            map.put("fileName", System.currentTimeMillis() + ".png");
            FormBody.Builder builder = new FormBody.Builder();
            // Copies each entry into the form body and removes it from the map as it goes, so the
            // map ends up empty. Field order follows HashMap iteration.
            Iterator<Map.Entry<String, String>> itMap = map.entrySet().iterator();
            while (itMap.hasNext()) {
                Map.Entry<String, String> entry = itMap.next();
                builder.add(entry.getKey(), entry.getValue());
                itMap.remove();
            }
            // The reply arrives in showUploaded, which stores imageUrl.
            presenter.uploadBankImage(builder.build());
            loadingDialog.showLoadingDialog(context);
        } else {
            ToastUtil.show("请检查网络连接！");
        }
    }

    /*==================================Camera==========================================*/
    @Override
    public void onRequestFinished() {
        // Closes the loading dialog opened when the request was sent; the null check covers a
        // missing dialog.
        if (loadingDialog != null)
            loadingDialog.dismissDialog();
    }

    @Override
    public void showBranchList(Map<String, String> bankInfo) {
        //获取所属银行
        etBankTheir.setText(bankInfo.get("bankName"));
        bankName = bankInfo.get("bankName");
        cardType = bankInfo.get("cardType");
    }

    @Override
    public void showSubbranches(List<BankSubbranchBean> bankSubbranches) {
        //获取对应银行的支行名称
        if (bankSubbranches != null && bankSubbranches.size() > 0) {
            // Builds two arrays with shared indexes: names for the picker and numbers for
            // subbranchNo. For example, with branches A (001) and B (002), picking position 1
            // stores 002.
            String[] bankSubbranchesArr = new String[bankSubbranches.size()];
            bankNumbers = new String[bankSubbranches.size()];
            for (int i = 0; i < bankSubbranches.size(); i++) {
                bankSubbranchesArr[i] = bankSubbranches.get(i).getBankName();
                bankNumbers[i] = bankSubbranches.get(i).getBankNumber();
            }
            // 显示开户行选择
            showSubbranchDialog(bankSubbranchesArr);
        }
    }

    private void showSubbranchDialog(String[] value) {
        if (value != null) {
            OptionPickerDialog optionPickerDialog = new OptionPickerDialog(this, value, 0);
            optionPickerDialog.showAtLocation(etAddress, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            optionPickerDialog.setListener(new OptionPickerDialog.WheelSelectListener() {
                @Override
                public void onConfirm(DialogBean dialogBean) {
                    //选择成功
                    etBankAddress.setText(dialogBean.getValue());
                    // The picker position indexes bankNumbers, so this relies on bankNumbers still
                    // matching the list that was shown.
                    subbranchNo = bankNumbers[dialogBean.getPostion()];
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            ToastUtil.show("获取开户行失败");
        }
    }

    @Override
    public void showMessage(String str) {
        ToastUtil.show("提交成功");
        setResult(1);
        finish();
    }

    @Override
    public void showUploaded(String imageUrl) {
        ToastUtil.show("上传成功");
        this.imageUrl = imageUrl;
        CommonUtils.loadImage(imageUrl, ivBank);
    }

    /**
     * The screen finishes only when the user confirms; dismissing the dialog keeps the entered
     * data.
     */
    private void confirmExit() {
        CommonConfirmDialog confirmDialog = new CommonConfirmDialog(context, title, "是否确定退出编辑？", "退出后，当前编辑的内容不再保存！");
        confirmDialog.init();
        confirmDialog.showAtLocation(title, Gravity.CENTER, 0, 0);
        confirmDialog.setListener(new CommonConfirmDialog.OnOkListener() {
            @Override
            public void onOk() {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                confirmExit();//退出提示
                // Returning true consumes the back key, so the activity stays open unless the
                // confirmation dialog is accepted.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView created the presenter.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
            System.gc();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_add;
    }
}
