/*
 * Edits the personal part of a business card: name, phone, email, signature, avatar, industry and
 * district. In add mode (status 0), name, phone and avatar come from the stored login preferences;
 * in edit mode, loadBean fills the fields from the card passed in the intent. Industry comes back
 * from CommonSelectActivity through onActivityResult, and district comes from an
 * AddressPickerPopup callback. The avatar comes from a camera or album pick that is decoded,
 * encoded and uploaded, and the returned URL is kept for saving. submit sends all values through
 * CardEditPresenter, whose View2 callbacks close the screen on success and hide the loading dialog
 * when a request ends.
 */
package com.zalsavio.kukr.ui.business.activity;

import io.reactivex.functions.Consumer;

import android.Manifest;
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

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalsavio.common.bean.AddressSelectBean;
import com.zalsavio.common.picker.AddressPickerPopup;
import com.zalsavio.common.utils.BitmapCompressor;
import com.zalsavio.common.utils.ChoosePhotoManager;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.KeyboardUtils;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.NetworkUtil;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.ShapeImageView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.activity.CommonSelectActivity;
import com.zalsavio.kukr.dialog.CommonConfirmDialog;
import com.zalsavio.kukr.net.ImageEncoder;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.contract.CardFollowContract;
import com.zalsavio.kukr.ui.business.presenter.CardEditPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BusinessCardIndividualActivity extends BaseActivity implements CardFollowContract.View2 {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_portrait)
    ShapeImageView ivPortrait;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_name_star)
    TextView tvNameStar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_phone_star)
    TextView tvPhoneStar;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.ll_district)
    LinearLayout llDistrict;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_signature)
    EditText etSignature;

    private CardEditPresenter presenter;

    /**
     * District values start empty, so a new card with no district chosen sends empty strings; the
     * picker and loadBean overwrite all four together.
     */
    private String province = "";
    private String provinceCode = "";
    private String city = "";
    private String cityCode = "";

    /**
     * The file name is fixed from the current time when the activity is created, so repeated
     * captures on one screen write to the same file.
     */
    private File photoFile = new File(Constant.picturePath + "/" + System.currentTimeMillis() + ".png");  //拍照照片
    private Uri photoUri;                 //相机拍照得到的照片地址Uri
    /**
     * Sent as cardAvatar on save: first the login avatar, then the card's avatar in edit mode,
     * then whatever URL the last upload returned.
     */
    private String avatarUrl = "";
    /**
     * Set only by loadBean or the industry result; the label text is for display, and this value
     * is what submit sends.
     */
    private String industry = "";

    private BusinessCardBean bean;
    private int status = 0;        //0:新增名片 1:编辑名片

    @Override
    protected void initView() {
        title.setText("个人信息");
        ivPortrait.setImageResource(R.mipmap.ic_my_defaultheadportrait);

        // The presenter and loading dialog are set up before the intent is read, so both exist for
        // any click that follows.
        presenter = new CardEditPresenter(context, BusinessCardIndividualActivity.this);
        initLoadingDialog();

        Intent intent = getIntent();
        if (intent != null){
            bean = (BusinessCardBean) intent.getSerializableExtra("individualBean");
            status = intent.getIntExtra("status", 0);
        }
        // A missing extra leaves bean null; an empty card keeps the later toString and
        // bean.getId() calls from failing.
        if (bean ==null) bean = new BusinessCardBean();

        avatarUrl = PreferencesUtils.getString(Constant.LOGIN_avatar);
        // Fills from the login data only for new cards; in edit mode, loadBean below overwrites
        // avatarUrl and the text fields.
        if (status == 0) {
            etName.setText(PreferencesUtils.getString(Constant.LOGIN_name, ""));
            etPhone.setText(PreferencesUtils.getString(Constant.LOGIN_mobile, ""));

            CommonUtils.loadImage(avatarUrl,ivPortrait,R.mipmap.ic_my_defaultheadportrait);
        }

        LogUtil.e("bean= "+bean.toString());
        loadBean();

    }

    private void loadBean(){
        // Runs only for status 1; other values leave the fields as initView set them.
        if (bean != null && status == 1) {

            CommonUtils.loadImage(bean.getCardAvatar(),ivPortrait,R.mipmap.ic_my_defaultheadportrait);
            etSignature.setText(bean.getSignature());
            etName.setText(bean.getName());
            etPhone.setText(bean.getMobile());
            etEmail.setText(bean.getEmail());

            tvIndustry.setText(bean.getIndustry());
            // Joins province and city with one space, the same format the district picker writes.
            tvDistrict.setText(bean.getProvince() + " " + bean.getCity());
            province = bean.getProvince();
            provinceCode = bean.getProvinceCode();
            city = bean.getCity();
            cityCode = bean.getCityCode();

            avatarUrl = bean.getCardAvatar();
            industry = bean.getIndustry();

            // Switches both picker labels to the home_text color, as the pickers do after a
            // choice.
            tvIndustry.setTextColor(getResources().getColor(R.color.home_text));
            tvDistrict.setTextColor(getResources().getColor(R.color.home_text));
        }
    }

    @Override
    protected void initListener() {

        back.setOnClickListener(this);
        ivPortrait.setOnClickListener(this);
        llIndustry.setOnClickListener(this);
        llDistrict.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    @Override
    public void onBaseClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                showExitDialog();
                break;
            case R.id.iv_portrait:
                // Hides the keyboard before the permission request and the photo popup appear.
                KeyboardUtils.hideKeyboard(context, etName);
                requestCameraPermission();
                break;
            case R.id.ll_industry: {//行业选择
                Intent intent = new Intent(context, CommonSelectActivity.class);
                intent.putExtra("title", "选择行业");
                // Request code 2 is matched in onActivityResult, which takes the chosen text from
                // the result extra.
                startActivityForResult(intent, 2);
            }
            break;
            case R.id.ll_district: //地区选择
                KeyboardUtils.hideKeyboard(context, etName);
                // The picker is shown at the bottom centre of the window; its callback, not this
                // method, updates the district label and values.
                AddressPickerPopup pickerPopup = new AddressPickerPopup(context, 2);
                pickerPopup.showAtLocation(llIndustry, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                pickerPopup.setCallback(new AddressPickerPopup.AddressPickerListener() {

                    @Override
                    public void onConfirm(AddressSelectBean bean) {
                        LogUtil.e("选择地址 " + bean.getProviceName() + "  " + bean.getCityName());
                        // When the picked city entry is named 市辖区 or 县, the province name is used
                        // as the city, both in the label and in the city value sent on save. The
                        // city id is still the picked one.
                        if (bean.getCityName().equals("市辖区") || bean.getCityName().equals("县")) {
                            tvDistrict.setText(bean.getProviceName() + " " + bean.getProviceName());
                            city = bean.getProviceName();
                        } else {
                            tvDistrict.setText(bean.getProviceName() + " " + bean.getCityName());
                            city = bean.getCityName();
                        }
                        tvDistrict.setTextColor(getResources().getColor(R.color.home_text));
                        province = bean.getProviceName();
                        provinceCode = bean.getProviceId();
                        cityCode = bean.getCityId();
                    }

                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.tv_save:
                submit();
                break;
        }

    }

    /**
     * Text fields are read at save time, while avatar, industry and district come from the stored
     * fields set by uploads, pickers and loadBean.
     */
    private void submit() {

        Map<String, String> params = new HashMap<>();
        params.put("cardAvatar", avatarUrl);
        params.put("signature", CommonUtils.getString(etSignature));
        params.put("name", CommonUtils.getString(etName));
        params.put("mobile", CommonUtils.getString(etPhone));
        params.put("email", CommonUtils.getString(etEmail));

        params.put("industry", industry);
        params.put("province", province);
        params.put("provinceCode", provinceCode);
        params.put("city", city);
        params.put("cityCode", cityCode);

        // Status 0 creates a card; any other value updates it and adds the card id as a string.
        if (status == 0) {
            presenter.saveCardInfo(params);
        } else {
            params.put("id", String.valueOf(bean.getId()));
            presenter.updateCardInfo(params);
        }

        // Shown after the request starts; onRequestFinished dismisses it.
        loadingDialog.showLoadingDialog(context);
    }


    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        // RxPermissions request emits one Boolean that is true only when all three permissions are
        // granted, so any denial shows the storage toast and skips the camera.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions .request( Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean value) throws Exception{
                        if (value){
                            openCamera();
                        }else{
                            ToastUtil.show("没有读写SD卡权限！");
                        }
                    }
                });
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        photoUri = Uri.fromFile(photoFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) photoUri = FileProvider.getUriForFile(context,"com.zalsavio.kukr.fileProvider",photoFile);         // 如果在Android7.0以上,使用FileProvider获取Uri
        // The photo manager gets the Uri the camera should write to; handleCameraResult later
        // decodes photoFile, the same file behind this Uri.
        ChoosePhotoManager choosePhotoManager = new ChoosePhotoManager(this,photoUri,back);
        choosePhotoManager.popwCamera();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The industry result is taken only when data came back; a return with no intent keeps the
        // previous industry.
        if (intent != null && requestCode == 2) {//行业选择
            tvIndustry.setText(intent.getStringExtra("result"));
            industry = intent.getStringExtra("result");
            tvIndustry.setTextColor(getResources().getColor(R.color.home_text));
        }

        // Camera and album results are routed by request code even without an intent, because the
        // camera result is read from photoFile, not from the returned data.
        if (requestCode == 102) {    //相机结果
            handleCameraResult(resultCode, intent);
        } else if (requestCode == 101) {    //相册结果
            handleAlbumResult(resultCode, intent);
        }
    }

    /**
     * 处理拍照结果数据
     *
     * @param resultCode 结果码
     * @param data       数据意图
     */
    private void handleCameraResult(int resultCode, Intent data) {
        Bitmap bm = null;
        switch (resultCode) {
            case RESULT_OK:
                try {
                    LogUtil.e(Constant.picturePath + "/" + photoFile);
                    // Decodes photoFile with the 600 and 800 size arguments; the result intent is
                    // not read, because the capture was written to that file.
                    bm = BitmapCompressor.decodeSampledBitmapFromFile(photoFile.getPath(), 600, 800);
                } catch (Exception e) {
                    ToastUtil.show("图片错误");
                    e.printStackTrace();
                }
                // Reached even when decoding threw, with bm still null, so the user then also sees
                // the failure toast from uploadImage.
                uploadImage(bm);
                break;
            case RESULT_CANCELED:
                ToastUtil.show("取消拍照");
                break;
            default:
                ToastUtil.show("拍照失败");
                break;
        }

    }

    /**
     * 处理相册结果数据
     *
     * @param resultCode 结果码
     * @param data       数据意图
     */
    private void handleAlbumResult(int resultCode, Intent data) {
        Bitmap bm = null;
        switch (resultCode) {
            case RESULT_OK:
                try {
                    // Only the first path of select_result is used; a null intent or an empty list
                    // throws inside the try, is caught, and leaves bm null.
                    ArrayList<String> albumFiles = data.getStringArrayListExtra("select_result");
                    LogUtil.e("UploadCase相册 " + albumFiles.get(0));
                    bm = BitmapCompressor.decodeSampledBitmapFromFile(albumFiles.get(0), 600, 800);
                } catch (Exception e) {
                    ToastUtil.show("图片错误");
                    e.printStackTrace();
                }
                uploadImage(bm);
                break;
            case RESULT_CANCELED:
                ToastUtil.show("取消选择");
                break;
            default:
                ToastUtil.show("获取图片失败");
                break;
        }
    }


    /**
     * 压缩并上传图片
     *
     * @param bm 图片的Bitmap
     */
    private void uploadImage(Bitmap bm) {
        // An upload happens only with a decoded bitmap and an available network. The loading
        // dialog shown here is dismissed in onRequestFinished.
        if (bm != null) {
            if (NetworkUtil.isNetworkAvailable(this)) {
                loadingDialog.showLoadingDialog(context);
                // The encoded bitmap is uploaded; on success, showUploadResult stores the returned
                // URL in avatarUrl for the next submit.
                presenter.uploadFile(ImageEncoder.encode(bm));
            } else {
                ToastUtil.show("请检查网络连接！");
            }
        } else {
            ToastUtil.show("照片选取失败！");
        }
    }


    @Override
    public void showAddResult(String result) {
        // Add and update both set result 1 and close the screen.
        setResult(1);
        finish();
    }

    @Override
    public void showUpdateResult(String result) {
        setResult(1);
        finish();
    }

    @Override
    public void showSavedWithBackground(String result) {

    }

    @Override
    public void showUploadResult(String str) {
        ToastUtil.show("上传成功");
        // Replaces the avatar sent on save; until this arrives, submit still sends the previous
        // avatar URL.
        avatarUrl = str;
        CommonUtils.loadImage(str,ivPortrait);
    }
    @Override
    public void onRequestFailed() {
    }

    @Override
    public void onRequestFinished() {
        // Closes the loading dialog shown by submit or uploadImage.
        loadingDialog.dismissDialog();
    }

    /**
     * 退出编辑提示
     */
    private void showExitDialog() {

        // Only OK in this dialog finishes the activity, and the unsaved edits are discarded.
        final CommonConfirmDialog confirmDialog = new CommonConfirmDialog(context,title,"是否确定退出编辑？","退出后，当前编辑的内容不再保存！");
        confirmDialog.init();
        confirmDialog.showAtLocation(title,Gravity.CENTER,0,0);
        confirmDialog.setListener(new CommonConfirmDialog.OnOkListener() {
                                      @Override
                                      public void onOk() {
                                            finish();
                                      }
                                  }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bean = null;
        // The presenter is released and nulled after the superclass teardown; the null check keeps
        // release from running on a presenter that was never built.
        if (presenter != null) {
            presenter.release();
            presenter = null;
            System.gc();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showExitDialog();
                return true;
        }
        // Back never closes the screen directly; it only closes through the dialog's OK. Other keys
        // go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_card_individual;
    }
}
