/*
 * Lets the user publish a post for a business card. A label picked from a horizontal row sets the
 * type, the text box holds the remark, and a three-column grid holds up to six uploaded images.
 * Adding an image follows one path: permission request, a camera-or-album popup, onActivityResult,
 * a downscaled decode, and a base64 form upload through the presenter, whose showRelationResult
 * callback adds the returned image to the grid. Submit sends cardId, type, remark and the image
 * URLs to publishDynamic, and showRelationMessage then sets result code 11 and closes. imageList
 * and the adapter's show mode are shared state that the upload, delete and submit steps must keep
 * in agreement.
 */
package com.zalsavio.kukr.ui.business.activity;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.bean.CommonSelectBean;
import com.zalsavio.common.callback.IntCallback;
import com.zalsavio.common.decoration.GridSpacingDecoration;
import com.zalsavio.common.utils.BitmapCompressor;
import com.zalsavio.common.utils.BitmapUtil;
import com.zalsavio.common.utils.ChoosePhotoManager;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.KeyboardUtils;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.NetworkUtil;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.utils.StringUtil;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.business.adapter.PublishDynamicLabelAdapter;
import com.zalsavio.kukr.ui.business.adapter.TaskImageAdapter;
import com.zalsavio.kukr.ui.business.contract.CardRelationContract;
import com.zalsavio.kukr.ui.business.presenter.BusinessCardSubmitPresenter;
import com.zalsavio.kukr.ui.home.activity.ImageBrowseActivity;
import com.zalsavio.kukr.ui.income.bean.TaskDetailsImageBean;
import com.zalsavio.kukr.utils.ConstantImage;

