/*
 * Checks that the card forms reject bad input before anything is saved, and that the same card
 * sends an exchange request only once. Each test drives a screen, reads the latest toast and then
 * counts Backend rows to show that nothing extra was written.
 */
package com.zalsavio.kukr.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.activity.BusinessCardDetailsActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardEditActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardPublishRemarksActivity;
import com.zalsavio.kukr.ui.business.activity.ProductAddActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

/** The checks the card jobs rest on: form fields, and an exchange request sent once. */
public class CardRulesTest extends CardTest {

    @Test
    public void formsRefuseAWrongPhoneAnEmptyRemarkAndAProductWithoutType() {
        Map<String, Object> me = loggedIn("13800000001");
        // A seven-digit phone number must be refused with a toast before any save.
        BusinessCardEditActivity e = open(BusinessCardEditActivity.class, new Intent().putExtra("status", 0));
        ((EditText) e.findViewById(R.id.et_name)).setText("张三");
        ((EditText) e.findViewById(R.id.et_phone)).setText("1380000");
        tap(e.findViewById(R.id.tv_save));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        // An empty remark is refused; cardId 1 is passed with no such card seeded, since the check
        // happens first.
        BusinessCardPublishRemarksActivity r = open(BusinessCardPublishRemarksActivity.class, new Intent().putExtra("cardId", 1L));
        tap(r.findViewById(R.id.complete));
        assertEquals("请输入备注信息", ShadowToast.getTextOfLatestToast());

        Map<String, Object> mine = card(me.get("id"), "张三");
        ProductAddActivity p = open(ProductAddActivity.class, new Intent().putExtra("cardId", id(mine)));
        ((EditText) p.findViewById(R.id.et_name)).setText("智能名片");
        tap(p.findViewById(R.id.tv_save));
        assertEquals("请选择产品类型", ShadowToast.getTextOfLatestToast());
        // After waiting for any request, only the card made by card() exists and no product was
        // stored, so neither rejected form saved.
        settled();
        assertEquals(1, Backend.find("card", c -> c.get("uid").equals(me.get("id"))).size());
        assertTrue(Backend.table("product").isEmpty());
    }

    @Test
    public void anExchangeRequestIsSentOnlyOnceFromTheSameCard() {
        Map<String, Object> his = card(Backend.user("13800000002").get("id"), "李四");
        Map<String, Object> me = loggedIn("13800000001");
        card(me.get("id"), "张三");
        BusinessCardDetailsActivity a = open(BusinessCardDetailsActivity.class, new Intent().putExtra("cardId", id(his)).putExtra("status", 2));
        waitFor(() -> "李四".equals(text(a, R.id.tv_name)));
        // Both passes pick the same card, the first row; the second must be refused with a toast
        // and leave one exchange row.
        for (int i = 0; i < 2; i++) {
            PopupWindow before = popup();
            tap(a.findViewById(R.id.ll_bottom));
            waitFor(() -> popup() != before);
            click(row((RecyclerView) inPopup(R.id.recyclerview), 0));
            settled();
        }
        assertEquals("该名片已发送过交换通知!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Backend.table("exchange").size());
    }
}
