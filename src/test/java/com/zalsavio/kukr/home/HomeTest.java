/*
 * Shared setup and helpers for the home-area tests. Before each test the app is granted storage,
 * phone and camera permissions. The helpers start screens, let the main looper run, click past the
 * debounce of BaseActivity, and read started Intents and list rows. tap, row and later all advance
 * the looper 600 ms, so they also let pending work run.
 */
package com.zalsavio.kukr.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalsavio.kukr.AppTest;
import com.zalsavio.kukr.activity.BaseActivity;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

/** Helpers of the home-area tests (agency, members, marketing, customers, web pages, pickers). */
abstract class HomeTest extends AppTest {

    @Before
    public void device() {
        // Granted up front so screens that check these permissions go on without asking.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
    }

    /** The screen, started by the Intent its caller builds. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs the screen through create, start and resume before it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen) {
        // Starts the screen with a bare Intent and no extras.
        return start(screen, new Intent(app(), screen));
    }

    /** Lets 600 ms pass: past BaseActivity's 500 ms click debounce and short delays. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** A click past BaseActivity's debounce (500 ms of real time since the screen's last click). */
    static void tap(View v) {
        // Advances the looper first, then zeroes lastClickTime by reflection, so the click counts
        // however little real time has passed since the last one.
        later();
        if (v.getContext() instanceof BaseActivity) {
            try {
                Field last = BaseActivity.class.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                last.setLong(v.getContext(), 0);
            } catch (ReflectiveOperationException e) {
                // A renamed or missing field fails the test here instead of letting the click be
                // swallowed.
                throw new AssertionError(e);
            }
        }
        click(v);
    }

    /** The Intent of the screen this one started last. */
    static Intent next(Activity a) {
        // Each call takes the oldest Intent not yet read off the queue, so a second call sees the
        // next one or null.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Data rows of a list. */
    static int items(View list) {
        // Counts the adapter's data rather than laid-out children, so rows that are off screen
        // count too; the list must use a BaseQuickAdapter.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData().size();
    }

    /** Row position of a list, brought into view (the item layouts fill the list's height). */
    static View row(View list, int position) {
        ((RecyclerView) list).scrollToPosition(position);
        // The view holder exists only after layout, which advancing the looper lets happen after
        // the scroll.
        later();
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }
}
