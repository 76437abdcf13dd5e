/*
 * Screen for creating or editing a product entry attached to a card. It collects a type, a name,
 * keywords, a text introduction and two image grids, then passes them to CustomerPresenter as a
 * save, or as an update when a ProductBean arrived in the intent. Each image grid is a list whose
 * last entry is an empty placeholder, shown as the add button while the adapter is in show mode 2.
 * When a sixth real image arrives, the placeholder is dropped and mode 3 is set. Tapping the
 * placeholder requests permissions, opens the photo chooser, decodes the chosen picture and
 * uploads it; showNoteNotice then puts the returned string into the grid that pendingImageTarget
 * names.
 */
package com.zalsavio.kukr.ui.business.activity;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.bean.DialogBean;
import com.zalsavio.common.callback.DialogCallback;
import com.zalsavio.common.callback.IntCallback;
import com.zalsavio.common.decoration.GridSpacingDecoration;
import com.zalsavio.common.picker.OptionPickerDialog;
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
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.dialog.AddInputDialog;
import com.zalsavio.kukr.dialog.CommonConfirmDialog;
import com.zalsavio.kukr.net.ImageEncoder;
import com.zalsavio.kukr.ui.business.adapter.ImageAdapter;
import com.zalsavio.kukr.ui.business.adapter.TagDeleteAdapter;
import com.zalsavio.kukr.ui.business.contract.CardNoteContract;
import com.zalsavio.kukr.ui.business.bean.ProductBean;
import com.zalsavio.kukr.ui.business.presenter.CustomerPresenter;
import com.zalsavio.kukr.ui.home.activity.ImageBrowseActivity;
import com.zalsavio.kukr.ui.income.bean.TaskDetailsImageBean;
import com.zalsavio.kukr.utils.ConstantImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements CardNoteContract.View2 so the presenter can call back into this screen with save,
 * update and upload replies and with request completion.
 */
