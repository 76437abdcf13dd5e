/*
 * Base for Robolectric tests. Before each test it points the app at Backend through the
 * kukr.baseUrl property, resets Backend, restores the external storage path and empties
 * FileProvider's cache. Static helpers then open screens, log a user in through preferences, run
 * the main looper until a condition holds, click, read texts and popups, and write image files.
 */
package com.zalsavio.kukr;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Base of the app's tests: the backend stand-in on loopback, emptied before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void backend() throws Exception {
        // Set for every test, so each test uses the url that Backend.start returns.
        System.setProperty("kukr.baseUrl", Backend.start());
        Backend.reset();
        // Constant.picturePath and FileProvider's roots were fixed by the first test of this JVM: this test's
        // storage is put back under the former, the latter are found afresh.
        ShadowEnvironment.setExternalStorageDirectory(
                new File(Constant.picturePath).getParentFile().getParentFile().toPath());
        // sCache is static, hence get(null). Clearing it makes FileProvider rebuild its roots
        // against the storage directory just set.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Runs the main looper, its clock going on with real time, until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // 10_000_000_000 ns is 10 s of real time.
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            // Each round advances the looper clock by 10 ms and runs what is due, then checks,
            // then sleeps 10 ms so background threads can make progress. At most about 500 rounds
            // fit in the 10 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met within 10 s");
    }

    /** A user of the backend stand-in, logged in on this device as ReLogin.setUserInfo leaves it. */
    public static Map<String, Object> loggedIn(String mobile) {
        Map<String, Object> u = Backend.user(mobile);
        // Writes four preference entries: token, logged-in flag, mobile and name. The casts
        // require Backend.user to give strings for token and name.
        PreferencesUtils.putString(Constant.LOGIN_token, (String) u.get("token"));
        PreferencesUtils.putBoolean(Constant.LOGIN_loginIn, true);
        PreferencesUtils.putString(Constant.LOGIN_mobile, mobile);
        PreferencesUtils.putString(Constant.LOGIN_name, (String) u.get("name"));
        return u;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass also changes the caller's intent. setup drives the activity through create,
        // start, resume and visible before it is returned.
        return Robolectric.buildActivity(screen, intent.setClass(app(), screen)).setup().get();
    }

    public static String text(Activity a, int id) {
        // A missing id gives a NullPointerException, and a view that is not a TextView gives a
        // ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static long id(Map<String, Object> row) {
        // Going through Number accepts both Integer and Long values in the row map.
        return ((Number) row.get("id")).longValue();
    }

    public static PopupWindow popup() {
        // The PopupWindow the app showed most recently.
        return shadowOf(app()).getLatestPopupWindow();
    }

    public static View inPopup(int id) {
        return popup().getContentView().findViewById(id);
    }

    /** Writes a real small PNG to file. */
    public static File png(File file) throws Exception {
        // If the directory cannot be made, opening the stream below throws.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==", Base64.DEFAULT));
        }
        return file;
    }

    public static void click(View v) {
        // performClick runs the listener at once. The idle then runs any work it posted to the
        // main looper.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
