/*
 * Loads one product by id through AgentProductDetailPresenter, which answers in
 * onAgentProductDetailsLoaded. That callback caches the bean in product and fills the header, the
 * image strip and the apply button. The apply button reads the cached product, so it does nothing
 * until the first load arrives. When the application form returns result 1, this screen sets its
 * own result to 1 for the list screen and reloads the details.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.home.adapter.ProductImageAdapter;
import com.zalsavio.kukr.ui.home.bean.AgentProductDetailsBean;
import com.zalsavio.kukr.ui.home.contract.AgentProductDetailsContract;
import com.zalsavio.kukr.ui.home.presenter.AgentProductDetailPresenter;

/**
 * One agent product (long extra "id"): logo, name, summary, images and the apply button. After a
 * successful application it reloads and finishes with result 1.
 */
public class ProductDetailsActivity extends BaseActivity implements AgentProductDetailsContract.AgentProductDetailsView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_apply_agent)
    TextView tvApplyAgent;

    /**
     * Product id from the intent. It is -1 when the extra is missing, and the request is still
     * sent with that value.
     */
    private long id;
    /**
     * Last loaded details, null until the first response arrives. The apply click checks this
     * before acting.
     */
    private AgentProductDetailsBean product;
    private AgentProductDetailPresenter presenter;
    private ProductImageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void initView() {
        title.setText("产品详情");
        id = getIntent().getLongExtra("id", -1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Product images scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new ProductImageAdapter();
        recyclerview.setAdapter(adapter);
        presenter = new AgentProductDetailPresenter(context, this);
        initLoadingDialog();
        loadingDialog.showLoadingDialog(context);
        presenter.loadAgentProductDetail(id);
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        tvApplyAgent.setOnClickListener(this);
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_apply_agent:
                // Before the details arrive there is no status to act on, so the click is ignored.
                if (product == null) {
                    break;
                }
                if (product.getApplyStatus() == 0) {
                    Intent intent = new Intent(context, MyAgencyActivity.class);
                    intent.putExtra("name", product.getName());
                    // The intent id is used because AgentProductDetailsBean carries no id of its
                    // own.
                    intent.putExtra("id", id);
                    startActivityForResult(intent, 2);
                } else if (product.getApplyStatus() == 1) {
                    ToastUtil.show("已申请");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            // Result 1 is passed on so ProductCenterActivity reloads its list when this screen
            // closes. The reload here updates the button label.
            setResult(1);
            presenter.loadAgentProductDetail(id);
        }
    }

    @Override
    public void onAgentProductDetailsLoaded(AgentProductDetailsBean bean) {
        product = bean;
        tvName.setText(bean.getName());
        tvSummary.setText(bean.getSummary());
        CommonUtils.loadImage(bean.getLogoUrl(), ivLogo);
        adapter.setNewData(bean.getImages());
        // Same labels as the agency centre's product rows.
        if (bean.getApplyStatus() == 0) {
            tvApplyAgent.setText("申请代理");
            tvApplyAgent.setBackgroundResource(R.drawable.bg_corners_red_25);
        } else if (bean.getApplyStatus() == 1) {
            tvApplyAgent.setText("已申请");
            tvApplyAgent.setBackgroundResource(R.drawable.bg_corners_gray_25);
        }
    }

    @Override
    public void onRequestFinished() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    /**
     * Nothing is done on failure: the views keep their layout defaults and product stays null, so
     * the apply button keeps ignoring clicks.
     */
    @Override
    public void onRequestFailed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }
}
