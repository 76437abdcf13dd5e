/*
 * Implements the certification screen: it shows the stored login mobile and reads the real-name
 * status saved in preferences. Verified users (status 1) trigger AuthPresenter.loadAuth behind a
 * loading dialog, and the presenter reports back through showAuth, onRequestFinished or
 * onRequestFailed. Other users see a prompt at once, and tapping the root row opens
 * AuthDetailActivity.
 */
package com.zalsavio.kukr.ui.center.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.ui.business.bean.AuthBean;
import com.zalsavio.kukr.ui.center.contract.AuthContract;
import com.zalsavio.kukr.ui.center.presenter.AuthPresenter;

public class AuthActivity extends BaseActivity implements AuthContract.AuthView {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error)
    LinearLayout error;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    private AuthPresenter presenter;

    private int realNameStatus;


    @Override
    protected void initView() {
        title.setText("认证中心");
        // The loading dialog must exist before showLoadingDialog is called in the verified branch
        // below.
        initLoadingDialog();
        // The presenter calls back into this activity through the AuthContract.AuthView methods.
        presenter = new AuthPresenter(context, this);

        tvMobile.setText(CommonUtils.getNumber(PreferencesUtils.getString(Constant.LOGIN_mobile), 3, 4));
        realNameStatus = PreferencesUtils.getInt(Constant.LOGIN_realNameStatus);

        // Status 1 means real-name verified. In that case llRoot is made visible only when
        // showAuth arrives, and an error leaves it hidden.
        if (realNameStatus == 1) {
            tvName.setText("已实名认证");
            loadingDialog.showLoadingDialog(context);
            presenter.loadAuth();
        } else {
            llRoot.setVisibility(View.VISIBLE);
            tvName.setText("实名认证");
            tvHint.setText("实名认证会让你的名片更可信哦~！");
        }
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        // The root row opens the detail screen in either state, but in the verified case it is
        // visible only after showAuth.
        llRoot.setOnClickListener(this);
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_root:
                AuthDetailActivity.start(context);
                break;
            // error_hint gets its click listener only in onRequestFailed, so this retry is reachable
            // only after a load has failed.
            case R.id.error_hint:
                loadingDialog.showLoadingDialog(context);
                presenter.loadAuth();
                break;
        }
    }

    @Override
    public void showAuth(AuthBean data) {
        // The error panel is hidden as well, so a successful retry clears the panel left by an
        // earlier failure.
        llRoot.setVisibility(View.VISIBLE);
        error.setVisibility(View.GONE);
        tvName.setText("真实姓名：" + data.getUserName());
    }

    /**
     * Convenience launcher; it needs no extras because everything comes from preferences and the
     * presenter.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AuthActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    public void onRequestFinished() {
        // Closes the dialog that was opened before each loadAuth call.
        if (loadingDialog != null)
            loadingDialog.dismissDialog();
    }

    @Override
    public void onRequestFailed() {
        // Each failure shows the panel and registers this activity again as the retry click
        // listener.
        error.setVisibility(View.VISIBLE);
        errorHint.setText(R.string.error_hint_retry);
        errorHint.setOnClickListener(this);
    }

    /**
     * Messages from the presenter are ignored on this screen. Only onRequestFailed gives feedback.
     */
    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showUpdated(String msg) {

    }

    @Override
    public void showUploaded(String msg) {

    }

    /**
     * Adds nothing beyond the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
