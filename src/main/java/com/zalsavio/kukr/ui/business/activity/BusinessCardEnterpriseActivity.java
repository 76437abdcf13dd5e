/*
 * Edits the company part of a business card. In edit mode it first fills four text fields from the
 * card passed in the intent. On save it builds a parameter map and sends it through
 * CardEditPresenter, either as a new card or as an update. The presenter answers through the View2
 * callbacks: success sets result 1 and closes the screen, and onRequestFinished hides the loading
 * dialog. Back, from the toolbar or the hardware key, goes through a confirm dialog instead of
 * closing.
 */
package com.zalsavio.kukr.ui.business.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.dialog.CommonConfirmDialog;
import com.zalsavio.kukr.ui.business.bean.BusinessCardBean;
import com.zalsavio.kukr.ui.business.contract.CardFollowContract;
import com.zalsavio.kukr.ui.business.presenter.CardEditPresenter;

import java.util.HashMap;
import java.util.Map;

public class BusinessCardEnterpriseActivity extends BaseActivity implements CardFollowContract.View2{


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_url)
    EditText etUrl;
    @BindView(R.id.ll_save)
    LinearLayout llSave;

    private CardEditPresenter presenter;
    private int status = 0;        //0:新增名片 1:编辑名片
    /**
     * Starts non-null, but initView replaces it with the intent extra, which may be null.
     */
    private BusinessCardBean bean = new BusinessCardBean();

    @Override
    protected void initView() {
        title.setText("企业信息");
        Intent intent = getIntent();
        if (intent != null) {
            // Reads the card under the key individualBean and the mode under status; without an
            // intent, both keep their field defaults.
            bean = (BusinessCardBean) intent.getSerializableExtra("individualBean");
            status = intent.getIntExtra("status", 0);
        }
        // getSerializableExtra returns null when the extra is absent, so this restores an empty
        // card and keeps bean.getId() in the update path from failing.
        if (bean ==null) bean = new BusinessCardBean();
        if (bean != null && status == 1) {

            etCompanyName.setText(bean.getCompanyName());
            etJob.setText(bean.getTitle());
            etAddress.setText(bean.getCompanyAddress());
            etUrl.setText(bean.getCompanyWebsite());

        }

        // initLoadingDialog must run before any save, because onBaseClick shows loadingDialog.
        presenter = new CardEditPresenter(context, BusinessCardEnterpriseActivity.this);
        initLoadingDialog();
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        llSave.setOnClickListener(this);
    }

    @Override
    public void onBaseClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                showExitDialog();
                break;
            case R.id.ll_save:

                // CommonUtils.getString reads each field's text; the job field is sent under the
                // key title, matching the getTitle value used for the prefill.
                Map<String, String> params = new HashMap<>();
                params.put("companyName", CommonUtils.getString(etCompanyName));
                params.put("title", CommonUtils.getString(etJob));
                params.put("companyAddress", CommonUtils.getString(etAddress));
                params.put("companyWebsite", CommonUtils.getString(etUrl));

                // Status 0 creates a card. Any other status value updates the card and adds its id
                // as a string, e.g. id 42 is sent as "42".
                if (status == 0) {
                    presenter.saveCardInfo(params);
                } else {
                    params.put("id", String.valueOf(bean.getId()));
                    presenter.updateCardInfo(params);
                }

                // The loading dialog shown here is dismissed in onRequestFinished.
                loadingDialog.showLoadingDialog(context);
                break;
        }
    }


    @Override
    public void showAddResult(String result) {
        // Add and update both set result 1 before finishing, so the caller cannot tell them apart
        // by the result code.
        setResult(1);
        finish();
    }

    @Override
    public void showUpdateResult(String result) {
        setResult(1);
        finish();
    }

    @Override
    public void showUploadResult(String str) {

    }

    @Override
    public void showSavedWithBackground(String result) {

    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public void onRequestFinished() {
        if (loadingDialog!=null) loadingDialog.dismissDialog();
    }

    /**
     * 退出编辑提示
     */
    private void showExitDialog() {

        // The dialog is centred and anchored on the title view; only its OK listener finishes the
        // activity.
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
    protected void onDestroy() {
        super.onDestroy();
        // Drops the card reference after the superclass teardown and asks for a collection, which
        // the runtime may ignore.
        bean = null;
        System.gc();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_card_enterprise;
    }
}
