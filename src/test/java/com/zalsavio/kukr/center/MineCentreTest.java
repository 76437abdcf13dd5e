/*
 * Tests the personal centre screens against the in-memory Backend: card privacy switches, the
 * invite poster, the message list and the settings page with log out. Each test logs a different
 * user in and opens one activity, and after taps it uses settled or waitFor before asserting. The
 * checks cover the stored rows, the intents started, toasts and the login preferences.
 */
package com.zalsavio.kukr.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.ForgetPadActivity;
import com.zalsavio.kukr.activity.H5Activity;
import com.zalsavio.kukr.activity.LoginActivity;
import com.zalsavio.kukr.ui.center.activity.BusinessCardExchangeActivity;
import com.zalsavio.kukr.ui.center.activity.BusinessCardSetActivity;
import com.zalsavio.kukr.ui.center.activity.InviteShareIndividualActivity;
import com.zalsavio.kukr.ui.center.activity.MessageActivity;
import com.zalsavio.kukr.ui.center.activity.MessageDetailsActivity;
import com.zalsavio.kukr.ui.center.activity.SetCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Map;

import backend.Backend;

/** Card settings, invite, messages, settings and log out. */
public class MineCentreTest extends CenterTest {

    @Test
    public void cardSettingsLoadAndEachSwitchIsSaved() throws Exception {
        loggedIn("13800000201");
        BusinessCardSetActivity set = open(BusinessCardSetActivity.class, new Intent());
        // settled lets the saved switches load before the first switch is checked as selected.
        settled();
        assertTrue(set.findViewById(R.id.sb_system_1).isSelected());
        // Each tap is followed by settled so its save ends before the next switch is tapped.
        tap(set, R.id.sb_system_1);
        settled();
        tap(set, R.id.sb_system_4);
        settled();
        // Both taps change the one cardSet row, which ends with isMobile 0, updateRemind 0 and
        // isShare 1.
        Map<String, Object> saved = Backend.table("cardSet").get(0);
        assertEquals(0, saved.get("isMobile"));
        assertEquals(0, saved.get("updateRemind"));
        assertEquals(1, saved.get("isShare"));
        assertFalse(set.findViewById(R.id.sb_system_1).isSelected());
        assertTrue(set.findViewById(R.id.sb_system_2).isSelected());
    }

    @Test
    public void inviteShowsTheQrSavesTheSnapshotAndSharesIt() throws Exception {
        loggedIn("13800000202");
        // The invite URL is stored before opening, since the QR image is expected to be there
        // right after the activity is created.
        PreferencesUtils.putString(Constant.LOGIN_inviteUrl, "http://h5.app.example/invite?u=13800000202");
        InviteShareIndividualActivity invite = open(InviteShareIndividualActivity.class, new Intent());
        assertNotNull(((ImageView) invite.findViewById(R.id.iv_qr)).getDrawable());
        // Counts the pictures already saved, 0 if the folder does not exist, so the save can be
        // checked as adding exactly one.
        int before = new File(Constant.picturePath).exists() ? new File(Constant.picturePath).list().length : 0;
        // Saving a snapshot needs storage alone, so a denied camera does not stop it.
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        tap(invite, R.id.ll_save);
        assertEquals(invite.getString(R.string.save_image_success), toast());
        assertEquals(before + 1, new File(Constant.picturePath).list().length);
        tap(invite, R.id.ll_share);
        // Share opens a list dialog; item 0 leads to a chooser intent and the share toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(invite).getNextStartedActivity().getAction());
        assertEquals("分享成功啦", toast());
    }

    @Test
    public void messagesAreListedOpenedAndMarkedRead() throws Exception {
        Object uid = loggedIn("13800000203").get("id");
        Backend.insert("message", Backend.row("uid", uid, "type", 1, "title", "系统通知", "content", "欢迎使用", "createdAt", 1000L, "isRead", 0));
        // The exchange message is newer, createdAt 2000 against 1000, and is expected in row 0, so
        // the list is newest first.
        Map<String, Object> ask = Backend.insert("message", Backend.row("uid", uid, "type", 3, "title", "名片交换", "content", "李四请求交换名片",
                "createdAt", 2000L, "isRead", 0, "cardExchangeMessageId", 0L));
        MessageActivity messages = open(MessageActivity.class, new Intent());
        settled();
        RecyclerView list = messages.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("李四请求交换名片", ((TextView) row(list, 0).findViewById(R.id.tv_description)).getText().toString());

        click(row(list, 0));
        // A message with type 3 opens the exchange screen with the message id, while the system
        // message opens the message details.
        Intent exchange = shadowOf(messages).getNextStartedActivity();
        assertEquals(BusinessCardExchangeActivity.class.getName(), exchange.getComponent().getClassName());
        assertEquals(ask.get("id"), exchange.getLongExtra("id", 0));
        click(row(list, 1));
        Intent details = shadowOf(messages).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Opening each message marks it read; the first table row is the system message and ask is
        // the exchange one.
        waitFor(() -> Backend.table("message").get(0).get("isRead").equals(1) && ask.get("isRead").equals(1));

        // The details intent started from the list is enough for the details screen to show the
        // title and content.
        MessageDetailsActivity shown = open(MessageDetailsActivity.class, details);
        assertEquals("系统通知", text(shown, R.id.tv_title));
        assertEquals("欢迎使用", text(shown, R.id.tv_content));
    }

    @Test
    public void settingsLeadOnAndLogOutToLogin() throws Exception {
        loggedIn("13800000204");
        SetCenterActivity settings = open(SetCenterActivity.class, new Intent());
        // The version label reads 版本1.0; the update tap below is not checked.
        assertEquals("版本1.0", text(settings, R.id.tv_update_servion));
        tap(settings, R.id.ll_update);
        tap(settings, R.id.ll_forget_pad);
        Intent password = shadowOf(settings).getNextStartedActivity();
        assertEquals(ForgetPadActivity.class.getName(), password.getComponent().getClassName());
        tap(settings, R.id.ll_card_set);
        assertEquals(BusinessCardSetActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        tap(settings, R.id.ll_about);
        assertEquals(H5Activity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Logging out starts the login screen, empties the stored token, clears the logged-in flag
        // and finishes the settings screen.
        tap(settings, R.id.ll_exit);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferencesUtils.getString(Constant.LOGIN_token));
        assertFalse(PreferencesUtils.getBoolean(Constant.LOGIN_loginIn));
        assertTrue(settings.isFinishing());
    }
}
