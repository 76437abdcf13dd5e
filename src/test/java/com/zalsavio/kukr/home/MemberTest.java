/*
 * Covers daily sign-in with its shared task, the member centres and the member upgrade, and member
 * feedback. Payment runs in the test setup: Alipay answers unpaid, while WeChat answers are built
 * by hand and sent to WXPayEntryActivity. Constant.memberType, wxMemberLevel and status_xm are
 * static and shared, so tests set them at the start and reset them at the end.
 */
package com.zalsavio.kukr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.home.activity.DaySignActivity;
import com.zalsavio.kukr.ui.home.activity.MemberCenterCommonActivity;
import com.zalsavio.kukr.ui.home.activity.MemberCenterSvipActivity;
import com.zalsavio.kukr.ui.home.activity.MemberCenterUpgradeActivity;
import com.zalsavio.kukr.ui.home.activity.MemberFeedbackActivity;
import com.zalsavio.kukr.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

/** Daily sign-in, member centres and upgrade (unpaid), member feedback. */
public class MemberTest extends HomeTest {

    @Test
    public void signInThenShareTheSignTaskForItsCoins() {
        loggedIn("13800000201");
        // memberType is static, so it is set here rather than left from an earlier test.
        Constant.memberType = 0;
        DaySignActivity sign = start(DaySignActivity.class);
        View tasks = sign.findViewById(R.id.recyclerview);
        waitFor(() -> items(tasks) == 1);
        assertEquals("签到", text(sign, R.id.sign_status));
        assertEquals("10", text(sign, R.id.sign_day_1));

        tap(sign.findViewById(R.id.sign));
        waitFor(() -> "已签到".equals(text(sign, R.id.sign_status)));
        // Signing in gives 5 coins; sharing the sign task below gives 10 more, so two coin rows
        // are stored in the end.
        assertEquals("获得5金币", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Backend.table("sign").size());

        tap(row(tasks, 0).findViewById(R.id.home_task_status));
        // The share dialog's first item completes the task.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("+10金币", ShadowToast.getTextOfLatestToast());
        waitFor(() -> Backend.table("taskRecord").size() == 1);
        later();
        waitFor(() -> "已完成".equals(((TextView) row(tasks, 0).findViewById(R.id.home_task_status)).getText().toString()));
        assertEquals(2, Backend.table("coin").size());
    }

    @Test
    public void upgradeIsOrderedAndAlipayAnswersUnpaid() {
        loggedIn("13800000202");
        PreferencesUtils.putString(Constant.LOGIN_name, "李四");
        Constant.memberType = 0;
        MemberCenterCommonActivity common = start(MemberCenterCommonActivity.class);
        assertEquals("李四", text(common, R.id.tv_name));
        // The mobile is masked to its first three and last four digits: 13800000202 shows as
        // 138****0202.
        assertEquals("138****0202", text(common, R.id.tv_mobile));

        tap(common.findViewById(R.id.tv_update_vip));
        Intent upgrade = next(common);
        MemberCenterUpgradeActivity pay = start(MemberCenterUpgradeActivity.class, upgrade);
        // The second option costs 3000元, stored as amount 300000, which is 3000 × 100.
        tap(pay.findViewById(R.id.rl_select_2));
        assertEquals("立即支付 3000元", text(pay, R.id.tv_pay));
        tap(pay.findViewById(R.id.pay));
        click(popup().getContentView().findViewById(R.id.ll_alipay));
        // The Alipay call answers unpaid here, so the order stays at status 0, memberType stays 0
        // and the screen stays open.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = Backend.table("order").get(0);
        assertEquals(1, ((Number) order.get("payType")).intValue());
        assertEquals(2, ((Number) order.get("memberLevel")).intValue());
        assertEquals(300000, ((Number) order.get("amount")).intValue());
        assertEquals(0, ((Number) order.get("status")).intValue());
        assertEquals(0, Constant.memberType);
        assertFalse(pay.isFinishing());
    }

