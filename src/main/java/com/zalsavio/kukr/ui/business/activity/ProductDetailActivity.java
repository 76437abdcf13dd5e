/*
 * Shows one product's details: banner images, a type label, the name, keyword tags, a text
 * introduction and a list of introduction images. It first binds the bean passed in the launching
 * intent, then replaces it with the one the presenter loads by that bean's id. The presenter
 * answers through showProductInfo, showProductMessage, onRequestFinished and onRequestFailed,
 * which switch between the scroll content and the error panel or close the screen. The more button
 * opens a menu to edit the product in ProductAddActivity or to delete it, and resultChanged
 * records that an edit screen returned, so that leaving reports result 1 to the caller.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsavio.common.bean.FlowLayoutBean;
import com.zalsavio.common.callback.IntCallback;
import com.zalsavio.common.callback.ResultCallback;
import com.zalsavio.common.function.banner.BGABanner;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.ScreenUtils;
import com.zalsavio.common.view.FlowLayout;
import com.zalsavio.common.view.MaxRecyclerView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.dialog.PopwBusinessCardDelete;
import com.zalsavio.kukr.dialog.PopwCardSelect;
import com.zalsavio.kukr.ui.business.adapter.CardProductDetailAdapter;
import com.zalsavio.kukr.ui.business.contract.ProductDetailContract;
import com.zalsavio.kukr.ui.business.presenter.ProductPresenter;
import com.zalsavio.kukr.ui.business.bean.ProductBean;
import com.zalsavio.kukr.utils.ConstantImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the banner's adapter through fillBannerItem and as the view the presenter reports to.
 */
