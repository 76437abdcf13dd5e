/*
 * Lets the user create or edit a business card. It fills a form from the card passed in the
 * launching intent, collects avatar and background images by camera or album plus cropping, and
 * takes a district and an industry from pickers. It then sends the form through CardEditPresenter
 * and closes with the merged card as its result. The status field steers each request: 0 uses the
 * save calls and 1 uses the update calls with the card id. Image picking runs in a fixed order:
 * permission request, openCamera, a camera or album result, cropping into imageUri, then
 * uploadCardImage. imageType, set at the click, decides whether avatar or background is handled.
 */
package com.zalsavio.kukr.ui.business.activity;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soundcloud.android.crop.Crop;
import com.zalsavio.common.bean.AddressSelectBean;
import com.zalsavio.common.bean.DialogBean;
import com.zalsavio.common.callback.DialogCallback;
import com.zalsavio.common.function.crop.ImageCropper;
import com.zalsavio.common.picker.AddressPickerPopup;
import com.zalsavio.common.utils.BitmapCompressor;
import com.zalsavio.common.utils.ChoosePhotoManager;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.FileUtils;
import com.zalsavio.common.utils.KeyboardUtils;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.NetworkUtil;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.ShapeImageView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.bean.IndustryCategoryBean;
import com.zalsavio.kukr.dialog.CommonConfirmDialog;
import com.zalsavio.kukr.dialog.PopwIndustryCategory;
import com.zalsavio.kukr.net.ImageEncoder;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.contract.CardFollowContract;
import com.zalsavio.kukr.ui.business.contract.IndustryContract;
import com.zalsavio.kukr.ui.business.presenter.CardEditPresenter;
import com.zalsavio.kukr.ui.business.presenter.IndustryCategoryPresenter;
import com.zalsavio.kukr.ui.center.activity.AuthDetailActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 名片编辑
 */

