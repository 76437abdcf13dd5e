/*
 * Lets the user type a query and shows matching customers in two sections: business cards and
 * invited users. Each text change is passed to d_2.a and e.a, and only text that e.a accepts is
 * sent to CustomerSearchPresenter. The result comes back in onCustomerSearched, which flattens
 * both sections into one mixed list for CustomerSearchAdapter. Tapping a non-header
 * CustomerSearchUserInfoBean row opens CustomerListDetailsActivity with that customer.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.c.d_2;
import com.donkingliang.imageselector.c.e;
import com.zalsavio.common.bean.FlowLayoutBean;
import com.zalsavio.common.decoration.ListDividerDecoration;
import com.zalsavio.common.view.ClearEditText;
import com.zalsavio.common.view.FlowLayout;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.home.adapter.CustomerSearchAdapter;
import com.zalsavio.kukr.ui.home.contract.CustomerSearchContract;
import com.zalsavio.kukr.ui.home.bean.CustomerListBean;
import com.zalsavio.kukr.ui.home.bean.CustomerSearchBean;
import com.zalsavio.kukr.ui.home.bean.CustomerSearchIndividualBean;
import com.zalsavio.kukr.ui.home.bean.CustomerSearchUserInfoBean;
import com.zalsavio.kukr.ui.home.presenter.CustomerSearchPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CustomerSearchActivity extends BaseActivity implements
    CustomerSearchContract.CustomerSearchView{

  @BindView(R.id.flowlayout)
  FlowLayout flowlayout;
  @BindView(R.id.filter_edit)
  ClearEditText filterEdit;
  @BindView(R.id.tv_cancel)
  TextView tvCancel;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;

  private CustomerSearchPresenter presenter;
  private CustomerSearchAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_customer_search;
  }

  @Override
  protected void initView() {
    // Builds the two fixed tags shown by the flow layout. Text size, colour and background are set
    // before setTabItemTitles, and selection is switched off afterwards.
    FlowLayoutBean flowLayoutBean = new FlowLayoutBean();
    List<String> list = new ArrayList<>();
    list.add("已邀请用户");
    list.add("名片夹");
    flowLayoutBean.setDefaultValue(list);
    flowlayout.setNormalTextSize(12);
    flowlayout.setNormalText(0xff666666);
    flowlayout.setNormalStyle(R.drawable.tv_flow_search_bg);
    flowlayout.setTabItemTitles(flowLayoutBean);
    flowlayout.setSelect(false);
    recyclerview.setLayoutManager(new LinearLayoutManager(context));
    recyclerview.addItemDecoration(
        new ListDividerDecoration(context, LinearLayoutManager.VERTICAL,
            Color.TRANSPARENT));

    // The adapter starts empty; only onCustomerSearched fills it.
    adapter = new CustomerSearchAdapter();
    recyclerview.setAdapter(adapter);
    presenter = new CustomerSearchPresenter(context, this);
  }

  @Override
  protected void initListener() {
    tvCancel.setOnClickListener(this);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter a, View view, int i) {
        // Only rows that are CustomerSearchUserInfoBean with isHeader false open the detail
        // screen; this listener ignores any other row.
        Object row = a.getData().get(i);
        if (row instanceof CustomerSearchUserInfoBean && !((CustomerSearchUserInfoBean) row).isHeader) {
          Intent intent = new Intent(context, CustomerListDetailsActivity.class);
          // Passes the row's getVideo() value under the key from which CustomerListDetailsActivity
          // reads its customer.
          intent.putExtra("customerListBean", ((CustomerSearchUserInfoBean) row).getVideo());
          startActivity(intent);
        }
      }
    });

    filterEdit.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs after every edit. d_2.a is called on each text, and presenter.searchCustomers runs
        // only when e.a returns true for it, so each accepted keystroke may send a new search.
        String text = s.toString();
        d_2.a(text);
        if(e.a(text)) {
          presenter.searchCustomers(text);
        }
      }
    });
  }

  @Override
  public void onBaseClick(View view) {
    switch (view.getId()) {
      case R.id.tv_cancel:
        finish();
        break;
    }
  }

  /**
   * No loading dialog is shown on this screen, so nothing needs closing here.
   */
  @Override
  public void onRequestFinished() {

  }


  @Override
  public void onCustomerSearched(CustomerSearchBean searchBean) {
    // Builds one raw list that mixes header and row objects, so a single adapter can show both
    // sections, with cards first and invited users after them.
    List<BusinessCardBean> cardList = searchBean.getCardList();
    List list = new ArrayList<>();
    // A section and its header are added only when its list is non-null and non-empty. If both
    // lists are empty, the adapter receives an empty list, which clears earlier results.
    if (cardList != null && cardList.size() > 0) {
      list.add(new CustomerSearchIndividualBean(true, "收藏名片", R.mipmap.ic_businesscard_namecardholder));
      Iterator<BusinessCardBean> iterator = cardList.iterator();
      while(iterator.hasNext()) {
        BusinessCardBean next = iterator.next();
        list.add(new CustomerSearchIndividualBean(2, next));
      }
    }

    List<CustomerListBean> userInfoList = searchBean.getUserInfoList();
    if (userInfoList != null && userInfoList.size() > 0) {
      list.add(new CustomerSearchIndividualBean(true, "已邀请用户", R.mipmap.ic_seekresult_user));
      Iterator it = userInfoList.iterator();
      while (it.hasNext()) {
        CustomerListBean next = (CustomerListBean) it.next();
        list.add(new CustomerSearchUserInfoBean(1, next));
      }
    }
    // setNewData replaces the whole list, so results never accumulate across searches.
    adapter.setNewData(list);

  }
  /**
   * Failures change nothing, so the previous results stay on screen.
   */
  @Override
  public void onRequestFailed() {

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