public class ProductDetailActivity extends BaseActivity implements BGABanner.Adapter<ImageView, String>, ProductDetailContract.View2 {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.banner_main_alpha)
    BGABanner bannerMainAlpha;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.flowlayout)
    FlowLayout flowlayout;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;
    @BindView(R.id.plugin)
    ImageView plugin;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Holds the introduction images, which bindProduct replaces on every bind.
     */
    private CardProductDetailAdapter adapter;

    private ProductPresenter presenter;

    /**
     * One-based product type; bindProduct subtracts 1 to look up the label.
     */
    private int productType = 0;

    /**
     * Card id read from the intent, used only to pass on to the edit screen.
     */
    private long cardId = 0;

    /**
     * Starts as the intent's bean and is replaced by each successful load; its id drives every
     * reload and the delete.
     */
    private ProductBean product = null;

    /**
     * Set when the edit screen returns, so back then reports result 1.
     */
    private boolean resultChanged = false;

    @Override
    protected void initView() {
        title.setText("产品详情");
        plugin.setVisibility(View.VISIBLE);
        plugin.setImageResource(R.mipmap.ic_businesscard_more);
        presenter = new ProductPresenter(context, this);

        recyclerview.setFocusable(false);

        // The content stays hidden until showProductInfo shows it, and onRequestFailed hides it
        // again.
        scrollView.setVisibility(View.GONE);

        // A single column that refuses to scroll vertically, so the introduction images move with
        // the outer ScrollView rather than scrolling on their own.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        adapter = new CardProductDetailAdapter();

        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

        initLoadingDialog();

        flowlayout.setType(1);

        Intent intent = getIntent();

        if (intent != null) {
            cardId = intent.getLongExtra("cardId", 0);
            product = (ProductBean) intent.getSerializableExtra("bean");

            // Only status 1 keeps the more button shown, overriding the earlier setVisibility
            // call; a missing extra reads as 0 and hides it.
            int status = intent.getIntExtra("status", 0);
            if (status == 1) plugin.setVisibility(View.VISIBLE);
            else plugin.setVisibility(View.GONE);

            // The reload by id starts before the passed bean is bound, so the page shows the
            // passed data while the request runs, and showProductInfo rebinds once it returns.
            presenter.loadProductDetail(product.getId());
            loadingDialog.showLoadingDialog(context);
            bindProduct();
        }
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        plugin.setOnClickListener(this);
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Result 1 is set only if an edit screen has returned; otherwise the caller gets
                // the default result.
                if (resultChanged) setResult(1);
                finish();
                break;
            case R.id.plugin:
                // The menu's callback position follows this order: 0 is edit and 1 is delete.
                List<String> titles = Arrays.asList("编辑", "删除");
                List<Integer> icons = Arrays.asList(R.mipmap.ic_businesscard_details_compile, R.mipmap.ic_businesscard_details_delete);
                PopwCardSelect popwCardSelect = new PopwCardSelect(context, plugin, titles, icons);
                popwCardSelect.init();
                // Drops the menu 5dp below the button and 103dp to its left.
                popwCardSelect.showAsDropDown(plugin, -ScreenUtils.dp2px(103f), ScreenUtils.dp2px(5f));
                popwCardSelect.setListener(new IntCallback() {
                    @Override
                    public void onInt(int position) {
                        if (position == 0) {
                            Intent intent = new Intent(context, ProductAddActivity.class);
                            intent.putExtra("cardId", cardId);
                            intent.putExtra("bean", product);
                            // Request code 1 is the one onActivityResult checks before reloading.
                            startActivityForResult(intent, 1);
                        } else if (position == 1) {
                            PopwBusinessCardDelete deleteDialog = new PopwBusinessCardDelete(context, recyclerview);
                            deleteDialog.init();
                            deleteDialog.showAtLocation(recyclerview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            deleteDialog.setListener(new ResultCallback() {
                                @Override
                                public void onResult(String type, int status) {
                                    // Runs once the user confirms; the type and status arguments
                                    // are not used.
                                    presenter.deleteProduct(product.getId());
                                    loadingDialog.showLoadingDialog(context);
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        }
                    }
                });
                break;

            // This case is reachable only while onRequestFailed has attached the listener, and
            // showProductInfo removes it again.
            case R.id.error_hint:
                presenter.loadProductDetail(product.getId());
                loadingDialog.showLoadingDialog(context);
                break;
        }
    }

    /**
     * Does nothing while product is null; otherwise it overwrites every content view from the
     * current bean, so calling it again after a reload is safe.
     */
    private void bindProduct() {
        if (product != null) {
            List<String> list = product.getImagesUrlList();
            // Autoplay is on only for more than one image, so a single image stays still.
            bannerMainAlpha.setAutoPlayAble(list.size() > 1);
            bannerMainAlpha.setAdapter(this);
            bannerMainAlpha.setAspectRatio(1f);
            bannerMainAlpha.setData(list, null);

            productType = product.getType();
            // Type 1 reads the label at index 0 of ConstantImage.strList, type 2 reads index 1,
            // and so on.
            tvType.setText(ConstantImage.strList.get(productType - 1));
            tvTitle.setText(product.getName());

            FlowLayoutBean flowBean = new FlowLayoutBean();
            flowBean.setDefaultValue(product.getKeywordList());
            // The normal and highlight styles are given the same drawable and white text, so a tag
            // looks alike in either state.
            flowlayout.setNormalStyle(R.drawable.tv_bg_red_10);
            flowlayout.setHighlightStyle(R.drawable.tv_bg_red_10);
            flowlayout.setNormalTextSize(10);
            flowlayout.setBottomMargin(8);
            flowlayout.setNormalText(Color.WHITE);
            flowlayout.setHighlightText(Color.WHITE);
            flowlayout.setSelect(false);
            flowlayout.setUncheck(false);
            flowlayout.setTabItemTitles(flowBean);

            content.setText(product.getTextIntroduce());

            // An empty list is passed when there are no images, so images from an earlier bind are
            // cleared.
            if (product.getImageIntroduceList() != null && product.getImageIntroduceList().size() > 0) {
                adapter.setNewData(product.getImageIntroduceList());
            } else {
                adapter.setNewData(new ArrayList<>());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with request code 1 counts as a change, whatever the result code, and
        // triggers a reload.
        if (requestCode == 1) {
            resultChanged = true;
            presenter.loadProductDetail(product.getId());
            loadingDialog.showLoadingDialog(context);
        }
    }

    @Override
    public void showProductInfo(ProductBean bean) {
        scrollView.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
        // Removes the retry click along with the error panel.
        errorHint.setOnClickListener(null);
        product = bean;
        bindProduct();
    }

    @Override
    public void showProductMessage(String msg) {
        // Whatever the message, closes the screen with result 1.
        setResult(1);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_product_detail;
    }

    @Override
    public void onRequestFinished() {
        // Dismisses the loading dialog only while the activity is resumed.
        if (resumed)
            if (loadingDialog != null) loadingDialog.dismissDialog();
    }

    @Override
    public void onRequestFailed() {
        scrollView.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        // Makes the hint clickable so that a tap reloads the product through onBaseClick.
        errorHint.setOnClickListener(this);
        errorHint.setText(R.string.error_hint_retry);
    }


    /**
     * Back behaves like the back button. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (resultChanged) setResult(1);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        // Loads each image URL from the banner data into its page view.
        CommonUtils.loadImage(model, itemView);
    }
}
