/*
 * Drives the real-name authentication screens and the bank-card screens end to end against the
 * Backend tables, checking both what the screens show and the rows they leave behind. The auth
 * test submits a form, has it rejected through IncomeRoutes.review, resubmits it and then sees it
 * approved. The bank test adds a card from the list screen, seeds a second one and deletes one
 * from the list. After each request the test calls settled, so the screen's reply has been applied
 * before it asserts.
 */
package com.zalsavio.kukr.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.center.activity.AuthActivity;
import com.zalsavio.kukr.ui.center.activity.AuthDetailActivity;
import com.zalsavio.kukr.ui.center.activity.BankActivity;
import com.zalsavio.kukr.ui.center.activity.BankCardAddActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import backend.Backend;
import backend.IncomeRoutes;

/** Real-name authentication, bank cards. */
public class AuthBankTest extends CenterTest {

    @Test
    public void authIsSubmittedWithPhotosUpdatedAfterRejectionAndShownOnceVerified() throws Exception {
        loggedIn("13800000101");
        AuthActivity centre = open(AuthActivity.class, new Intent());
        assertEquals("实名认证", text(centre, R.id.tv_name));
        // Tapping the root row only starts the detail screen, so the test checks the started
        // Intent and then opens the form itself with a blank Intent.
        tap(centre, R.id.ll_root);
        assertEquals(AuthDetailActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());

        AuthDetailActivity form = open(AuthDetailActivity.class, new Intent());
        settled();
        ((TextView) form.findViewById(R.id.et_name)).setText("张三");
        // Confirming a picker popup without scrolling keeps its first choice, which is why the
        // saved sex is 0 below.
        tap(form, R.id.ll_sex);
        click(inPopup(R.id.finish));
        ((TextView) form.findViewById(R.id.id_card)).setText("110101199001011234");
        settled();
        tap(form, R.id.ll_time);
        click(inPopup(R.id.finish));
        settled();
        photo(form, form.findViewById(R.id.iv_image1), false);
        photo(form, form.findViewById(R.id.iv_image2), false);
        tap(form, R.id.tv_save);
        waitFor(form::isFinishing);
        // The form finishes with result code 3, and its row starts at status 2, the status
        // CenterRulesTest treats as in review.
        assertEquals(3, shadowOf(form).getResultCode());
        Map<String, Object> auth = Backend.table("auth").get(0);
        assertEquals("张三", auth.get("userName"));
        assertEquals(0, auth.get("sex"));
        assertEquals(2, auth.get("status"));
        assertTrue(((String) auth.get("idbackimage")).contains("/files/"));

        // A rejected row opens for editing again: the form loads the saved name and accepts a new
        // ID number ending in X.
        IncomeRoutes.review("auth", ((Number) auth.get("id")).longValue(), false);
        form = open(AuthDetailActivity.class, new Intent());
        settled();
        assertEquals("张三", text(form, R.id.et_name));
        ((TextView) form.findViewById(R.id.id_card)).setText("11010119900101123X");
        tap(form, R.id.tv_save);
        waitFor(form::isFinishing);
        // auth is the map read before the resubmission, so this check and the unchanged table size
        // show that the same row was updated, not a second one added.
        assertEquals("11010119900101123X", auth.get("idnumber"));
        assertEquals(1, Backend.table("auth").size());

        IncomeRoutes.review("auth", ((Number) auth.get("id")).longValue(), true);
        // The centre screen is opened only after the stored real-name status is set to 1, and it
        // must then show the verified name line.
        PreferencesUtils.putInt(Constant.LOGIN_realNameStatus, 1);
        centre = open(AuthActivity.class, new Intent());
        AuthActivity shown = centre;
        waitFor(() -> text(shown, R.id.tv_name).equals("真实姓名：张三"));
    }

    @Test
    public void bankCardIsLookedUpAddedWithPhotoListedAndDeleted() throws Exception {
        Object uid = loggedIn("13800000102").get("id");
        BankActivity banks = open(BankActivity.class, new Intent());
        settled();
        tap(banks, R.id.plugin);
        ShadowActivity.IntentForResult asked = shadowOf(banks).getNextStartedActivityForResult();

        // The add screen is opened with the very Intent the list asked for, and its result is
        // later delivered back against that same Intent.
        BankCardAddActivity add = open(BankCardAddActivity.class, asked.intent);
        ((TextView) add.findViewById(R.id.et_name)).setText("张三");
        ((TextView) add.findViewById(R.id.et_card_code)).setText("6222020000000001");
        // The bank is looked up from the card number already typed, so the number must be entered
        // before this tap.
        tap(add, R.id.ll_bank_their);
        settled();
        assertEquals("中国工商银行", text(add, R.id.et_bank_their));
        tap(add, R.id.ll_address);
        click(inPopup(R.id.finish));
        settled();
        tap(add, R.id.ll_bank_address);
        settled();
        click(inPopup(R.id.finish));
        assertEquals("中国工商银行北京东城支行", text(add, R.id.et_bank_address));
        // Picking the city again clears the branch picked for the old one.
        tap(add, R.id.ll_address);
        click(inPopup(R.id.finish));
        settled();
        assertEquals("", text(add, R.id.et_bank_address));
        tap(add, R.id.ll_bank_address);
        settled();
        click(inPopup(R.id.finish));
        ((TextView) add.findViewById(R.id.et_mobile)).setText("13800000102");
        photo(add, add.findViewById(R.id.iv_bank), false);
        tap(add, R.id.tv_save);
        waitFor(add::isFinishing);
        // Result code 1 is also what the list screen is handed further down, so it reloads.
        assertEquals(1, shadowOf(add).getResultCode());
        Map<String, Object> card = Backend.table("bank").get(0);
        assertEquals("102100000011", card.get("subbranchNo"));
        assertEquals("110100", card.get("cityCode"));
        assertTrue(((String) card.get("imageUrl")).contains("/files/"));

        // A second card is seeded straight into the table with status 1, so the list holds one
        // verified card and one pending card.
        Backend.insert("bank", Backend.row("uid", uid, "accountName", "张三", "accountNo", "6217000000000002", "bankName", "中国建设银行",
                "bankType", "借记卡", "status", 1, "createdAt", System.currentTimeMillis()));
        shadowOf(banks).receiveResult(asked.intent, 1, null);
        settled();
        RecyclerView list = banks.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the seeded card: once it is deleted, the card added through the form becomes
        // row 0.
        assertEquals("已认证", ((TextView) row(list, 0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("审核中", ((TextView) row(list, 1).findViewById(R.id.tv_status)).getText().toString());

        click(row(list, 0).findViewById(R.id.delete));
        click(inPopup(R.id.btn_delete));
        // Settling twice gives the confirmed delete and any reload it triggers time to finish
        // before the table and the adapter are counted.
        settled();
        settled();
        assertEquals(1, Backend.table("bank").size());
        assertEquals("中国工商银行", ((TextView) row(list, 0).findViewById(R.id.tv_bank_name)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