public class BusinessCardEditActivity extends BaseActivity implements CardFollowContract.View2, IndustryContract.View2 {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.head_img)
    ShapeImageView headImg;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.et_signature)
    EditText etSignature;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.tv_real_name_status)
    TextView tvRealNameStatus;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_card_bg)
    ShapeImageView ivCardBg;

    /**
     * 0 means the card does not exist on the server yet (create) and 1 means it does (edit). It
     * comes from the intent and is switched to 1 by showSavedWithBackground.
     */
    private int status = 0;
    private BusinessCardBean cardBean;
    private CardEditPresenter cardSavePresenter;
    /**
     * Values read by refreshRealNameStatus: 0 not verified, -1 rejected, 1 verified, 2 under
     * review. Any other value leaves the label as it is.
     */
    private int realNameStatus = 0;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;
    @BindView(R.id.ll_district)
    LinearLayout llDistrict;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_url)
    EditText etUrl;

    /**
     * Target file of the next camera shot or crop. openCamera and both result handlers replace it
     * with a fresh time-stamped file under Constant.picturePath, so earlier images are not
     * overwritten.
     */
    private File imageFile = new File(Constant.picturePath + "/" + System.currentTimeMillis() + ".png");
    /**
     * Uploaded avatar URL sent as cardAvatar on save. It stays empty until fillForm or
     * showUploadResult sets it.
     */
    private String avatarUrl = "";
    /**
     * District and industry values are kept apart from their TextViews because the save request
     * sends these fields, including the province and city codes that no view shows.
     */
    private String provinceName = "";
    private String provinceCode = "";
    private String cityName = "";
    private String cityCode = "";
    private String industry = "";

    private IndustryCategoryPresenter industryPresenter;

    @Override
    protected void initView() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        initLoadingDialog();
        // start() puts no realNameStatus extra, so the value stays 0 for a create. For an edit,
        // the card's own value replaces it below.
        Intent intent = getIntent();
        if(intent != null){
            cardBean = (BusinessCardBean) intent.getSerializableExtra("individualBean");
            status = intent.getIntExtra("status", 0);
            realNameStatus = intent.getIntExtra("realNameStatus", 0);
        }
        // A missing card extra gives an empty bean, so later getters and withValues always work on
        // an object.
        if(cardBean == null){
            cardBean = new BusinessCardBean();//默认名片
        }

        if(status == 0){
            title.setText("创建名片");
        }else if(status == 1){
            title.setText("名片编辑");
            CommonUtils.loadImage(cardBean.getCardAvatar(),headImg, R.mipmap.ic_my_defaultheadportrait_white);
            tvName.setText(cardBean.getName());
            tvSignature.setText(cardBean.getSignature());
            etCardName.setText(cardBean.getCardName());

            realNameStatus = cardBean.getRealNameStatus();
        }

        // The background loads in both modes, while the avatar, name, signature and card name are
        // filled only for an edit.
        CommonUtils.loadImage(cardBean.getCardBackground(),ivCardBg, R.mipmap.bg_businesscard_3,R.mipmap.bg_businesscard_3);

        refreshRealNameStatus();

        // Both presenters must exist before any click or upload reaches onBaseClick or
        // uploadCardImage, which call them.
        cardSavePresenter = new CardEditPresenter(context, this);
        industryPresenter = new IndustryCategoryPresenter(context, this);

        fillForm();
    }

    /**
     * 填充表单
     */
    private void fillForm() {
        // Only an edit has stored values to show. A new card keeps an empty form, and the
        // district, industry and avatar fields stay empty strings.
        if(cardBean == null || status != 1){
            return;
        }
        CommonUtils.loadImage(cardBean.getCardAvatar(), headImg, R.mipmap.ic_my_defaultheadportrait_white);
        etSignature.setText(cardBean.getSignature());
        etName.setText(cardBean.getName());
        etPhone.setText(cardBean.getMobile());
        etEmail.setText(cardBean.getEmail());

        tvIndustry.setText(cardBean.getIndustry());
        // The codes are copied along with the names, so saving an edit without touching the
        // district sends the card's existing province and city unchanged.
        tvDistrict.setText(cardBean.getProvince()+" "+cardBean.getCity());
        provinceName = cardBean.getProvince();
        provinceCode = cardBean.getProvinceCode();
        cityName = cardBean.getCity();
        cityCode = cardBean.getCityCode();

        // Copying avatar and industry means an unchanged edit sends the stored values back instead
        // of empty strings.
        avatarUrl = cardBean.getCardAvatar();
        industry = cardBean.getIndustry();
        etCompanyName.setText(cardBean.getCompanyName());
        etJob.setText(cardBean.getTitle());
        etAddress.setText(cardBean.getCompanyAddress());
        etUrl.setText(cardBean.getCompanyWebsite());
    }

    @Override
    protected void initListener() {
        // The activity itself listens to these seven views, and onBaseClick switches on their ids.
        back.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        llRealName.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        llIndustry.setOnClickListener(this);
        llDistrict.setOnClickListener(this);
        headImg.setOnClickListener(this);
    }


    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // The back arrow asks for confirmation before leaving, like the hardware back key
                // in onKeyDown.
                showExitDialog();
                break;
            case R.id.head_img:
                // imageType must be set before the permission request, because cropping, uploading
                // and showUploadResult read it later: 0 for the avatar here, 1 for the background
                // via tv_edit.
                imageType = 0;
                requestImagePermission();
                break;
            case R.id.ll_district: {// 选择区域
                KeyboardUtils.hideKeyboard(context, etName);
                AddressPickerPopup picker = new AddressPickerPopup(context, 2);
                picker.showAtLocation(llIndustry, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                picker.setCallback(new AddressPickerPopup.AddressPickerListener() {
                    @Override
                    public void onConfirm(AddressSelectBean address) {
                        LogUtil.e("选择地址 " + address.getProviceName() + "  " + address.getCityName());
                        // When the picked city name is either of these two names, the province
                        // name is shown and stored as the city, while cityCode still takes the
                        // picked city's id. For example, province P with city name 县 shows "P P"
                        // and sets cityName to P.
                        if (address.getCityName().equals("市辖区") || address.getCityName().equals("县")) {
                            tvDistrict.setText(address.getProviceName() + " " + address.getProviceName());
                            cityName = address.getProviceName();
                        } else {
                            tvDistrict.setText(address.getProviceName() + " " + address.getCityName());
                            cityName = address.getCityName();
                        }
                        provinceName = address.getProviceName();
                        provinceCode = address.getProviceId();
                        cityCode = address.getCityId();
                    }

                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
            break;
            case R.id.ll_industry:
                industryPresenter.loadIndustryCategories();
                // The dialog is hidden again in onRequestFinished.
                loadingDialog.showLoadingDialog(context);
                break;
            case R.id.ll_real_name:
                // Request code 2 is answered in onActivityResult, where result code 3 switches the
                // label to under review.
                startActivityForResult(new Intent(context, AuthDetailActivity.class), 2);
                break;
            case R.id.tv_edit:
                imageType = 1;
                requestImagePermission();
                break;
            case R.id.tv_save:
                // Checks stop at the first failure, shaking the field and showing a toast, so
                // nothing is sent until name and phone are filled and the phone passes isMobile.
                if (CommonUtils.isEditView(etName)) {
                    CommonUtils.startAnimator(etName);
                    ToastUtil.show("请输入您的名称");
                    return;
                }
                if (CommonUtils.isEditView(etPhone)) {
                    CommonUtils.startAnimator(etPhone);
                    ToastUtil.show("请输入手机号");
                    return;
                }
                if (!CommonUtils.isMobile(CommonUtils.getString(etPhone))) {
                    CommonUtils.startAnimator(etPhone);
                    ToastUtil.show("请输入正确手机号");
                    return;
                }

                // Keys match the bean's field names, which withValues relies on to copy the form
                // into cardBean. Avatar, industry and district come from the stored fields, not
                // from views.
                Map<String, String> map = new HashMap<>();
                map.put("cardName", CommonUtils.getString(etCardName));
                map.put("cardAvatar", avatarUrl);
                map.put("signature", CommonUtils.getString(etSignature));
                map.put("name", CommonUtils.getString(etName));
                map.put("mobile", CommonUtils.getString(etPhone));
                map.put("email", CommonUtils.getString(etEmail));

                map.put("industry",industry);
                map.put("province", provinceName);
                map.put("provinceCode", provinceCode);
                map.put("city", cityName);
                map.put("cityCode", cityCode);
                map.put("companyName",CommonUtils.getString(etCompanyName));
                map.put("title",CommonUtils.getString(etJob));
                map.put("companyAddress",CommonUtils.getString(etAddress));
                map.put("companyWebsite",CommonUtils.getString(etUrl));

                // After showSavedWithBackground sets status to 1, later saves go through updateCardInfo
                // with the card id. The card returned on success carries the form's values.
                cardBean = withValues(map);
                if(status == 0){
                    cardSavePresenter.saveCardInfo(map);
                }else{
                    // The map has no id key, so withValues kept the card's existing id, which is
                    // read back here. For a card created on this screen, that id came from
                    // showSavedWithBackground.
                    map.put("id", String.valueOf(cardBean.getId()));
                    cardSavePresenter.updateCardInfo(map);
                }
                // The dialog is opened after the request is sent, and onRequestFinished closes it.
                loadingDialog.showLoadingDialog(context);
                break;
        }
    }


    /**
     * 刷新实名认证状态
     */
    private void refreshRealNameStatus() {
        LogUtil.e("实名状态 " + realNameStatus);
        // Status 0 sets only the hint, which shows only while the label holds no text.
        if (realNameStatus == 0) {//未认证
            tvRealNameStatus.setHint("认证后，名片更可信哦~");
        } else if (realNameStatus == -1) {//驳回
            tvRealNameStatus.setText("驳回");
        } else if (realNameStatus == 1) {//审核成功
            tvRealNameStatus.setText("已实名");
        } else if (realNameStatus == 2) {//审核中
            tvRealNameStatus.setText("审核中");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 comes from the real-name click. Result code 1 carries an industry name in
        // the "result" extra, and result code 3 sets the status to under review (2).
        if (requestCode == 2 && resultCode == 1) {
            // For result code 1, data must be non-null, or reading the extra throws.
            tvIndustry.setText(data.getStringExtra("result"));
            industry = data.getStringExtra("result");
            tvIndustry.setTextColor(getResources().getColor(R.color.home_text));
        }

        if (requestCode == 2 && resultCode == 3) {
            realNameStatus = 2;
            refreshRealNameStatus();
        }
        // onActivityResult treats 102 as the camera result and 101 as the album result. Each
        // handler starts a crop, whose result returns under Crop.REQUEST_CROP.
        if (requestCode == 102) {
            handleCameraResult(resultCode, data);
        } else if (requestCode == 101) {
            handleAlbumResult(resultCode, data);
        }
        // 裁剪完成
        if (requestCode == Crop.REQUEST_CROP
                && resultCode == Activity.RESULT_OK) {
            // The crop wrote to imageUri, which the handler pointed at a fresh file just before
            // cropping. That file is decoded with a requested size of 1080 by 720 before upload.
            Bitmap bitmap = BitmapCompressor.decodeSampledBitmapFromFile(
                    FileUtils.getPath(context, imageUri), 1080, 720);
            uploadCardImage(bitmap);
        }
    }


    private void requestImagePermission() {
        // RxPermissions emits true only when all three permissions are granted. Only then does the
        // camera or album chooser open; any refusal shows a toast and nothing else happens.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    openCamera();
                } else {
                    ToastUtil.show("没有读写SD卡权限！");
                }
            }
        });
    }

    private void openCamera() {
        // Each shot gets a new time-stamped file.
        imageFile = new File(Constant.picturePath + "/" + System.currentTimeMillis() + ".png");
        imageUri = Uri.fromFile(imageFile);
        // From API 24 on, the camera gets a content URI from this FileProvider authority instead
        // of a file URI. imageFile still names the same file, which handleCameraResult reads back.
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(context, "com.zalsavio.kukr.fileProvider", imageFile);
        }
        new ChoosePhotoManager(this, imageUri, back).popwCamera();
    }

    private void handleCameraResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            ToastUtil.show("取消拍照");
        } else if (resultCode == Activity.RESULT_OK) {
            try {
                // The source must be taken before imageFile is replaced below, since imageFile is
                // still the file the camera just wrote.
                Uri sourceUri = Uri.fromFile(new File(imageFile.getPath()));

                // The crop output goes to another new file, and imageUri now points there, which
                // is where the Crop.REQUEST_CROP branch reads it.
                imageFile = new File(Constant.picturePath + "/" + System.currentTimeMillis() + ".png");
                imageUri = Uri.fromFile(imageFile);


                // The avatar is cropped square (1:1) and the background to 5:2. Any other
                // imageType starts no crop, so no upload follows.
                if (imageType == 0) {
                    ImageCropper.of(sourceUri, imageUri).withAspect(1, 1).start(this);
                } else if (imageType == 1) {
                    ImageCropper.of(sourceUri, imageUri).withAspect(5, 2).start(this);
                }
            } catch (Exception e) {
                ToastUtil.show("图片错误");
                e.printStackTrace();
            }
        } else {
            ToastUtil.show("拍照失败");
        }
    }

    private void handleAlbumResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            ToastUtil.show("取消选择");
        } else if (resultCode == Activity.RESULT_OK) {
            try {
                // Only the first selected path is used. A null intent, null list or empty list
                // throws inside the try and ends in the same error toast.
                ArrayList<String> imgList = data.getStringArrayListExtra("select_result");
                LogUtil.e("UploadCase相册 " + imgList.get(0));

                Uri sourceUri = Uri.fromFile(new File(imgList.get(0)));
                imageFile = new File(Constant.picturePath + "/" + System.currentTimeMillis() + ".png");
                imageUri = Uri.fromFile(imageFile);

                if (imageType == 0) {
                    ImageCropper.of(sourceUri, imageUri).withAspect(1, 1).start(this);
                } else if (imageType == 1) {
                    ImageCropper.of(sourceUri, imageUri).withAspect(5, 2).start(this);
                }
            } catch (Exception e) {
                ToastUtil.show("图片错误");
                e.printStackTrace();
            }
        } else {
            ToastUtil.show("获取图片失败");
        }

    }

    /**
     * Holds the camera target until a result handler resets it to a file URI for the crop output.
     * On API 24+ the camera target is a content URI.
     */
    private Uri imageUri;
    /**
     * 0 means avatar and 1 means background. It is set at each click and read again by the result
     * handlers, uploadCardImage and showUploadResult.
     */
    private int imageType = 0;


    /**
     * With imageType 0, only the avatar image is uploaded, and the returned URL arrives in
     * showUploadResult. With imageType 1, the background is sent together with name and mobile, so
     * the card is created or updated in the same request.
     */
    private void uploadCardImage(Bitmap bitmap) {
        // A null bitmap stops here with a toast, and no loading dialog is opened.
        if (bitmap == null) {
            ToastUtil.show("照片选取失败！");
            return;
        }
        // Without a network, nothing is sent and no loading dialog opens, so there is nothing for
        // onRequestFinished to close.
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (imageType == 0) {
                cardSavePresenter.uploadFile(ImageEncoder.encode(bitmap));
            } else if (imageType == 1) {
                Map<String, String> map = new HashMap<>();
                // The background request sends name and mobile. Empty values fall back to those
                // stored at login, and they are written into cardBean too, so the card returned
                // later carries them.
                if (StringUtil.isNullOrEmpty(cardBean.getName())) {
                    cardBean.setName(
                            PreferencesUtils.getString(Constant.LOGIN_name, ""));
                }
                if (StringUtil.isNullOrEmpty(cardBean.getMobile())) {
                    cardBean.setMobile(
                            PreferencesUtils.getString(Constant.LOGIN_mobile, ""));
                }
                map.put("name", cardBean.getName());
                map.put("mobile", cardBean.getMobile());

                // A create sends the card with its background, and showSavedWithBackground then
                // turns the screen into edit mode.
                if(status == 0){
                    cardSavePresenter.saveCardWithBackground(map,bitmap);
                }else{
                    map.put("id", String.valueOf(cardBean.getId()));
                    cardSavePresenter.updateCardWithBackground(map,bitmap);
                }
            }

            loadingDialog.showLoadingDialog(context);
        } else {
            ToastUtil.show("请检查网络连接！");
        }
    }

    @Override
    public void showAddResult(String id) {
        // The card handed back under result code 10 is cardBean as merged from the form in the
        // tv_save branch, not one read back from the server.
        ToastUtil.show("创建成功");
        Intent intent = new Intent();
        intent.putExtra("individualBean", cardBean);
        setResult(10, intent);
        finish();
    }

    @Override
    public void showUpdateResult(String data) {
        // Same as showAddResult: the merged card is returned under result code 10 and the screen
        // closes.
        ToastUtil.show("修改成功");
        Intent intent = new Intent();
        intent.putExtra("individualBean", cardBean);
        setResult(10, intent);
        finish();
    }

    @Override
    public void showUploadResult(String data) {
        // Which image the returned URL belongs to is decided by imageType as set by the latest
        // pick.
        if (imageType == 0) {
            avatarUrl = data;
            CommonUtils.loadImage(data, headImg, R.mipmap.ic_my_defaultheadportrait_white);
        } else if (imageType == 1) {
            // The background URL is stored on the card itself, while the avatar URL waits in
            // avatarUrl until the next save sends it.
            cardBean.setCardBackground(data);
            CommonUtils.loadImage(data, ivCardBg, R.mipmap.bg_businesscard_3,R.mipmap.bg_businesscard_3);
        }
    }

    @Override
    public void showSavedWithBackground(String data) {
        // From here on, the screen treats the card as existing: saves and background uploads go
        // through the update calls of the created card, whose id is the result of a save (an
        // update answers with a message).
        if (status == 0) {
            cardBean = withValues(Collections.singletonMap("id", data));
        }
        status = 1;//更新卡片
    }

    /**
     * The card with the given values over its fields (keys are the bean's field names).
     */
    private BusinessCardBean withValues(Map<String, String> values) {
        Gson gson = new Gson();
        // Works by a JSON round trip: the bean becomes a tree, each value is set as a string
        // property over the same key, and the tree is read into a new bean. For example, {name: A}
        // on a card named B gives a new card named A with every other field copied. cardBean
        // itself is unchanged, so callers assign the result.
        JsonObject json = gson.toJsonTree(cardBean).getAsJsonObject();
        for (Map.Entry<String, String> e : values.entrySet()) {
            json.addProperty(e.getKey(), e.getValue());
        }
        return gson.fromJson(json, BusinessCardBean.class);
    }

    @Override
    public void showIndustries(List<IndustryCategoryBean> beans) {
        // The popup is anchored on title. A choice sets both the shown text and the industry value
        // that save sends.
        PopwIndustryCategory pop = new PopwIndustryCategory(context,title,beans);
        pop.showAtLocation(title, Gravity.NO_GRAVITY, 0, 0);
        pop.setListener(new DialogCallback() {
            @Override
            public void onDialog(DialogBean dialog) {
                tvIndustry.setText(dialog.getValue());
                industry = dialog.getValue();
            }
        });
    }

    @Override
    public void onRequestFinished() {
        // This closes the dialog opened by the industry click, the save, or the upload that
        // started the request.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void onRequestFailed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_card_edit;
    }

    /**
     * No realNameStatus extra is put, so a create starts at 0 and an edit takes the card's value
     * in initView.
     */
    public static void start(Context context, BusinessCardBean individualBean,int status) {
        Intent intent = new Intent(context, BusinessCardEditActivity.class);
        //0 创建  1编辑
        intent.putExtra("individualBean",individualBean);
        intent.putExtra("status",status);
        context.startActivity(intent);
    }

    /**
     * 确认是否退出编辑
     */
    private void showExitDialog() {
        // Only confirming finishes the screen, and any input not yet saved is dropped.
        CommonConfirmDialog dialog = new CommonConfirmDialog(context, title, "是否确定退出编辑？", "退出后，当前编辑的内容不再保存！");
        dialog.init();
        dialog.showAtLocation(title, Gravity.CENTER, 0, 0);
        dialog.setListener(new CommonConfirmDialog.OnOkListener() {
            @Override
            public void onOk() {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the screen closes only through the dialog's
        // confirm.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