    @Test
    public void weChatPayIsOrderedAndItsAnswerIsReadByTheEntryScreen() {
        loggedIn("13800000206");
        Constant.memberType = 0;
        // Reset so the wait below can see the WeChat order set it to 1.
        Constant.wxMemberLevel = 0;
        MemberCenterUpgradeActivity pay = start(MemberCenterUpgradeActivity.class);
        tap(pay.findViewById(R.id.pay));
        click(popup().getContentView().findViewById(R.id.ll_weixin));
        waitFor(() -> Constant.wxMemberLevel == 1);
        assertEquals(2, ((Number) Backend.table("order").get(0).get("payType")).intValue());
        // A cancel is sent first, then a success; each is packed the way the WeChat SDK's
        // MMessageActV2.send expects, so it starts WXPayEntryActivity, which finishes at once.
        for (int code : new int[]{BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_OK}) {
            PayResp resp = new PayResp();
            resp.errCode = code;
            MMessageActV2.Args answer = new MMessageActV2.Args();
            answer.targetPkgName = app().getPackageName();
            answer.targetClassName = WXPayEntryActivity.class.getName();
            answer.content = "weixin://sendresp";
            answer.bundle = new Bundle();
            resp.toBundle(answer.bundle);
            answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
            MMessageActV2.send(app(), answer);
            assertTrue(start(WXPayEntryActivity.class, shadowOf(app()).getNextStartedActivity()).isFinishing());
            assertEquals(code == 0 ? "支付成功" : "支付失败", ShadowToast.getTextOfLatestToast());
            // memberType becomes 1 only after the ERR_OK answer, which also stores level 1 in the
            // preferences.
            assertEquals(code == 0 ? 1 : 0, Constant.memberType);
        }
        assertEquals(1, PreferencesUtils.getInt(Constant.LOGIN_level, 0));
        // Put back because memberType is shared by all tests.
        Constant.memberType = 0;
    }

    @Test
    public void superMemberCentreAsksForRealNameBeforeTheScrmRow() {
        loggedIn("13800000203");
        // memberType 1 is shown as 超级会员.
        Constant.memberType = 1;
        MemberCenterSvipActivity svip = start(MemberCenterSvipActivity.class);
        later();
        assertEquals("超级会员", text(svip, R.id.tv_member_level));
        View tasks = svip.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        // Seven tasks normally; the one at row 3 asks for real-name authentication first.
        assertEquals(7, items(tasks));
        tap(row(tasks, 3).findViewById(R.id.home_task_status));
        waitFor(() -> popup() != null);
        assertEquals("您还未实名认证！", ((TextView) popup().getContentView().findViewById(R.id.popw_common_title)).getText().toString());

        Constant.status_xm = true;
        // With status_xm true the same centre lists five tasks, and the real-name task moves to
        // row 1.
        View reviewTasks = start(MemberCenterSvipActivity.class).getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        assertEquals(5, items(reviewTasks));
        // The popup from the first screen is kept so the wait can tell when a new one appears.
        android.widget.PopupWindow shown = popup();
        tap(row(reviewTasks, 1).findViewById(R.id.home_task_status));
        waitFor(() -> popup() != shown);
        assertEquals("您还未实名认证！", ((TextView) popup().getContentView().findViewById(R.id.popw_common_title)).getText().toString());
        Constant.status_xm = false;
        Constant.memberType = 0;
    }

    @Test
    public void feedbackIsStored() {
        loggedIn("13800000204");
        MemberFeedbackActivity feedback = start(MemberFeedbackActivity.class);
        // The second satisfaction choice is stored as type 2.
        tap(feedback.findViewById(R.id.radio2));
        ((EditText) feedback.findViewById(R.id.content)).setText("希望多些模板");
        tap(feedback.findViewById(R.id.ll_affirm));
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> row = Backend.table("feedback").get(0);
        assertEquals(2, ((Number) row.get("type")).intValue());
        assertEquals("希望多些模板", row.get("content"));
    }

    @Test
    public void feedbackNeedsASatisfactionChoice() {
        loggedIn("13800000205");
        MemberFeedbackActivity feedback = start(MemberFeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.content)).setText("建议");
        // No satisfaction choice was made, so saving only shows a toast and stores nothing.
        tap(feedback.findViewById(R.id.ll_affirm));
        assertEquals("请选择服务满意度", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.table("feedback").isEmpty());
    }

}
