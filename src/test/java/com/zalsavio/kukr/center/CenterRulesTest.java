/*
 * Checks the refusals the centre and income screens make before anything reaches the Backend: a
 * malformed ID number, a card number no bank matches, a task step with no photo, and an auth row
 * in review shown read-only. Each refusal is confirmed through the latest toast and, where
 * something could have been saved, through an empty table.
 */
package com.zalsavio.kukr.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.center.activity.AuthDetailActivity;
import com.zalsavio.kukr.ui.center.activity.BankCardAddActivity;
import com.zalsavio.kukr.ui.income.activity.TaskDetailsActivity;

import org.junit.Test;

import backend.Backend;

/** Rules the centre and income jobs rest on: checked fields, unknown bank cards, missing task steps, a form in review. */
public class CenterRulesTest extends CenterTest {

    @Test
    public void anIdNumberOfTheWrongLengthIsRefusedBeforeSending() throws Exception {
        loggedIn("13800000501");
        AuthDetailActivity form = open(AuthDetailActivity.class, new Intent());
        settled();
        ((TextView) form.findViewById(R.id.et_name)).setText("张三");
        tap(form, R.id.ll_sex);
        click(inPopup(R.id.finish));
        ((TextView) form.findViewById(R.id.id_card)).setText("1101011990");
        tap(form, R.id.tv_save);
        assertEquals("身份证格式不对", toast());
        assertTrue(Backend.table("auth").isEmpty());
    }

    @Test
    public void anUnknownCardNumberFindsNoBankAndBranchesWaitForTheBank() throws Exception {
        loggedIn("13800000502");
        BankCardAddActivity add = open(BankCardAddActivity.class, new Intent());
        ((TextView) add.findViewById(R.id.et_card_code)).setText("9999000000000000");
        tap(add, R.id.ll_bank_their);
        settled();
        assertEquals("无法识别该卡号的银行", toast());
        assertEquals("", text(add, R.id.et_bank_their));
        tap(add, R.id.ll_bank_address);
        assertEquals("请先获取所属银行", toast());
    }

    @Test
    public void aTaskIsNotSubmittedWithoutItsPhoto() throws Exception {
        loggedIn("13800000503");
        // Task 2 is opened by id alone, and the second tap on next tries to leave step two with no
        // image attached.
        TaskDetailsActivity task = open(TaskDetailsActivity.class, new Intent().putExtra("id", 2L));
        settled();
        tap(task, R.id.ll_task_next);
        tap(task, R.id.ll_task_next);
        assertEquals("请在第二步添加图片", toast());
        assertTrue(Backend.table("taskRecord").isEmpty());
    }

    @Test
    public void anAuthInReviewIsShownReadOnly() {
        Object uid = loggedIn("13800000504").get("id");
        // Seeding status 2 puts the form in review: sex 1 must read as 女, the save button is
        // hidden, and the sex row and the name field can no longer be edited.
        Backend.insert("auth", Backend.row("uid", uid, "userName", "李四", "sex", 1, "idnumber", "110101199001011234",
                "effectiveTime", 0L, "idfrontimage", "", "idbackimage", "", "status", 2));
        AuthDetailActivity form = open(AuthDetailActivity.class, new Intent());
        settled();
        assertEquals("女", text(form, R.id.tv_sex));
        assertEquals(View.GONE, form.findViewById(R.id.tv_save).getVisibility());
        assertFalse(form.findViewById(R.id.ll_sex).hasOnClickListeners());
        assertNull(((TextView) form.findViewById(R.id.et_name)).getKeyListener());
    }
}