import okhttp3.FormBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BusinessCardPublishDynamicActivity extends BaseActivity implements CardRelationContract.View2 {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.recyclerview1)
    MaxRecyclerView recyclerview1;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.recyclerview2)
    MaxRecyclerView recyclerview2;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;

    private PublishDynamicLabelAdapter selectAdapter;
    private TaskImageAdapter imageAdapter;
    /**
     * Filled in showCameraPopup with either a file URI or a FileProvider URI for photoFile, and
     * handed to the photo chooser as the camera output target.
     */
    private Uri photoUri;//相机拍照返回值
    /**
     * Built once when the activity is created, so every camera shot taken during one visit to this
     * screen writes to this same path, and handleCameraResult decodes from it.
     */
    private File photoFile = new File(Constant.picturePath + "/" + System.currentTimeMillis() + ".png");//拍照

    private BusinessCardSubmitPresenter presenter;
    /**
     * Index of the selected label, sent as "type"; it starts at 0 to match the label that initView
     * preselects.
     */
    private int cardType = 0;
    /**
     * Read from the "cardId" extra; it stays 0 when the intent or the extra is absent, and is sent
     * as a string on submit.
     */
    private long cardId = 0;

    @Override
    protected void initView() {
        title.setText("发布动态");
        complete.setVisibility(View.VISIBLE);
        complete.setText("提交");

        Intent intent = getIntent();
        if (intent != null) {
            cardId = intent.getLongExtra("cardId", 0);
        }

        recyclerview1.setLayoutManager(new LinearLayoutManager(context));
        selectAdapter = new PublishDynamicLabelAdapter();
        List<CommonSelectBean> list = new ArrayList<>();
        // One CommonSelectBean per entry of ConstantImage.titles, and only index 0 starts
        // selected, so a fresh screen has exactly one chosen label.
        for (int i = 0; i < ConstantImage.titles.size(); i++) {
            list.add(new CommonSelectBean(i == 0, ConstantImage.titles.get(i)));
        }
        selectAdapter.setNewData(list);
        // This horizontal manager replaces the vertical one set just above and is the one the
        // label row actually uses; vertical scrolling is switched off.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview1.setLayoutManager(manager);
        recyclerview1.setAdapter(selectAdapter);

        // Three columns with the grid's own vertical scrolling disabled.
        recyclerview2.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerview2.addItemDecoration(new GridSpacingDecoration(this,
                ScreenUtils.dp2px(10.0F), true));
        imageAdapter = new TaskImageAdapter();
        // Mode 2 means the last cell is the add placeholder; mode 3 is set once six images fill
        // the grid and the placeholder has been removed.
        imageAdapter.setShowMode(2);
        // Seeds the single empty placeholder bean, so a new screen shows only the add tile, and
        // later uploads are inserted in front of it.
        imageList.add(new TaskDetailsImageBean());
        imageAdapter.setNewData(imageList);
        recyclerview2.setAdapter(imageAdapter);

        presenter = new BusinessCardSubmitPresenter(context, this);
        initLoadingDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_card_publish_dynamic;
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        complete.setOnClickListener(this);
        llTool.setOnClickListener(this);
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // Single select: every item is cleared except the tapped one, cardType follows the
                // tapped index, and notifyDataSetChanged redraws all rows so the old highlight
                // goes away.
                List<CommonSelectBean> selects = adapter.getData();
                for (int i = 0; i < selects.size(); i++) {
                    if (i == position) {
                        selects.get(i).setSelect(true);
                        cardType = position;
                    } else selects.get(i).setSelect(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                KeyboardUtils.hideKeyboard(context, content);
                // Only the last cell in mode 2 is the placeholder; in mode 3 the last cell is a
                // real image and falls through to browsing. For example, with two images and the
                // placeholder the item count is 3, so tapping position 2 opens the picker.
                if (imageAdapter.getItemCount() - 1 == position && imageAdapter.getShowMode() == 2) {
                    checkCameraPermission();
                    return;
                }
                //查看图片
                List<String> imageUrls = new ArrayList<>();
                // Entries whose URL is null or empty are dropped; real images always sit before
                // the trailing placeholder, so the tapped position still indexes the same image in
                // imageUrls.
                for (int i = 0; i < imageList.size(); i++) {
                    String url = imageList.get(i).getUrl();
                    if (!StringUtil.isNullOrEmpty(url))
                        imageUrls.add(url);
                }
                ImageBrowseActivity.start(context, imageUrls, position, 1);
            }
        });
        imageAdapter.setOnDeleteListener(new IntCallback() {
            @Override
            public void onInt(int i) {
                // Example: with six images in mode 3 the size is 6; one is removed and a fresh
                // placeholder appended, so the list holds five images plus the add tile, still
                // size 6.
                if (imageList.size() == 6 && imageAdapter.getShowMode() == 3) {
                    imageList.remove(i);
                    // 列表已满时没有添加占位项，删除后在末尾补回
                    imageList.add(new TaskDetailsImageBean());
                    imageAdapter.setShowMode(2);
                    imageAdapter.setNewData(imageList);
                } else {
                    // In mode 2 the placeholder is already last, so only the image is removed;
                    // three images plus placeholder (4 entries) become 3. Both branches return to
                    // mode 2.
                    imageList.remove(i);
                    imageAdapter.setShowMode(2);
                    imageAdapter.setNewData(imageList);
                }
            }
        });
    }

    @Override
    public void onBaseClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.complete:
                // An empty text box blocks submit with a toast, while zero images is allowed.
                if (CommonUtils.isEditView(content)) {
                    ToastUtil.show("请输入你的需求");
                    return;
                }
                List<String> imageUrls = new ArrayList<>();
                // Example: in mode 2 with two images the size is 3, so index 2 is skipped and two
                // URLs are sent; in mode 3 all six are sent.
                for (int i = 0; i < imageList.size(); i++) {
                    // 只跳过末尾的添加占位项
                    if (imageList.size() - 1 != i || imageAdapter.getShowMode() == 3)
                        imageUrls.add(imageList.get(i).getUrl());
                }
                // Every value is a string except imagesList, which is a List<String>, hence the
                // Object value type.
                Map<String, Object> params = new HashMap<>();
                params.put("cardId", String.valueOf(cardId));
                params.put("type", String.valueOf(cardType));
                params.put("remark", CommonUtils.getString(content));
                params.put("imagesList", imageUrls);
                presenter.publishDynamic(params);
                // The dialog stays up until onRequestFinished dismisses it.
                loadingDialog.showLoadingDialog(context);
                break;
            case R.id.ll_tool://工具栏点击事件
                ToastUtil.show("正在开发中");
                break;
        }
    }

    /**
     * Shared list behind the image grid; in mode 2 its last entry is always the empty placeholder,
     * and it is mutated by the upload callback, the delete listener and submit.
     */
    List<TaskDetailsImageBean> imageList = new ArrayList<>();

    @Override
    public void showRelationResult(String bean) {
        // Upload callback: the returned string is wrapped in a new bean and inserted just before
        // the placeholder, so the add tile stays last.
        imageList.add(imageList.size() - 1, new TaskDetailsImageBean(bean));
        // Seven entries means six images plus the placeholder, so the placeholder is dropped and
        // mode 3 marks the grid full. Example: five images plus placeholder (6) become 7 after the
        // insert, and then six images with no add tile.
        if (imageList.size() == 7) {
            imageList.remove(imageList.size() - 1);
            imageAdapter.setShowMode(3);
        }
        imageAdapter.setNewData(imageList);
    }

    @Override
    public void showRelationMessage(String message) {
        // Publish success path; the message argument is not shown, a fixed toast is. Result code
        // 11 reaches a caller that started this screen for a result.
        ToastUtil.show("发布动态成功");
        setResult(11);
        finish();
    }

    @Override
    public void onRequestFinished() {
        if (loadingDialog != null)
            loadingDialog.dismissDialog();
    }

    //检查权限
    private void checkCameraPermission() {
        // Camera and both storage permissions are requested together; RxPermissions' request emits
        // one Boolean that is true only when all of them are granted.
        new com.tbruyelle.rxpermissions2.RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            showCameraPopup();
                        } else {
                            ToastUtil.show("没有读写SD卡权限！");
                        }
                    }
                });
    }

    //展示相册或者相机
    private void showCameraPopup() {
        photoUri = Uri.fromFile(photoFile);
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(context, "com.zalsavio.kukr.fileProvider", photoFile);//临时及其授权，作用域问题
        }
        //选择图片或是拍照
        new ChoosePhotoManager(BusinessCardPublishDynamicActivity.this, photoUri, back)
                .popwCamera();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request codes are handled here; any other result is left to the
        // superclass call above.
        if (requestCode == 102) {//相机成功回传
            handleCameraResult(resultCode, data);
        } else if (requestCode == 101) {//相册成功回传,相册没有获取图片返回值为null
            if (data != null)
                handleAlbumResult(resultCode, data);
        }
    }

    /**
     * 处理相机返回结果
     */
    private void handleCameraResult(int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                try {
                    LogUtil.e(Constant.picturePath + "/" + photoFile);
                    // The photo is decoded downscaled within 600 by 800 before upload, which
                    // bounds bitmap memory and the base64 payload; any failure, such as a missing
                    // file, is caught and shown as an image error.
                    Bitmap bitmap = BitmapCompressor.decodeSampledBitmapFromFile(photoFile.getPath(), 600, 800);//bitmap2压缩
                    uploadImage(bitmap);
                } catch (Exception e) {
                    ToastUtil.show("图片错误");
                    e.printStackTrace();
                }
                break;
            case Activity.RESULT_CANCELED:
                ToastUtil.show("取消拍照");
                break;
            default:
                ToastUtil.show("拍照失败");
                break;
        }
    }

    /**
     * 处理相册返回结果
     */
    private void handleAlbumResult(int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                try {
                    // Only the first selected path is used; a missing or empty list throws here
                    // and lands in the catch below as an image error.
                    ArrayList<String> imagePath = data.getStringArrayListExtra("select_result");
                    LogUtil.e("UploadCase相册 " + imagePath.get(0));
                    Bitmap bitmap = BitmapCompressor.decodeSampledBitmapFromFile(imagePath.get(0), 600, 800);//bitmap2压缩
                    uploadImage(bitmap);
                } catch (Exception e) {
                    ToastUtil.show("图片错误");
                    e.printStackTrace();
                }
                break;
            case Activity.RESULT_CANCELED:
                ToastUtil.show("取消选择");
                break;
            default:
                ToastUtil.show("获取图片失败");
                break;
        }
    }

    /**
     * 将图片上传服务器
     *
     * @param imageBitmap
     */
    private void uploadImage(Bitmap imageBitmap) {
        // A decode that produced no bitmap stops here before any network work.
        if (imageBitmap == null) {
            ToastUtil.show("照片选取失败！");
            return;
        }
        //断网返回false
        if (NetworkUtil.isNetworkAvailable(this)) {
            Map<String, String> formDataParameter = new HashMap<>();
            // The image travels as base64 text inside a URL-encoded form, named by the current
            // time with a .png suffix.
            formDataParameter.put("fileData", BitmapUtil.imgToBase64(imageBitmap));
            formDataParameter.put("fileName", System.currentTimeMillis() + ".png");
            FormBody.Builder builder = new FormBody.Builder();
            Iterator<Map.Entry<String, String>> it = formDataParameter.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                builder.add(entry.getKey(), entry.getValue());
                it.remove(); // avoids a ConcurrentModificationException
            }

            // The upload result arrives in showRelationResult, which updates the grid.
            presenter.uploadFile(builder.build());
            // The dialog is dismissed in onRequestFinished.
            loadingDialog.showLoadingDialog(context);
        } else {
            ToastUtil.show("请检查网络连接！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detach and null out together, so a repeated onDestroy skips this block instead of
            // calling detachView on null.
            presenter.detachView();
            presenter = null;
            System.gc();
        }
    }

    @Override
    public void onRequestFailed() {
    }
}
