/*
 * Shows one customer's details. initView reads a CustomerListBean from the "customerListBean"
 * extra, keeps its id and asks CustomerListPresenter for the record. The presenter reports back
 * through three callbacks: onCustomerListLoaded fills name, phone, attribute, industry, district
 * and avatar; onRequestFailed shows a retry hint; onRequestFinished closes the loading dialog.
 * Until a load succeeds, the error panel is shown in place of the scroll view.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.view.ShapeImageView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.home.contract.CustomerListContract;
import com.zalsavio.kukr.ui.home.bean.CustomerListBean;
import com.zalsavio.kukr.ui.home.presenter.CustomerListPresenter;

public class CustomerListDetailsActivity extends BaseActivity implements
    CustomerListContract.CustomerListView{

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.iv_portrait)
  ShapeImageView ivPortrait;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_attribute)
  TextView tvAttribute;
  @BindView(R.id.tv_industry)
  TextView tvIndustry;
  @BindView(R.id.tv_district)
  TextView tvDistrict;
  @BindView(R.id.error_hint)
  TextView errorHint;
  @BindView(R.id.error)
  LinearLayout error;
  @BindView(R.id.sv_root)
  ScrollView svRoot;

  private CustomerListPresenter presenter;
  /**
   * Id of the customer being shown. It stays -1 when the intent carries no customer, and in that
   * case no request is sent.
   */
  private long customerId = -1;

  @Override
  public int getLayoutId() {
    return R.layout.activity_customer_list_details;
  }

  @Override
  protected void initView() {
    title.setText("客户详情");
    presenter = new CustomerListPresenter(context, this);
    initLoadingDialog();
    // The details stay hidden behind the error panel until onCustomerListLoaded swaps them.
    // Without a customer extra the screen stays in this state.
    svRoot.setVisibility(View.GONE);
    error.setVisibility(View.VISIBLE);
    Intent intent = getIntent();
    if (intent != null) {
      // CustomerSearchActivity uses this same key when it opens this screen.
      CustomerListBean customerListBean = (CustomerListBean) intent.getSerializableExtra("customerListBean");
      if (customerListBean != null) {
        customerId = customerListBean.getId();
        presenter.loadCustomerList(customerListBean.getId());
        loadingDialog.showLoadingDialog(context);
      }
    }
  }

  @Override
  protected void initListener() {
    back.setOnClickListener(this);
  }

  @Override
  public void onBaseClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.error_hint:
        presenter.loadCustomerList(customerId);
        // Retry reuses the id saved in initView and shows the dialog again. onRequestFinished dismisses
        // it.
        loadingDialog.showLoadingDialog(context);
        break;
    }
  }

  @Override
  public void onRequestFinished() {
    // Called after each request, whether it succeeded or failed; unlike the failure path, it does
    // not touch the panels.
    if (loadingDialog != null) {
      loadingDialog.dismissDialog();
    }
  }

  @Override
  public void onRequestFailed() {
    // Only onRequestFailed attaches the retry listener to the hint.
    svRoot.setVisibility(View.GONE);
    error.setVisibility(View.VISIBLE);
    errorHint.setText(R.string.error_hint_retry);
    errorHint.setOnClickListener(this);
  }

  @Override
  public void onCustomerListLoaded(CustomerListBean data) {
    // Only a successful load swaps the error panel out for the details.
    svRoot.setVisibility(View.VISIBLE);
    error.setVisibility(View.GONE);

    if (data.getUserName() != null && !data.getUserName().equals("")) {
      data.getUserName().substring(0, 1);
    }
    CommonUtils.loadImage(data.getAvatar(), ivPortrait, R.mipmap.ic_my_defaultheadportrait);

    tvName.setText(data.getUserName());
    tvAttribute.setText(data.getProperty());
    tvIndustry.setText(data.getIndustry());
    // The district is set only when a province is present, and it joins province, city and area
    // with no separator; otherwise the view keeps its previous text.
    if (data.getProvince() != null) {
      tvDistrict.setText(data.getProvince() + data.getCity() + data.getArea());
    }
    tvPhone.setText(data.getUserMobile());

  }

  @Override
  protected void onDestroy() {
    // Releases the presenter after super.onDestroy; the null check covers a presenter that was
    // never created.
    super.onDestroy();
    if (presenter != null) {
      presenter.release();
      presenter = null;
      System.gc();
    }
  }
}
