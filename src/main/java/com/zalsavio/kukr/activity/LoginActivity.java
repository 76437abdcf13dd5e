/*
 * Runs one screen that switches between four modes held in loginMode: 0 password login, 1 SMS-code
 * login, 2 registration phone check and 3 registration set-password. Every tap goes to
 * onBaseClick. It either changes loginMode and calls refreshModeViews to show the matching fields,
 * or it checks the input, opens the loading dialog and passes a parameter map to LoginPresenter2.
 * The presenter answers through the AccountContract.AccountView callbacks: onSmsSent starts the
 * resend countdown, onCodeVerified moves mode 2 to mode 3, onAccountLoaded and onAccountBound
 * store the user and open the main screen, and onRequestFinished closes the dialog.
 */
package com.zalsavio.kukr.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daimajia.androidanimations.library.Techniques;
import com.zalsavio.common.utils.CommonUtils;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.common.utils.TimeCount;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.bean.LoginBean;
import com.zalsavio.kukr.ui.home.contract.AccountContract;
import com.zalsavio.kukr.ui.home.presenter.LoginPresenter2;
import com.zalsavio.kukr.utils.ActivityStack;
import com.zalsavio.kukr.utils.ReLogin;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements AccountContract.AccountView {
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
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.iv_login_show)
    ImageView ivLoginShow;
    @BindView(R.id.ll_login_password)
    LinearLayout llLoginPassword;
    @BindView(R.id.et_register_password)
    EditText etRegisterPassword;
    @BindView(R.id.ll_register_password)
    LinearLayout llRegisterPassword;
    @BindView(R.id.et_register_password2)
    EditText etRegisterPassword2;
    @BindView(R.id.ll_register_password2)
    LinearLayout llRegisterPassword2;
    @BindView(R.id.v_register_password2)
    View vRegisterPassword2;
    @BindView(R.id.forget_pad)
    TextView forgetPad;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.tv_login_content)
    TextView tvLoginContent;
    @BindView(R.id.v_register)
    View vRegister;
    @BindView(R.id.v_login_password)
    View vLoginPassword;
    @BindView(R.id.v_register_password)
    View vRegisterPassword;
    @BindView(R.id.tv_login_status)
    TextView tvLoginStatus;
    @BindView(R.id.ll_xiaoqu_hint)
    LinearLayout llXiaoquHint;
    @BindView(R.id.login_title_1)
    TextView loginTitle1;
    @BindView(R.id.login_title_line_1)
    ImageView loginTitleLine1;
    @BindView(R.id.login_title_2)
    TextView loginTitle2;
    @BindView(R.id.login_title_line_2)
    ImageView loginTitleLine2;
    @BindView(R.id.tv_login_forget_pad)
    TextView tvLoginForgetPad;
    @BindView(R.id.iv_login_status)
    ImageView ivLoginStatus;
    @BindView(R.id.ll_login_status)
    LinearLayout llLoginStatus;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.iv_agreement)
    ImageView ivAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Created in initView. Every network action (login, SMS, code check, account binding) goes
     * through it, and the results come back to this activity's callbacks.
     */
    private LoginPresenter2 presenter;
    /**
     * Time in ms of the last back press that only showed the exit hint. It starts at 0, so the
     * first press always shows the hint, because the current time minus 0 is far above 2000.
     */
    private long lastBackPressTime = 0;
    /**
     * Kept in step with both the inputType of etLoginPassword and the eye icon, and flipped only
     * by the iv_login_show tap.
     */
    private boolean passwordHidden = true;//密码即非明文展示
    /**
     * Starts at 1, so the screen opens in code login. Mode 3 is reached only from onCodeVerified.
     */
    private int loginMode = 1;// 0 登录 密码 | 1 登录 验证码 | 2 注册 验证手机号 | 3 注册 设置密码
    /**
     * Takes only 0 or 1. Only mode 2 requires 1 before going on, and entering mode 0 or 1 resets
     * it to 0.
     */
    private int agreementChecked = 0;//注冊協議未選中

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

        // Lays out mode 1 first, since loginMode starts at 1.
        refreshModeViews();

        // Matches passwordHidden = true, so the eye icon starts in its concealed state.
        ivLoginShow.setBackgroundResource(R.mipmap.ic_register_conceal);
        // 加载框
        initLoadingDialog();
        // 数据加载
        presenter = new LoginPresenter2(context, this);
        // 手机号
        etMobile.setText(PreferencesUtils.getString(Constant.LOGIN_mobile, ""));
        // 初始化权限请求
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 this permission must be granted at runtime. The request code 1
            // identifies this request in any result callback.
            int checkCallPhonePermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                return;
            }
        }

    }

    /**
     * Makes this activity the listener for every clickable view, so each tap ends in onBaseClick,
     * keyed by view id.
     */
    @Override
    protected void initListener() {
        // 标题
        loginTitle1.setOnClickListener(this);
        // The two titles pick login (mode 1) or registration (mode 2). The status row toggles
        // between modes 0 and 1.
        loginTitle2.setOnClickListener(this);
        // 确定
        tvLoginContent.setOnClickListener(this);
        // 登录状态
        llLoginStatus.setOnClickListener(this);
        // 忘记密码
        forgetPad.setOnClickListener(this);
        tvLoginForgetPad.setOnClickListener(this);
        // 显示密码
        ivLoginShow.setOnClickListener(this);
        // 获取验证码
        tvRegisterCode.setOnClickListener(this);
        // 协议
        llAgreement.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
    }

    /**
     * The meaning of the submit button and of the two link views depends on loginMode, so each
     * case reads it before acting.
     */
    @Override
    protected void onBaseClick(View view) {

        switch (view.getId()) {
            // The first title always goes to code login, even when the user was in password login.
            case R.id.login_title_1:
                loginMode = 1;
                // 刷新
                refreshModeViews();
                break;
            case R.id.login_title_2:
                loginMode = 2;
                // 刷新
                refreshModeViews();
                break;

            // Toggles only between the two login modes. In modes 2 and 3 refreshModeViews hides
            // this row, and the branches here do nothing.
            case R.id.ll_login_status:
                if (loginMode == 0) {// 切换验证码登录
                    loginMode = 1;
                    refreshModeViews();
                } else if (loginMode == 1) {// 切换密码登录
                    loginMode = 0;
                    refreshModeViews();

                }
                break;


            case R.id.tv_login_content:
                if (loginMode == 0) {// 密码登录
                    loginByPassword();
                } else if (loginMode == 1) {// 验证码登录
                    loginByAuthCode();
                } else if (loginMode == 2) {// 验证手机号
                    // Registration cannot continue until the agreement is ticked. The check
                    // happens here, not in loginByAuthCode.
                    if (agreementChecked == 0) {
                        ToastUtil.show("请先阅读勾选用户协议");
                    } else {
                        // In mode 2 this same routine asks the presenter to verify the code
                        // instead of logging in.
                        loginByAuthCode();
                    }
                } else if (loginMode == 3) {// 注册
                    register();
                }
                break;

            case R.id.iv_login_show:// 显示密码
                if (passwordHidden) {
                    passwordHidden = false;
                    // VISIBLE_PASSWORD alone shows the text plainly. The hidden case combines
                    // CLASS_TEXT with VARIATION_PASSWORD to mask it again.
                    etLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivLoginShow.setBackgroundResource(R.mipmap.ic_register_show);
                } else {
                    passwordHidden = true;
                    etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivLoginShow.setBackgroundResource(R.mipmap.ic_register_conceal);
                }
                break;


            case R.id.tv_register_code://获取验证码
                sendAuthCode();
                break;

            case R.id.ll_agreement://协议
                // Flips between 0 and 1. The icon is redrawn right after, so it always matches the
                // field.
                if (agreementChecked == 0) {
                    agreementChecked = 1;
                } else {
                    agreementChecked = 0;
                }
                refreshAgreementIcon();
                break;

            case R.id.tv_agreement://协议
                H5Activity.startWithUrl(context, "http://h5.example/agreement");
                break;

            case R.id.forget_pad://返回上一步（注册）
                // In mode 3 this link steps back to mode 2, and refreshModeViews then clears the
                // code and both new-password fields.
                if (loginMode == 3) {
                loginMode = 2;
                    CommonUtils.startAnimator(llMobile, Techniques.SlideInLeft, 600);
                refreshModeViews();
                }
                // 继续执行下一分支

            case R.id.tv_login_forget_pad://忘记密码（登录）
                    // Reached from either link id. Only in password-login mode does it open the
                    // reset screen, so after the step back above, loginMode is 2 and nothing more
                    // happens.
                    if (loginMode == 0) {// 切换 修改密码
                        ForgetPadActivity.start(context);
                }


                break;
            default:

                break;

        }
    }


    // 注册：设置密码
    private void register() {

        // Checks run in order: empty password, empty confirmation, mismatch, format. The first
        // failure shows its own message and stops.
        if (CommonUtils.isEditView(etRegisterPassword)) {
            CommonUtils.startAnimator(etRegisterPassword);
            ToastUtil.show("请输入密码");
            return;
        }

        if (CommonUtils.isEditView(etRegisterPassword2)) {
            CommonUtils.startAnimator(etRegisterPassword2);
            ToastUtil.show("请输入确认密码");
            return;
        }

        // Compared before the format rule, so two different inputs report a mismatch even when
        // both would also fail isPassword.
        if (!CommonUtils.getString(etRegisterPassword).equals(CommonUtils.getString(etRegisterPassword2))) {
            ToastUtil.show("两次输入密码不一致");
            return;
        }

        if (!CommonUtils.isPassword(CommonUtils.getString(etRegisterPassword))) {
            ToastUtil.show(getString(R.string.password_error_hint));
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The mobile and code fields are hidden in mode 3, but they keep the text entered in mode
        // 2, because refreshModeViews does not clear them when entering mode 3.
        params.put("authCode", CommonUtils.getString(etRegisterCode));
        params.put("mobile", CommonUtils.getString(etMobile));
        params.put("password", CommonUtils.getString(etRegisterPassword));

        // Opened before the request. The presenter's onRequestFinished callback closes it.
        loadingDialog.showLoadingDialog(context);
        presenter.bindAccount(params);

    }


    // 获取验证码
    private void sendAuthCode() {
        // An empty field is checked first, so a blank field gets the enter-phone message rather
        // than the wrong-format one.
        if (CommonUtils.isEditView(etMobile)) {
            CommonUtils.startAnimator(etMobile);
            ToastUtil.show("请输入手机号");
            return;
        }

        if (!CommonUtils.isMobile(CommonUtils.getString(etMobile))) {
            CommonUtils.startAnimator(etMobile);
            ToastUtil.show("请输入正确手机号");
            return;
        }

        loadingDialog.showLoadingDialog(context);
        // On success onSmsSent starts the 60-second countdown on the send-code button.
        presenter.sendSms(CommonUtils.getString(etMobile));
    }

    // 验证码登录
    private void loginByAuthCode() {
        // Used by modes 1 and 2 with the same checks. The mode then decides which presenter call
        // is made.
        if (CommonUtils.isEditView(etMobile)) {
            CommonUtils.startAnimator(etMobile);
            ToastUtil.show("请输入手机号");
            return;
        }

        if (!CommonUtils.isMobile(CommonUtils.getString(etMobile))) {
            CommonUtils.startAnimator(etMobile);
            ToastUtil.show("请输入正确手机号");
            return;
        }
        if (CommonUtils.isEditView(etRegisterCode)) {
            CommonUtils.startAnimator(etRegisterCode);
            ToastUtil.show("请输入验证码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", CommonUtils.getString(etMobile));
        params.put("authCode", CommonUtils.getString(etRegisterCode));
        loadingDialog.showLoadingDialog(context);
        // Mode 1 logs in through presenter.register. Mode 2 only verifies the code, and success
        // arrives in onCodeVerified.
        if (loginMode == 1) {
            presenter.register(params);
        } else if (loginMode == 2) {
            presenter.verifyNewAccountCode(params);
        }


    }

    // 密码登录
    private void loginByPassword() {
        if (CommonUtils.isEditView(etMobile)) {
            CommonUtils.startAnimator(etMobile);
            ToastUtil.show("请输入手机号");
            return;
        }

        if (!CommonUtils.isMobile(CommonUtils.getString(etMobile))) {
            CommonUtils.startAnimator(etMobile);
            ToastUtil.show("请输入正确手机号");
            return;
        }
        if (CommonUtils.isEditView(etLoginPassword)) {
            CommonUtils.startAnimator(etLoginPassword);
            ToastUtil.show("请输入密码");
            return;
        }

        // The password rule is also enforced at login, so a password that fails isPassword is
        // rejected here without a request.
        if (!CommonUtils.isPassword(CommonUtils.getString(etLoginPassword))) {
            ToastUtil.show(getString(R.string.password_error_hint));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", CommonUtils.getString(etMobile));
        params.put("password", CommonUtils.getString(etLoginPassword));

        loadingDialog.showLoadingDialog(context);
        presenter.login(params);

    }


    // 按当前模式刷新界面

    private void refreshModeViews() {
        // Each branch sets the visibility of the mode's fields, the submit label and the title
        // underline, and clears the inputs that mode must start without.
        if (loginMode == 0) {//密码登录
            llAgreement.setVisibility(View.GONE);
            // Leaving registration drops any tick, so returning to mode 2 always needs a new tick.
            agreementChecked = 0;//默认协议未勾选
            refreshAgreementIcon();
            loginTitleLine1.setVisibility(View.VISIBLE);
            loginTitleLine2.setVisibility(View.INVISIBLE);
            // Slides the section in over 600 ms each time the mode is shown.
            CommonUtils.startAnimator(llLoginPassword, Techniques.SlideInLeft, 600);
            llMobile.setVisibility(View.VISIBLE);
            vMobile.setVisibility(View.VISIBLE);
            llLoginPassword.setVisibility(View.VISIBLE);
            // Refills the password saved in preferences each time this mode is shown.
            etLoginPassword.setText(PreferencesUtils.getString(Constant.LOGIN_password, ""));

            llRegister.setVisibility(View.GONE);
            llRegisterPassword.setVisibility(View.GONE);
            llRegisterPassword2.setVisibility(View.GONE);
            vRegisterPassword2.setVisibility(View.GONE);

            tvLoginContent.setText("立即登录");
            vRegister.setVisibility(View.GONE);
            vLoginPassword.setVisibility(View.VISIBLE);
            vRegisterPassword.setVisibility(View.GONE);
            llLoginStatus.setVisibility(View.VISIBLE);
            tvLoginStatus.setText("验证码快速登录");
            ivLoginStatus.setBackgroundResource(R.mipmap.ic_register_verificationcode2);

            // Clears any code typed earlier, so a stale code is never submitted.
            etRegisterCode.setText("");

            llXiaoquHint.setVisibility(View.VISIBLE);
            llNext.setVisibility(View.GONE);

        }else if (loginMode == 1) { // 验证码登录

            llAgreement.setVisibility(View.GONE);
            agreementChecked = 0;//默认协议未勾选
            refreshAgreementIcon();
            CommonUtils.startAnimator(llRegister, Techniques.SlideInLeft, 600);
            llMobile.setVisibility(View.VISIBLE);
            llLoginPassword.setVisibility(View.GONE);
            // Refilled here too, although the field is hidden, so it holds the saved password when
            // the mode switches to 0 or a login succeeds.
            etLoginPassword.setText(PreferencesUtils.getString(Constant.LOGIN_password, ""));
            llRegister.setVisibility(View.VISIBLE);
            llRegisterPassword.setVisibility(View.GONE);
            llRegisterPassword2.setVisibility(View.GONE);
            vMobile.setVisibility(View.VISIBLE);
            vRegisterPassword2.setVisibility(View.GONE);

            loginTitleLine1.setVisibility(View.VISIBLE);
            loginTitleLine2.setVisibility(View.INVISIBLE);
            tvLoginContent.setText("立即登录");
            vRegister.setVisibility(View.VISIBLE);
            vLoginPassword.setVisibility(View.GONE);
            vRegisterPassword.setVisibility(View.GONE);
            llLoginStatus.setVisibility(View.VISIBLE);
            tvLoginStatus.setText("帐号密码登录");
            ivLoginStatus.setBackgroundResource(R.mipmap.ic_register_password2);

            etRegisterCode.setText("");

            llXiaoquHint.setVisibility(View.VISIBLE);
            llNext.setVisibility(View.GONE);

        } else if (loginMode == 2) {// 验证手机号码(注册)
            // The agreement row is shown only in this mode, matching the check in onBaseClick.
            llAgreement.setVisibility(View.VISIBLE);
            llMobile.setVisibility(View.VISIBLE);
            llLoginPassword.setVisibility(View.GONE);
            llRegister.setVisibility(View.VISIBLE);
            CommonUtils.startAnimator(llRegister, Techniques.SlideInLeft, 600);
            llRegisterPassword.setVisibility(View.GONE);
            llRegisterPassword2.setVisibility(View.GONE);
            vMobile.setVisibility(View.VISIBLE);
            vRegisterPassword2.setVisibility(View.GONE);

            loginTitleLine2.setVisibility(View.VISIBLE);
            loginTitleLine1.setVisibility(View.INVISIBLE);
            tvLoginContent.setText("下一步");
            llLoginStatus.setVisibility(View.GONE);
            vRegister.setVisibility(View.VISIBLE);
            vLoginPassword.setVisibility(View.GONE);
            vRegisterPassword.setVisibility(View.GONE);

            // Entering mode 2 clears the code and both new-password fields, including when
            // stepping back from mode 3.
            etRegisterPassword.setText("");
            etRegisterPassword2.setText("");
            etRegisterCode.setText("");

            llXiaoquHint.setVisibility(View.VISIBLE);
            llNext.setVisibility(View.GONE);

        } else if (loginMode == 3) {// 注册 设置密码
            llAgreement.setVisibility(View.GONE);
            // Hides the mobile and code inputs without clearing them, because register() still
            // reads both.
            llMobile.setVisibility(View.GONE);
            llLoginPassword.setVisibility(View.GONE);
            llRegister.setVisibility(View.GONE);
            llRegisterPassword.setVisibility(View.VISIBLE);
            llRegisterPassword2.setVisibility(View.VISIBLE);
            CommonUtils.startAnimator(llRegisterPassword, Techniques.SlideInLeft, 600);
            CommonUtils.startAnimator(llRegisterPassword2, Techniques.SlideInLeft, 600);
            vMobile.setVisibility(View.GONE);
            vRegisterPassword2.setVisibility(View.VISIBLE);

            tvLoginContent.setText("完成注册");
            vRegister.setVisibility(View.GONE);
            vLoginPassword.setVisibility(View.GONE);
            vRegisterPassword.setVisibility(View.VISIBLE);
            llLoginStatus.setVisibility(View.GONE);

            llXiaoquHint.setVisibility(View.GONE);
            llNext.setVisibility(View.VISIBLE);

            // The forget_pad view now acts as the back link, which onBaseClick handles only while
            // loginMode is 3.
            forgetPad.setText("返回上一步");
        }
    }

    // 刷新协议状态

    private void refreshAgreementIcon() {
        // Called after every change to agreementChecked, so the icon always shows the current
        // state.
        if (agreementChecked == 0) {//未勾选
            ivAgreement.setBackgroundResource(R.drawable.bg_annulus_gay);
        }else if (agreementChecked == 1) {//已勾选
            ivAgreement.setBackgroundResource(R.mipmap.ic_member_upgrade_pitchon);
        }
    }


    /**
     * Left empty. The loading dialog is closed only through onRequestFinished.
     */
    @Override
    public void onRequestFailed() {
    }

    // 两次按返回键退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first press, or a press more than 2000 ms after the last hint, records the time and
        // shows the hint. For example, presses at 10000 and 11500 give 1500, which is not above
        // 2000, so the second press clears the stack and finishes. Returning true consumes the
        // key, so the default back handling does not also close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if (2000 < (currentTime - lastBackPressTime)) {
                lastBackPressTime = currentTime;
                ToastUtil.show("再按一次退出程序");
            } else {
                // 清空所有的页面
                ActivityStack.getInstance().popAllActivity();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Plain launch with no intent flags or extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onAccountLoaded(LoginBean bean) {
        MainActivity.start(context);
        // Stores the user with whatever etLoginPassword holds at this moment. In code login that
        // is the value refilled from preferences.
        ReLogin.setUserInfo(context, bean, CommonUtils.getString(etLoginPassword));
        finish();

    }

    @Override
    public void onSmsSent(String msg) {
        // 60 * 1 * 1000 = 60000 ms, ticking every 1000 ms on tvRegisterCode, which gives 60 ticks.
        new TimeCount(60 * 1 * 1000, 1000, tvRegisterCode).start();
        ToastUtil.show("验证码发送成功");
    }

    @Override
    public void onCodeVerified(String msg) {
        // The code was accepted, so the screen moves to the set-password step. The mobile and code
        // stay in their fields for register().
        loginMode = 3;
        refreshModeViews();
    }

    @Override
    public void onAccountBound(LoginBean loginBean) {
        MainActivity.start(context);
        // Stores the new password from the registration field, not the login field.
        ReLogin.setUserInfo(context, loginBean, CommonUtils.getString(etRegisterPassword));
        finish();
    }

    @Override
    public void onRequestFinished() {
        // Closes the dialog opened before each presenter call. The null check avoids a crash if no
        // dialog exists.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }
}
