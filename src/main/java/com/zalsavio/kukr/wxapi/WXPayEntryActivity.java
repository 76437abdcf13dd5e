/*
 * Entry screen that the WeChat SDK opens with payment results. onCreate and onNewIntent both pass
 * the intent to IWXAPI.handleIntent, which calls back onResp.
 */
package com.zalsavio.kukr.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.common.utils.ToastUtil;

/**
 * WeChat delivers its answer to a payment here. A paid answer raises the member level to the one
 * ordered (Constant.wxMemberLevel), as the Alipay branch of MemberCenterUpgradeActivity does; any
 * other answer shows the failure. The screen then finishes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored, but the screen still finishes.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Both the in-memory level and the stored one are written, so the new level is
                // kept after a restart.
                Constant.memberType = Constant.wxMemberLevel;
                PreferencesUtils.putInt(Constant.LOGIN_level, Constant.wxMemberLevel);
                ToastUtil.show("支付成功");
            } else {
                ToastUtil.show("支付失败");
            }
        }
        finish();
    }
}
