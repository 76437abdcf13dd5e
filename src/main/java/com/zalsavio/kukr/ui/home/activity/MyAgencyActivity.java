/*
 * Shows an agent application form for one product and submits it. The launching intent supplies
 * the product name and id, the name and phone fields are prefilled from values stored at login,
 * and a bottom address picker fills the province and city state. On save the form is checked, its
 * values are packed into a string map and passed to SettingsPresenter.applyAgentProduct while a
 * loading dialog shows. The presenter answers through the InfoView callbacks: onRequestFinished
 * hides the dialog, and onInfoResult shows a toast, sets result code 1 and closes the screen.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.donkingliang.imageselector.c.e;
import com.zalsavio.common.bean.AddressSelectBean;
import com.zalsavio.common.picker.AddressPickerPopup;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.activity.H5Activity;
import com.zalsavio.kukr.ui.home.contract.InfoContract;
import com.zalsavio.kukr.ui.home.presenter.SettingsPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的代理
 */
public class MyAgencyActivity extends BaseActivity implements InfoContract.InfoView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.plugin)
    ImageView plugin;
    @BindView(R.id.ll_agent_info)
    LinearLayout llAgentInfo;
    @BindView(R.id.v_agent_line)
    View vAgentLine;
    @BindView(R.id.tv_agent_hint)
    TextView tvAgentHint;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.ll_agent_product)
    LinearLayout llAgentProduct;
    @BindView(R.id.tv_agent_region)
    TextView tvAgentRegion;
    @BindView(R.id.ll_agent_region)
    LinearLayout llAgentRegion;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_save)
    LinearLayout llSave;

    /**
     * Created in initView and detached and cleared in onDestroy; submitApplication sends the
     * request through it.
     */
    private SettingsPresenter presenter;

    /**
     * Region state written only by the address picker's onConfirm; all four start as empty
     * strings, and submitApplication checks province before anything is sent.
     */
    private String province = "";
    private String provinceCode= "";
    private String city = "";
    private String cityCode = "";

    /**
     * -1 is both the initial value and the fallback when the intent has no "id" extra, so in that
     * case the request carries productId "-1".
     */
    private long productId = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_agency;
    }

    @Override protected void initView() {
        title.setText("我的代理");
        // The plugin icon becomes a question-mark button; onBaseClick opens an H5Activity page for
        // it.
        plugin.setVisibility(View.VISIBLE);
        plugin.setBackgroundResource(R.mipmap.ic_client_list_questionmark);
        llAgentInfo.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            String name = intent.getStringExtra("name");
            // Missing extras leave the product name text null and productId at -1.
            productId = intent.getLongExtra("id", -1);
            tvProductName.setText(name);
        }
        // Prefill from the login values saved in preferences, falling back to empty text.
        etName.setText(PreferencesUtils.getString(Constant.LOGIN_name, ""));
        etPhone.setText(PreferencesUtils.getString(Constant.LOGIN_mobile, ""));
        // The presenter and the loading dialog created here are both needed by submitApplication
        // and the result callbacks.
        presenter = new SettingsPresenter(context, this);
        initLoadingDialog();
    }

    @Override protected void initListener() {
        back.setOnClickListener(this);
        llAgentProduct.setOnClickListener(this);
        llAgentRegion.setOnClickListener(this);
        llSave.setOnClickListener(this);
        plugin.setOnClickListener(this);
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:finish();break;
            case R.id.ll_agent_region:
                // The picker is shown at bottom centre, anchored to the plugin view; its result
                // arrives only through onConfirm below.
                final AddressPickerPopup picker = new AddressPickerPopup(context, 2);
                picker.showAtLocation(plugin, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                picker.setCallback(new AddressPickerPopup.AddressPickerListener() {
                    @Override public void onConfirm(AddressSelectBean bean) {
                        LogUtil.e("选择地址 " + bean.getProviceName() + "  " + bean.getCityName());

                        // For these two city names the province name is used in place of the city,
                        // both in the label and in the city field.
                        if (bean.getCityName().equals("市辖区") || bean.getCityName().equals("县")) {
                            tvAgentRegion.setText(bean.getProviceName() + " " + bean.getProviceName());
                            city = bean.getProviceName();
                        } else {
                            tvAgentRegion.setText(bean.getProviceName() + " " + bean.getCityName());
                            city = bean.getCityName();
                        }

                        // Recolour the region label once a value has been chosen.
                        tvAgentRegion.setTextColor(getResources().getColor(R.color.home_text));

                        // The codes come straight from the bean, so cityCode keeps the picked
                        // entry's id even when city was set to the province name.
                        province = bean.getProviceName();
                        provinceCode = bean.getProviceId();
                        cityCode = bean.getCityId();

                    }
                    @Override public void onClose() { }
                    @Override public void onCancel() {

                    }
                });
                break;

            // submitApplication validates and submits the form.
            case R.id.ll_save:submitApplication();break;
            case R.id.plugin:H5Activity.startWithUrl(context,"http://h5.agency.example/memberRule");break;
        }
    }

    /** 提交 */
    private void submitApplication() {
        // Checks run in form order, name then region then phone; the first failure shows its toast
        // and returns before any request is made.
        Map<String, String> map = new HashMap<>();
        if (CommonUtils.isEditView(etName)) {
            ToastUtil.show("请输入您的姓名");
            return;
        }
        if (e.b(province)) {
            ToastUtil.show("请选择您的地区");
            return;
        }
        if (CommonUtils.isEditView(etPhone)) {
            ToastUtil.show("请输入您的手机号");
            return;
        }
        // All eight values go out as strings; productId is formatted with String.valueOf, so a
        // missing id is sent as "-1".
        map.put("productName", CommonUtils.getString(tvProductName));
        map.put("province", province);
        map.put("provinceCode", provinceCode);
        map.put("city", city);
        map.put("cityCode", cityCode);
        map.put("name", CommonUtils.getString(etName));
        map.put("mobile", CommonUtils.getString(etPhone));
        map.put("productId", String.valueOf(productId));
        presenter.applyAgentProduct(map);
        // The dialog is shown after the request is dispatched and is hidden in onRequestFinished.
        loadingDialog.showLoadingDialog(context);
    }

    @Override
    public void onInfoResult(String str) {
        ToastUtil.show("提交成功");
        // The calling screen receives result code 1 through onActivityResult, marking a successful
        // submission.
        setResult(1);
        finish();
    }

    @Override public void onRequestFinished() {
        // Guarded because the dialog exists only after initView.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The null check makes the presenter detach only once.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
            System.gc();
        }
    }

    /**
     * Launch helper that writes the two extras initView reads, "name" and "id".
     */
    public static void start(Context context, String name, long id) {
        Intent intent = new Intent(context, MyAgencyActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Nothing is done on failure, so the form stays open for another attempt.
     */
    @Override public void onRequestFailed() {
    }
}
