/*
 * Runs a two-step password reset that ends in an automatic login. Step 0 shows the phone and
 * verification-code fields, and step 1 shows the new password and its confirmation. The step field
 * is moved to 1 only by onCodeSuccess, and it decides what refreshStepView shows and which request
 * the bottom button sends. Each request shows the loading dialog and goes through LoginPresenter,
 * whose results come back through the LoginView callbacks. onCodeSent starts the resend countdown,
 * onPasswordReset logs in with the new password, and onLoginSuccess pops the activity stack and
 * opens MainActivity.
 */
package com.zalsavio.kukr.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daimajia.androidanimations.library.Techniques;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.TimeCount;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.LoginBean;
import com.zalsavio.kukr.ui.home.contract.LoginContract;
import com.zalsavio.kukr.ui.home.presenter.LoginPresenter;
import com.zalsavio.kukr.utils.ActivityStack;
import com.zalsavio.kukr.utils.ReLogin;

import java.util.HashMap;
import java.util.Map;

public class ForgetPadActivity extends BaseActivity implements LoginContract.LoginView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.v_mobile)
    View vMobile;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.tv_register_code)
    TextView tvRegisterCode;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.v_register)
    View vRegister;
    @BindView(R.id.et_register_password)
    EditText etRegisterPassword;
    @BindView(R.id.ll_register_password)
    LinearLayout llRegisterPassword;
    @BindView(R.id.v_register_password)
    View vRegisterPassword;
    @BindView(R.id.et_register_password2)
    EditText etRegisterPassword2;
    @BindView(R.id.ll_register_password2)
    LinearLayout llRegisterPassword2;
    @BindView(R.id.v_register_password2)
    View vRegisterPassword2;
    @BindView(R.id.tv_login_content)
    TextView tvLoginContent;

    /**
     * 0 shows the phone and code entry and 1 the new-password entry; any other value makes
     * refreshStepView and the bottom button do nothing.
     */
    private int step = 0;
    /**
     * Read from the "status" extra: 0 titles the screen as forgotten password and 1 as change
     * password, while other values keep the first title.
     */
    private int status = 0;
    private LoginPresenter presenter;

    @Override
    protected void initView() {
        title.setText("忘记密码");
        // step is still 0 here, so the screen always opens on the phone and code entry.
        refreshStepView();
        initLoadingDialog();

        Intent intent = getIntent();
        if (intent != null) {
            status = intent.getIntExtra("status", 0);
        }

        if (status == 0) {
            title.setText("忘记密码");
        } else if (status == 1) {
            title.setText("修改密码");
        }

        presenter = new LoginPresenter(context, this);
    }

    @Override
    protected void initListener() {
        tvRegisterCode.setOnClickListener(this);
        tvLoginContent.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    protected void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_register_code: //发送验证码
                sendAuthCode();
                break;
            case R.id.tv_login_content: //下一步
                // The same button sends different requests: at step 0 it checks the code, and at
                // step 1 it submits the new password.
                if (step == 0) {
                    verifyCode();
                } else if (step == 1) {
                    submitNewPassword();
                }
                break;
        }
    }

    private void submitNewPassword() {

        // The checks run in order and stop at the first failure: empty password, empty
        // confirmation, the two differ, then CommonUtils.isPassword rejects the format. Only after
        // all four pass is the request sent.
        if (CommonUtils.isEditView(etRegisterPassword)) {
            ToastUtil.show("请输入密码");
            return;
        }

        if (CommonUtils.isEditView(etRegisterPassword2)) {
            ToastUtil.show("请输入确认密码");
            return;
        }

        if (!CommonUtils.getString(etRegisterPassword).equals(CommonUtils.getString(etRegisterPassword2))) {
            ToastUtil.show("两次输入密码不一致");
            return;
        }

        if (!CommonUtils.isPassword(CommonUtils.getString(etRegisterPassword))) {
            ToastUtil.show(getString(R.string.password_error_hint));
            return;
        }

        Map<String, String> param = new HashMap<>();
        // Phone and code come from the step 0 fields, which are only hidden at step 1 and still
        // hold what was typed.
        param.put("authCode", CommonUtils.getString(etRegisterCode));
        param.put("mobile", CommonUtils.getString(etMobile));
        param.put("password", CommonUtils.getString(etRegisterPassword));
        loadingDialog.showLoadingDialog(context);
        presenter.resetPassword(param);
    }

    private void verifyCode() {

        if (CommonUtils.isEditView(etMobile)) {
            ToastUtil.show("请输入手机号");
            return;
        }

        if (!CommonUtils.isMobile(CommonUtils.getString(etMobile))) {
            ToastUtil.show("请输入正确手机号");
            return;
        }

        if (CommonUtils.isEditView(etRegisterCode)) {
            ToastUtil.show("请输入验证码");
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("mobile", CommonUtils.getString(etMobile));
        param.put("authCode", CommonUtils.getString(etRegisterCode));
        loadingDialog.showLoadingDialog(context);
        // This sends phone and code through presenter.register; the move to step 1 happens only in
        // onCodeSuccess, not here.
        presenter.register(param);

    }

    private void sendAuthCode() {
        if (CommonUtils.isEditView(etMobile)) {
            ToastUtil.show("请输入手机号");
            return;
        }

        if (!CommonUtils.isMobile(CommonUtils.getString(etMobile))) {
            ToastUtil.show("请输入正确手机号");
            return;
        }

        loadingDialog.showLoadingDialog(context);
        // Only the phone number is sent; the countdown starts in onCodeSent, not here.
        presenter.checkAccount(CommonUtils.getString(etMobile));
    }

    private void refreshStepView() {
        if (step == 0) {
            llMobile.setVisibility(View.VISIBLE);
            llRegister.setVisibility(View.VISIBLE);
            llRegisterPassword.setVisibility(View.GONE);
            llRegisterPassword2.setVisibility(View.GONE);

            vMobile.setVisibility(View.VISIBLE);
            vRegisterPassword2.setVisibility(View.GONE);
            tvLoginContent.setText("下一步");

            vRegister.setVisibility(View.VISIBLE);
            vRegisterPassword.setVisibility(View.GONE);

        } else if (step == 1) {
            llMobile.setVisibility(View.GONE);
            llRegister.setVisibility(View.GONE);
            llRegisterPassword.setVisibility(View.VISIBLE);
            llRegisterPassword2.setVisibility(View.VISIBLE);
            // Both password rows are animated with SlideInLeft, with 600 passed as the duration
            // argument, each time step 1 is shown.
            CommonUtils.startAnimator(llRegisterPassword, Techniques.SlideInLeft, 600);
            CommonUtils.startAnimator(llRegisterPassword2, Techniques.SlideInLeft, 600);

            vMobile.setVisibility(View.GONE);
            vRegisterPassword2.setVisibility(View.VISIBLE);
            // At step 1 the button is labelled as a direct login, because a successful reset is
            // followed by a login in onPasswordReset.
            tvLoginContent.setText("直接登录");

            vRegister.setVisibility(View.GONE);
            vRegisterPassword.setVisibility(View.VISIBLE);
            // This replaces the status-based title that initView set.
            title.setText("重置密码");
        }
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        // The activity stack is popped before the user info is saved and MainActivity starts; the
        // saved password is read from the new-password field.
        ActivityStack.getInstance().popAllActivity();
        ReLogin.setUserInfo(context, loginBean, CommonUtils.getString(etRegisterPassword));
        MainActivity.start(context);
        finish();
    }

    @Override
    public void onCodeSent(String message) {
        // Countdown on the code button: 60 * 1000 = 60000 ms in total with a tick every 1000 ms,
        // so 60 ticks.
        new TimeCount(60 * 1000, 1000, tvRegisterCode).start();
        ToastUtil.show("验证码发送成功");
    }

    @Override
    public void onCodeSuccess(String message) {
        step = 1;
        refreshStepView();
    }

    @Override
    public void onPasswordReset(String message) {
        // The login runs 200 ms later on a Handler bound to this thread. The phone and password
        // are read from the fields when it runs, not when the reset result arrived.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Map<String, String> param = new HashMap<>();
                param.put("mobile", CommonUtils.getString(etMobile));
                param.put("password", CommonUtils.getString(etRegisterPassword));
                loadingDialog.showLoadingDialog(context);
                presenter.login(param);
            }
        }, 200);

    }

    @Override
    public void onRequestFinished() {
        // This is the only place in this class that dismisses the loading dialog each request
        // shows.
        loadingDialog.dismissDialog();
    }

    @Override
    public void onRequestFailed() {

    }

    public static void start(Context context) {
        // No "status" extra is sent, so initView reads the default 0 and keeps the
        // forgotten-password title.
        Intent intent = new Intent(context, ForgetPadActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, int status) {
        Intent intent = new Intent(context, ForgetPadActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back closes the screen; other keys go to the default handling.
        if (event.KEYCODE_BACK==keyCode)
        {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pad;
    }
}
