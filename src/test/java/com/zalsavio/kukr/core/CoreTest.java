/*
 * Gives the account, market, holder, home and tab tests their shared steps: typing, letting time
 * pass, finding the screen started last, reading the latest SMS code, opening main as a logged-in
 * user, switching tabs and reaching list rows. Helpers that touch lists call later() first so the
 * views have been laid out, and the tall screen set in the config lets every row be laid out. The
 * card helpers build their data through Backend and BusinessRoutes.
 */
package com.zalsavio.kukr.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsavio.kukr.AppTest;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.MainActivity;
import com.zalsavio.kukr.fragment.BaseFragment;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;

import backend.Backend;
import backend.BusinessRoutes;

/** Helpers of the start, account and tab tests, on a tall screen so that lists lay out all their rows. */
@Config(qualifiers = "w360dp-h2400dp")
abstract class CoreTest extends AppTest {

    /**
     * Sets the text directly, so any text watchers on the field run as if it had been typed.
     */
    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Lets 600 ms pass on the looper (the screens' short delays) and 500 ms on the wall clock, which
     * BaseActivity's click debounce reads.
     */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Busy-waits for the wall clock, because idling the looper does not move
        // System.currentTimeMillis.
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /** The class name of the screen this one started last, or null. */
    static String next(Activity a) {
        // Each call takes the started Intent off the queue, so a second call returns the screen
        // started after it, or null.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** The last SMS code the backend stand-in issued to this number. */
    static String code(String mobile) {
        String code = null;
        // Every row of the sms table is scanned and the last match kept, so a number asked twice
        // yields the second code and a number never asked yields null.
        for (Map<String, Object> s : Backend.table("sms")) if (mobile.equals(s.get("mobile"))) code = (String) s.get("code");
        return code;
    }

    /** Main, logged in as this number. */
    static MainActivity main(String mobile) {
        // The login state is set before the activity is built, so MainActivity starts as this
        // user.
        loggedIn(mobile);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps bottom tab index and returns the fragment it shows. */
    static Fragment tab(MainActivity main, int index) {
        // The first later() keeps this tap clear of the click debounce after the previous tap, and
        // the second lets the tab's fragment show and load.
        later();
        click(((ViewGroup) main.findViewById(R.id.ll_home_bottom)).getChildAt(index));
        later();
        return visible(main);
    }

    static Fragment visible(MainActivity main) {
        // The tabs' fragments are hidden, not removed, so the visible one is the only BaseFragment
        // that is not hidden; null if there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && !f.isHidden()) return f;
        }
        return null;
    }

    static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    /** Rows of data (headers and footers left out) of a list. */
    static int items(View root, int id) {
        // Reads the adapter's data list rather than its item count, so empty views and footers are
        // not counted.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list(root, id).getAdapter()).getData().size();
    }

    /** Row position of a list, once laid out. */
    static View row(View root, int listId, int position) {
        later();
        // Throws a NullPointerException when the position has no view holder, for example a row
        // that has not been laid out.
        return list(root, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A user of the stand-in holding a card of his own (as the card editor stores one); returns the card. */
    static Map<String, Object> withCard(String mobile, String name, String industry) {
        Map<String, Object> c = BusinessRoutes.newCard(id(Backend.user(mobile)));
        // A createdAt of 0 makes this card the oldest of all.
        c.put("createdAt", 0L);
        c.put("name", name);
        c.put("industry", industry);
        return c;
    }

    /** Clicks v, checks that it starts this screen and opens that screen with the Intent built. */
    static void opens(Activity from, View v, Class<? extends Activity> screen) {
        click(v);
        // Takes the Intent the click queued; the following lines use it to check the class and to
        // build the screen, so a screen that fails on its extras fails the test here.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        Robolectric.buildActivity(screen, i).setup();
    }
}
