/*
 * Drives the login screen through code login, password login, registration and password change,
 * then checks both the app's stored preferences and the rows in Backend. open() builds a fresh
 * LoginActivity and keeps its decor view in the shared fields, so every test that uses v or login
 * must call it first. codeFor() requests an SMS code and copies the one Backend recorded, and
 * loggedInAs() is the common end check of a successful login. The refusal tests assert toasts and
 * that nothing was stored, and the last test shows MainActivity clearing a login whose token
 * Backend has replaced.
 */
package com.zalsavio.kukr.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.ForgetPadActivity;
import com.zalsavio.kukr.activity.LoginActivity;
import com.zalsavio.kukr.activity.MainActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardEditActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

/** Log in with a code or a password, register, reset the password; and the checks on the way. A new account
 * gets its default card, which the mine tab edits. */
public class AccountTest extends CoreTest {

    /**
     * Set by open(); each test that reads login or v calls open() first, so no test sees another
     * test's screen.
     */
    private LoginActivity login;
    private View v;

    private void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The decor view holds the whole layout, so findViewById on it reaches every field of the
        // login form.
        v = login.getWindow().getDecorView();
    }

    /** Types the number, asks for a code and types the code the stand-in issued. */
    private void codeFor(View screen, String mobile) {
        type(screen, R.id.et_mobile, mobile);
        click(screen.findViewById(R.id.tv_register_code));
        // The code button turns into a countdown label once the request goes out; the pattern
        // accepts one or two digits followed by s, so "59s" and "5s" match and anything from 0s to
        // 69s counts as started.
        waitFor(() -> text(screen, R.id.tv_register_code).matches("[1-6]?\\ds"));
        // code() returns the latest row Backend recorded for this number, so this types the code
        // that was just issued.
        type(screen, R.id.et_register_code, code(mobile));
        // Lets the text watchers and the click debounce settle before the caller taps the next
        // button.
        later();
    }

    private void loggedInAs(android.app.Activity screen, String mobile, String password) {
        // The login screen finishes itself on success, so waiting for that means the request has
        // completed.
        waitFor(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), next(screen));
        Map<String, Object> u = Backend.one("user", x -> mobile.equals(x.get("mobile")));
        // The device must hold exactly the token Backend gave this user, or later calls would be
        // refused as expired.
        assertEquals(u.get("token"), PreferencesUtils.getString(Constant.LOGIN_token));
        // A code-only login leaves the password empty, which is why that test passes "" for both
        // Backend and the preferences.
        assertEquals(password, u.get("password"));
        assertEquals(password, PreferencesUtils.getString(Constant.LOGIN_password));
    }

    @Test
    public void codeLoginRegistersTheNewNumberWhoseDefaultCardIsEditedFromMine() {
        open();
        // A number with no Backend user yet, so logging in with a code has to create the account.
        codeFor(v, "13800000008");
        click(v.findViewById(R.id.tv_login_content));
        loggedInAs(login, "13800000008", "");
        // Tab index 3 is the mine page; its name is loaded asynchronously, hence the wait on the
        // next line.
        View mine = tab(Robolectric.buildActivity(MainActivity.class).setup().get(), 3).getView();
        // The default name ends with the last four digits of the number, 13800000008 giving 0008.
        waitFor(() -> "用户0008".equals(text(mine, R.id.tv_name)));
        click(mine.findViewById(R.id.ll_root));
        // Tapping the card row starts the editor without running it; the Intent is taken here and
        // built into an activity by hand.
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A status extra of 1 opens the editor on the existing default card; -1 would mean the
        // extra is missing.
        assertEquals(1, editor.getIntExtra("status", -1));
        BusinessCardEditActivity edit = Robolectric.buildActivity(BusinessCardEditActivity.class, editor).setup().get();
        type(edit.getWindow().getDecorView(), R.id.et_company_name, "新公司");
        later();
        click(edit.findViewById(R.id.tv_save));
        waitFor(edit::isFinishing);
        // The card is found by the new user's id, which proves the save wrote to the card
        // registration created.
        Object uid = Backend.one("user", x -> "13800000008".equals(x.get("mobile"))).get("id");
        Map<String, Object> card = Backend.one("card", c -> uid.equals(c.get("uid")));
        assertEquals("新公司", card.get("companyName"));
        assertEquals("13800000008", card.get("mobile"));
    }

    @Test
    public void passwordLogin() {
        // The user exists with a known password before the screen opens, so no registration takes
        // place.
        Backend.user("13800000003").put("password", "abc123");
        open();
        // This switches the form from code entry to password entry.
        click(v.findViewById(R.id.ll_login_status));
        type(v, R.id.et_mobile, "13800000003");
        type(v, R.id.et_login_password, "abc123");
        later();
        click(v.findViewById(R.id.tv_login_content));
        loggedInAs(login, "13800000003", "abc123");
    }

    @Test
    public void registerWithCodeThenPassword() {
        open();
        // This switches the screen to registration, which adds the agreement check and the
        // password step.
        click(v.findViewById(R.id.login_title_2));
        later();
        codeFor(v, "13800000004");
        click(v.findViewById(R.id.ll_agreement));
        later();
        click(v.findViewById(R.id.tv_login_content));
        // The first submit only checks the code and reveals the password fields; the account is
        // created by the second submit.
        waitFor(() -> v.findViewById(R.id.ll_register_password).getVisibility() == View.VISIBLE);
        type(v, R.id.et_register_password, "pass123");
        type(v, R.id.et_register_password2, "pass123");
        later();
        click(v.findViewById(R.id.tv_login_content));
        loggedInAs(login, "13800000004", "pass123");
    }

    @Test
    public void changePasswordWithACode() {
        Backend.user("13800000005").put("password", "old123");
        // A status of 1 opens the screen in its change-password mode, checked by the title on the
        // next lines.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPadActivity.class).putExtra("status", 1);
        ForgetPadActivity pad = Robolectric.buildActivity(ForgetPadActivity.class, intent).setup().get();
        View p = pad.getWindow().getDecorView();
        assertEquals("修改密码", text(p, R.id.title));
        codeFor(p, "13800000005");
        click(p.findViewById(R.id.tv_login_content));
        // Once the code has been accepted, the same screen changes its title and waits for the new
        // password.
        waitFor(() -> "重置密码".equals(text(p, R.id.title)));
        type(p, R.id.et_register_password, "new456");
        type(p, R.id.et_register_password2, "new456");
        later();
        click(p.findViewById(R.id.tv_login_content));
        // Backend is polled because the screen stores the password asynchronously, and the screen
        // then logs in with it.
        waitFor(() -> "new456".equals(Backend.one("user", x -> "13800000005".equals(x.get("mobile"))).get("password")));
        later();
        loggedInAs(pad, "13800000005", "new456");
    }

    @Test
    public void emptyNumberWrongCodeAndWrongPasswordAreRefused() {
        Backend.user("13800000006").put("password", "abc123");
        open();
        // An empty number is refused before any request, so the toast is already there without
        // waiting.
        click(v.findViewById(R.id.tv_login_content));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        later();
        codeFor(v, "13800000006");
        // Types whichever six-digit code differs from the issued one, so the wrong-code branch is
        // always taken.
        type(v, R.id.et_register_code, "000000".equals(code("13800000006")) ? "111111" : "000000");
        click(v.findViewById(R.id.tv_login_content));
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        later();
        // The number typed during the code step stays in the form, so only the password has to be
        // typed.
        click(v.findViewById(R.id.ll_login_status));
        type(v, R.id.et_login_password, "wrong1");
        later();
        click(v.findViewById(R.id.tv_login_content));
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // The "" default makes an absent token count as empty as well.
        assertTrue(PreferencesUtils.getString(Constant.LOGIN_token, "").isEmpty());
    }

    @Test
    public void registrationNeedsTheAgreementAndTwoEqualPasswords() {
        open();
        click(v.findViewById(R.id.login_title_2));
        later();
        codeFor(v, "13800000007");
        click(v.findViewById(R.id.tv_login_content));
        // With the agreement unticked, the submit is refused at once and no code check is sent.
        assertEquals("请先阅读勾选用户协议", ShadowToast.getTextOfLatestToast());
        later();
        click(v.findViewById(R.id.ll_agreement));
        later();
        click(v.findViewById(R.id.tv_login_content));
        waitFor(() -> v.findViewById(R.id.ll_register_password).getVisibility() == View.VISIBLE);
        type(v, R.id.et_register_password, "pass123");
        // The two fields differ only in their last character, enough to trip the equality check.
        type(v, R.id.et_register_password2, "pass124");
        later();
        click(v.findViewById(R.id.tv_login_content));
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached Backend, so no user row exists for the number.
        assertNull(Backend.one("user", x -> "13800000007".equals(x.get("mobile"))));
    }

    @Test
    public void anExpiredLoginIsClearedAndOpensLogin() {
        loggedIn("13800000071");
        Backend.user("13800000071"); // the server issues a new token, so this device's one has expired
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity checks the stored token on start; the true default keeps the loop waiting
        // until the flag is written false.
        waitFor(() -> !PreferencesUtils.getBoolean(Constant.LOGIN_loginIn, true));
        // The token is reset to "" rather than removed, which is why null is passed as the default
        // and "" expected.
        assertEquals("", PreferencesUtils.getString(Constant.LOGIN_token, null));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("登录状态已失效"));
    }
}
