/*
 * Screen for upgrading membership. The user picks a level (1 or 2) and opens a payment popup;
 * choosing Alipay or WeChat sends the pay type and level to ProductPresenter.placeOrder. The
 * presenter answers through onStringResult with an order string. For Alipay, that string goes to
 * PayTask on a worker thread, and the result returns through payHandler on the main thread. For
 * WeChat, it is parsed into a PayReq. Success is detected in two ways: payHandler sets the shared
 * Constant.memberType, and onResume compares that value with the type captured at entry and closes
 * with result 2 once it has gone up.
 */
package com.zalsavio.kukr.ui.home.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalsavio.common.picker.PayPopupWindow;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.common.utils.ToastUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;
import com.zalsavio.kukr.activity.H5Activity;
import com.zalsavio.kukr.ui.home.contract.StringContract;
import com.zalsavio.kukr.ui.home.presenter.ProductPresenter;
import com.zalsavio.kukr.utils.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Description: 会员中心-会员升级
 */
public class MemberCenterUpgradeActivity extends BaseActivity implements StringContract.StringView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.plugin)
    ImageView plugin;
    @BindView(R.id.pay)
    LinearLayout pay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_membership)
    TextView tvMembership;
    @BindView(R.id.ll_membership)
    LinearLayout llMembership;
    /**
     * 选项1-选择/未选择
     */
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    /**
     * 选项2-选择/未选择
     */
    @BindView(R.id.iv_select2)
    ImageView ivSelect2;
    @BindView(R.id.rl_select_1)
    RelativeLayout rlSelect1;
    @BindView(R.id.rl_select_2)
    RelativeLayout rlSelect2;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * 支付类型-0无，1-支付宝，2-微信
     */
    private int payType = 0;
    /**
     * 默认为 1
     * 1-199元；2-3000元
     */
    private long memberLevel = 1;
    /**
     * 进入页面时的会员类型
     */
    private int originalMemberType = 0;
    /**
     * Created in initView and detached in onDestroy; replies to placeOrder arrive through the
     * StringView callbacks below.
     */
    private ProductPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_center_upgrade;
    }

    /**
     * Captures Constant.memberType in originalMemberType before any payment can change it, because
     * onResume compares against that snapshot. A type-1 member is offered only level 2: option 1
     * is hidden, the level is forced to 2 and option 2 gets no click listener. Option 2 is
     * clickable only for type 0.
     */
    @Override
    protected void initView() {
        title.setText("会员中心");
        plugin.setVisibility(View.VISIBLE);
        plugin.setBackgroundResource(R.mipmap.ic_member_questionmark);
        // setFlags replaces all paint flags, so anti-aliasing must be passed again alongside the
        // strike-through.
        tvMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvMoney2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        initLoadingDialog();
        originalMemberType = Constant.memberType;
        presenter = new ProductPresenter(context, this);

        if (Constant.memberType == 1) {
            rlSelect1.setVisibility(View.GONE);
            memberLevel = 2;
            rlSelect2.setOnClickListener(null);
            tvHint.setVisibility(View.GONE);
            tvPay.setText("立即支付 3000元");
        } else if (Constant.memberType == 0) {
            rlSelect2.setOnClickListener(this);
        }
    }

    /**
     * rl_select_2 is not wired here, because initView decides its listener by member type.
     */
    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        pay.setOnClickListener(this);
        plugin.setOnClickListener(this);
        tvMembership.setOnClickListener(this);
        rlSelect1.setOnClickListener(this);
    }

    @Override
    public void onBaseClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // The popup only records the pay type and starts the order, so the level sent is
            // whatever memberLevel holds when the user taps a pay method.
            case R.id.pay:
                PayPopupWindow pw = new PayPopupWindow(context, null);
                pw.showAtLocation(title, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                pw.setListener(new PayPopupWindow.PayTypeListener() {
                    @Override
                    public void onAlipaySelected() {
                        payType = 1;
                        orderUpgrade();
                    }

                    @Override
                    public void onWeixinSelected() {
                        payType = 2;
                        orderUpgrade();
                    }
                });
                break;
            case R.id.plugin:
                H5Activity.startWithUrl(context, "http://h5.example/memberSystem");
                break;
            case R.id.tv_membership:
                H5Activity.startWithUrl(context, "http://h5.example/membership");
                break;
            // Each option sets the level sent with the order and swaps the tick mark and button
            // text; for example, option 2 gives level 2 and "立即支付 3000元".
            case R.id.rl_select_1:
                memberLevel = 1;
                ivSelect.setVisibility(View.VISIBLE);
                ivSelect2.setVisibility(View.GONE);
                tvPay.setText("立即支付 199元");
                break;
            case R.id.rl_select_2:
                memberLevel = 2;
                ivSelect.setVisibility(View.GONE);
                ivSelect2.setVisibility(View.VISIBLE);
                tvPay.setText("立即支付 3000元");
                break;
        }
    }

    /**
     * Runs on every return to this screen, including after another app hands control back. If the
     * member started at type 0, reaching type 1 or 2 closes the screen with result 2. If the
     * member started at any other type, the screen closes with result 2 whenever the current type
     * is 2. If the type has not changed, the screen stays open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (originalMemberType == 0) {
            if (Constant.memberType == 1 || Constant.memberType == 2) {
                setResult(2);
                finish();
            }
        } else if (originalMemberType == 1) {
            if (Constant.memberType == 2) {
                setResult(2);
                finish();
            }
        } else {
            if (Constant.memberType == 2) {
                setResult(2);
                finish();
            }
        }
    }

    /**
     * payType is 0 only if neither popup callback has run. Otherwise the loading dialog is shown,
     * and onRequestFinished dismisses it.
     */
    private void orderUpgrade() {
        if (payType == 0) {
            ToastUtil.show("支付方式错误");
            return;
        }
        loadingDialog.showLoadingDialog(context);
        presenter.placeOrder(payType, memberLevel);
    }

    /**
     * Created on the main thread, so messages posted from the Alipay worker thread are handled
     * there and may update views and finish the activity. Only what == 1 is handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only the status "9000" counts as success. On success the paid level becomes
                    // both the shared and the persisted member type; for example, level 2 sets
                    // Constant.memberType to 2 and stores 2.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtil.e("支付成功: " + payResult);
                        Constant.memberType = (int) memberLevel;
                        PreferencesUtils.putInt(Constant.LOGIN_level, (int) memberLevel);
                        ToastUtil.show("支付成功");
                        setResult(2);
                        finish();
                    } else {
                        LogUtil.e("支付失败: " + payResult);
                        ToastUtil.show("支付失败");
                    }
                    break;
            }
        }
    };

    /**
     * The shape of result depends on payType. For Alipay it is the order string passed to
     * PayTask.payV2, which runs on a new thread because it waits for the payment flow to finish;
     * the result map is then posted to payHandler. For WeChat it is a JSON object of strings,
     * whose keys appid, partnerid, prepayid, noncestr, timestamp, package and sign fill a PayReq.
     */
    @Override
    public void onStringResult(String result) {
        if (payType == 1) {
            Runnable pay = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(MemberCenterUpgradeActivity.this);
                    Map<String, String> payResultMap = alipay.payV2(result, true);
                    LogUtil.e("msp " + payResultMap.toString());
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = payResultMap;
                    payHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(pay);
            payThread.start();
        } else if (payType == 2) {
            LogUtil.e("123 " + result.replaceAll("\\\\", ""));
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            // A reply that is not a JSON object of strings makes Gson throw here on the main
            // thread, before any request is sent.
            Map<String, String> params = new Gson().fromJson(result, type);
            final IWXAPI[] wxApi = {WXAPIFactory.createWXAPI(this, null)};
            wxApi[0].registerApp("YOUR_WX_APP_ID");
            Runnable wxPay = new Runnable() {
                @Override
                public void run() {
                    // The level is stored in the shared Constant.wxMemberLevel before sending,
                    // because this activity receives no WeChat payment result itself.
                    Constant.wxMemberLevel = (int) memberLevel;
                    PayReq req = new PayReq();
                    req.appId = params.get("appid");
                    req.partnerId = params.get("partnerid");
                    req.prepayId = params.get("prepayid");
                    req.nonceStr = params.get("noncestr");
                    req.timeStamp = params.get("timestamp");
                    req.packageValue = params.get("package");
                    req.sign = params.get("sign");
                    wxApi[0].sendReq(req);
                }
            };
            Thread wxThread = new Thread(wxPay);
            wxThread.start();
        }
    }

    /**
     * Dismisses the dialog opened in orderUpgrade; the null check covers a callback arriving
     * before the dialog exists.
     */
    @Override
    public void onRequestFinished() {
        if (loadingDialog != null)
            loadingDialog.dismissDialog();
    }

    /**
     * Nothing is reset on failure, so payType and memberLevel keep their values if the user pays
     * again.
     */
    @Override
    public void onRequestFailed() {

    }

    /**
     * Detaches the presenter and drops the reference so this activity no longer holds it after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
            System.gc();
        }
    }
}