public class ProductAddActivity extends BaseActivity implements CardNoteContract.View2 {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.recyclerview2)
    MaxRecyclerView recyclerview2;
    @BindView(R.id.recyclerview0)
    MaxRecyclerView recyclerview0;

    //待保存的参数
    private int productType = 0;
    /**
     * The name is fixed when the activity is created, so every camera capture during this instance
     * writes to the same file, and onCameraResult reads it back from this path.
     */
    private File photoFile = new File(Constant.picturePath + "/" + System.currentTimeMillis() + ".png");//文件
    /**
     * Set by launchCamera: a file Uri below Android N, a FileProvider content Uri from N on.
     */
    private Uri imageUri;//拍照图片Uri
    private ImageAdapter productImageAdapter;
    private ImageAdapter introImageAdapter;
    private TagDeleteAdapter keywordAdapter;
    private CustomerPresenter presenter;

    /**
     * Stays 0 when the intent has no cardId; it is sent as a string with every save or update.
     */
    private long cardId = 0;
    /**
     * Non-null only when editing; its presence makes submitProduct add the product id and call
     * updateProduct instead of saveProduct.
     */
    private ProductBean product = null;
    /**
     * Shared with keywordAdapter through setNewData, so adds and removes edit this list and then
     * refresh the adapter; in edit mode it is replaced by the product's own list.
     */
    private List<String> keywordList = new ArrayList<>();
    /**
     * Product images in display order; while the adapter is in show mode 2, the last entry is an
     * empty placeholder drawn as the add button.
     */
    List<TaskDetailsImageBean> imageList = new ArrayList<>();
    /**
     * Introduction images, kept under the same placeholder rule and six-image limit as imageList.
     */
    List<TaskDetailsImageBean> introImageList = new ArrayList<>();
    //当前选择的图片的地点：0为产品图片；1为详情图片
    private int pendingImageTarget = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_product_add;
    }

    @Override
    protected void initView() {
        title.setText("产品/业务");
        presenter = new CustomerPresenter(context, this);
        initLoadingDialog();

        //产品图片列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
            // Vertical scrolling is turned off in this layout manager, so the grid does not scroll
            // on its own.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.addItemDecoration(new GridSpacingDecoration(this, ScreenUtils.dp2px(10f), true));
        productImageAdapter = new ImageAdapter();
        productImageAdapter.setShowMode(2);
        // Seeds the placeholder entry, so a new product starts with only the add button.
        imageList.add(new TaskDetailsImageBean());
        productImageAdapter.setData(imageList);
        recyclerview.setAdapter(productImageAdapter);

        //详情图片列表
        GridLayoutManager layoutManager = new GridLayoutManager(context, 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview2.setLayoutManager(layoutManager);
        recyclerview2.addItemDecoration(new GridSpacingDecoration(this, ScreenUtils.dp2px(10f), true));
        introImageAdapter = new ImageAdapter();
        introImageAdapter.setShowMode(2);
        // Tells the adapter about six columns, matching the six-column layout manager above.
        introImageAdapter.setColumnCount(6);
        introImageList.add(new TaskDetailsImageBean());
        introImageAdapter.setData(introImageList);
        recyclerview2.setAdapter(introImageAdapter);

        //关键词列表
        GridLayoutManager layoutManager2 = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview0.setLayoutManager(layoutManager2);
        keywordAdapter = new TagDeleteAdapter();
        recyclerview0.setAdapter(keywordAdapter);

        Intent intent = getIntent();
        if (intent != null) {
            cardId = intent.getLongExtra("cardId", 0);
            product = (ProductBean) intent.getSerializableExtra("bean");
            if (product != null) {
                productType = product.getType();
                // Type is stored 1-based: type 1 shows strList entry 0, matching productType =
                // position + 1 in the picker.
                tvType.setText(ConstantImage.strList.get(productType - 1));
                etName.setText(product.getName());
                keywordList = product.getKeywordList();
                keywordAdapter.setNewData(keywordList);

                List<String> imagesUrlList = product.getImagesUrlList();
                for (int i = 0; i < imagesUrlList.size(); i++) {
                    // Each URL is inserted just before the placeholder, which keeps it last: with
                    // URLs a and b the list goes [ph] to [a, ph] to [a, b, ph].
                    imageList.add(imageList.size() - 1, new TaskDetailsImageBean(imagesUrlList.get(i)));
                }
                // Seven entries means six images plus the placeholder, so the placeholder is
                // removed and mode 3 hides the add button.
                if (imageList.size() == 7) {
                    imageList.remove(imageList.size() - 1);
                    productImageAdapter.setShowMode(3);
                } else {
                    productImageAdapter.setShowMode(2);
                }
                productImageAdapter.setData(imageList);

                content.setText(product.getTextIntroduce());
                List<String> imageIntroduceList = product.getImageIntroduceList();
                for (int i = 0; i < imageIntroduceList.size(); i++) {
                    // Same insert-before-placeholder rule as the product images.
                    introImageList.add(introImageList.size() - 1, new TaskDetailsImageBean(imageIntroduceList.get(i)));
                }
                if (introImageList.size() == 7) {
                    introImageList.remove(introImageList.size() - 1);
                    introImageAdapter.setShowMode(3);
                } else {
                    introImageAdapter.setShowMode(2);
                }
                introImageAdapter.setData(introImageList);
            }
        }
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        llType.setOnClickListener(this);
        tvAdd.setOnClickListener(this);

        productImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                KeyboardUtils.hideKeyboard(context, content);
                // In mode 2 the last cell is the placeholder, so a tap there starts picking; in
                // mode 3 the last cell is a real image and goes to the browse branch.
                if (productImageAdapter.getItemCount() - 1 == position &&
                        productImageAdapter.getShowMode() == 2) {
                    //点击了“添加”按钮
                    pendingImageTarget = 0;//存入产品图片
                    checkPermissionAndPick();
                } else {
                    // Empty URLs, including the placeholder, are filtered out; the placeholder is
                    // always last, so position still indexes the matching image in photoList.
                    List<String> photoList = new ArrayList<>();
                    for (int i = 0; i < imageList.size(); i++) {
                        String url = imageList.get(i).getUrl();
                        if (!StringUtil.isNullOrEmpty(url)) {
                            photoList.add(url);
                        }
                    }
                    ImageBrowseActivity.start(context, photoList, position, 1);
                }
            }
        });
        productImageAdapter.setOnDeleteListener(new IntCallback() {
            @Override
            public void onInt(int position) {
                // A full grid holds six images and no placeholder, so deleting there puts a
                // placeholder back at the end and returns to mode 2; in mode 2 the placeholder
                // stays last and only the image is removed.
                if (imageList.size() == 6 && productImageAdapter.getShowMode() == 3) {
                    imageList.remove(position);
                    imageList.add(new TaskDetailsImageBean());
                    productImageAdapter.setShowMode(2);
                    productImageAdapter.setData(imageList);
                } else {
                    imageList.remove(position);
                    productImageAdapter.setShowMode(2);
                    productImageAdapter.setData(imageList);
                }
            }
        });

        introImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                KeyboardUtils.hideKeyboard(context, content);
                if (introImageAdapter.getItemCount() - 1 == position &&
                        introImageAdapter.getShowMode() == 2) {
                    //点击了“添加”按钮
                    pendingImageTarget = 1;//存入详情图片
                    checkPermissionAndPick();
                } else {
                    List<String> photoList = new ArrayList<>();
                    for (int i = 0; i < introImageList.size(); i++) {
                        String url = introImageList.get(i).getUrl();
                        if (!StringUtil.isNullOrEmpty(url)) {
                            photoList.add(url);
                        }
                    }
                    ImageBrowseActivity.start(context, photoList, position, 1);
                }
            }
        });
        introImageAdapter.setOnDeleteListener(new IntCallback() {
            @Override
            public void onInt(int position) {
                // Same placeholder restore as in the product grid.
                if (introImageList.size() == 6 && introImageAdapter.getShowMode() == 3) {
                    introImageList.remove(position);
                    introImageList.add(new TaskDetailsImageBean());
                    introImageAdapter.setShowMode(2);
                    introImageAdapter.setData(introImageList);
                } else {
                    introImageList.remove(position);
                    introImageAdapter.setShowMode(2);
                    introImageAdapter.setData(introImageList);
                }
            }
        });

        keywordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                // Removes from the shared keywordList, then refreshes the adapter.
                keywordList.remove(position);
                keywordAdapter.setNewData(keywordList);
            }
        });
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Asks for confirmation before finishing, as the hardware back key does in
                // onKeyDown.
                confirmExit();
                break;
            case R.id.tv_save:
                KeyboardUtils.hideKeyboard(context, content);
                submitProduct();
                break;
            case R.id.ll_type:
                KeyboardUtils.hideKeyboard(context, content);
                OptionPickerDialog optionPickerDialog = new OptionPickerDialog(context, CommonUtils.listToString(ConstantImage.strList), 0);
                optionPickerDialog.showAtLocation(title, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                optionPickerDialog.setListener(new OptionPickerDialog.WheelSelectListener() {
                    @Override
                    public void onConfirm(DialogBean bean) {
                        // Picker positions are 0-based and types 1-based, so 0 can mean "not
                        // chosen" in submitProduct.
                        productType = bean.getPostion() + 1;
                        tvType.setText(bean.getValue());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.tv_add:
                AddInputDialog addTagDialog = new AddInputDialog(context, title);
                addTagDialog.init();
                addTagDialog.showAtLocation(title, Gravity.CENTER, 0, 0);
                addTagDialog.setListener(new DialogCallback() {
                    @Override
                    public void onDialog(DialogBean bean) {
                        // The dialog's value is appended as given; duplicates are kept.
                        keywordList.add(bean.getValue());
                        keywordAdapter.setNewData(keywordList);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 102 is handled as a camera result and 101 as an album result; other codes only
        // reach the superclass.
        if (requestCode == 102) {
            onCameraResult(resultCode, intent);
        } else if (requestCode == 101) {
            onAlbumResult(resultCode, intent);
        }
    }

    private void submitProduct() {
        // Checks run in the order type, name, product images; the first failure shows a toast and
        // stops. Introduction images and keywords may be empty.
        if (productType == 0) {
            ToastUtil.show("请选择产品类型");
            return;
        }
        if (StringUtil.isNullOrEmpty(CommonUtils.getString(etName))) {
            ToastUtil.show("请输入产品名称");
            return;
        }
        // Every entry but the trailing placeholder (none in mode 3) is collected as a product image URL.
        List<String> images = new ArrayList<>();
        for (int i = 0 ; i < imageList.size(); i++){
            // Example: [a, b, ph] in mode 2 gives [a, b]; six images in mode 3 give all six.
            if (imageList.size() - 1 != i || productImageAdapter.getShowMode() == 3) {
                images.add(imageList.get(i).getUrl());
            }
        }
        if (images.size() == 0) {
            ToastUtil.show("请添加产品图片");
            return;
        }
        List<String> intro = new ArrayList<>();
        for (int i = 0 ; i < introImageList.size(); i++){
            // Introduction URLs follow the same rule as the product images.
            if (introImageList.size() - 1 != i || introImageAdapter.getShowMode() == 3) {
                intro.add(introImageList.get(i).getUrl());
            }
        }
        Map<String, Object> params = new HashMap<>();
        // Type and ids are sent as strings, while the three lists are put in as List objects.
        params.put("type", String.valueOf(productType));
        params.put("name", CommonUtils.getString(etName));
        params.put("keywordList", keywordList);
        params.put("textIntroduce", CommonUtils.getString(content));
        params.put("imagesUrlList", images);
        params.put("cardId", String.valueOf(cardId));
        params.put("imageIntroduceList", intro);
        if (product != null){
            // Editing adds the existing product's id and uses the update call.
            params.put("id", String.valueOf(product.getId()));
            presenter.updateProduct(params);
        }else{
            presenter.saveProduct(params);
        }
        // The loading dialog is shown after the request is issued and is closed through
        // onRequestFinished.
        loadingDialog.showLoadingDialog(context);
    }

    @Override
    public void showNoteResult(String s) {
        // Result code 1 is set before finishing, so the launching screen receives it.
        setResult(1);
        this.finish();
    }

    @Override
    public void showNoteUpdated(String s) {
        // CustomerPresenter.updateProduct reports a successful update here, so it closes like a save.
        setResult(1);
        this.finish();
    }

    @Override
    public void showNoteNotice(String s) {
        // The string is stored as an image URL before the placeholder of the grid that
        // pendingImageTarget names; reaching seven entries drops the placeholder and switches to
        // mode 3, as in initView.
        if (pendingImageTarget == 0) {
            imageList.add(imageList.size() - 1, new TaskDetailsImageBean(s));
            if (imageList.size() == 7) {
                imageList.remove(imageList.size() - 1);
                productImageAdapter.setShowMode(3);
            }
            productImageAdapter.setData(imageList);
        } else if (pendingImageTarget == 1) {
            introImageList.add(introImageList.size() - 1, new TaskDetailsImageBean(s));
            if (introImageList.size() == 7) {
                introImageList.remove(introImageList.size() - 1);
                introImageAdapter.setShowMode(3);
            }
            introImageAdapter.setData(introImageList);
        }
    }

    @Override
    public void onRequestFinished() {
        // Dismisses only while the activity is resumed and the dialog exists.
        if (resumed && loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    /**
     * Does nothing on failure; in this class the loading dialog is closed only through
     * onRequestFinished.
     */
    @Override
    public void onRequestFailed() {
    }

    // ---------------------上传图片/拍照------------------------

    private void checkPermissionAndPick() {
        // All three permissions are requested together, and the consumer gets one combined
        // boolean; the camera flow starts only when every one is granted.
        new com.tbruyelle.rxpermissions2.RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            launchCamera();
                        } else {
                            ToastUtil.show("没有读写SD卡权限！");
                        }
                    }
                });
    }

    /**
     * 拍照
     */
    private void launchCamera() {
        // 指定调用相机拍照后照片的储存路径
        imageUri = Uri.fromFile(photoFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(context, "com.zalsavio.kukr.fileProvider", photoFile);
        }
        // The chooser is anchored on the back view; its results come back through
        // onActivityResult.
        new ChoosePhotoManager(this, imageUri, back).popwCamera();
    }

    /**
     * 拍照后处理 Intent
     *
     * @param resultCode
     * @param data
     */
    private void onCameraResult(int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            ToastUtil.show("取消拍照");
        } else if (resultCode != RESULT_OK) {
            ToastUtil.show("拍照失败");
        } else {
            Bitmap bitmap = null;
            try {
                LogUtil.e(Constant.picturePath + "/" + photoFile);
                // Any exception here, such as a missing file, leaves bitmap null, so uploadPhoto
                // shows a second toast and uploads nothing.
                bitmap = BitmapCompressor.decodeSampledBitmapFromFile(photoFile.getPath(), 600, 800);
            } catch (Exception e) {
                ToastUtil.show("图片错误");
                e.printStackTrace();
            }
            uploadPhoto(bitmap);
        }
    }


    /**
     * 相册后处理 Intent
     *
     * @param resultCode
     * @param data
     */
    private void onAlbumResult(int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            ToastUtil.show("取消选择");
        } else if (resultCode != RESULT_OK) {
            ToastUtil.show("获取图片失败");
        } else {
            Bitmap bitmap = null;
            try {
                //获取选择的图片路径集合
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
                // Only the first selected path is used; a null intent or extra throws, is caught
                // below and leaves bitmap null.
                LogUtil.e("UploadCase相册 " + stringArrayListExtra.get(0));
                bitmap = BitmapCompressor.decodeSampledBitmapFromFile(stringArrayListExtra.get(0), 600, 800);
            } catch (Exception e) {
                ToastUtil.show("图片错误");
                e.printStackTrace();
            }
            uploadPhoto(bitmap);
        }
    }

    /**
     * 处理图片的具体方法
     */
    private void uploadPhoto(Bitmap bitmap) {
        // Null means decoding failed in the camera or album handler.
        if (bitmap == null) {
            ToastUtil.show("照片选取失败！");
            return;
        }
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The loading dialog opens before the upload and is closed by onRequestFinished.
            loadingDialog.showLoadingDialog(context);
            presenter.uploadProductImage(ImageEncoder.encode(bitmap));
        } else {
            ToastUtil.show("请检查网络连接！");
        }
    }

    private void confirmExit() {
        // Confirming only finishes the activity without setting a result, so nothing entered is
        // kept.
        final CommonConfirmDialog dialog = new CommonConfirmDialog(context, title,
                "是否确定退出？",
                "退出后，当前的内容不再保存！");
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //提示退出
            confirmExit();
            // Returning true consumes the back key, so the activity stays open until the dialog is
            // confirmed.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
