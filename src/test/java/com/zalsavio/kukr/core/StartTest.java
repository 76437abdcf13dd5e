/*
 * Checks both start paths. On a first start the guide is shown and skipping it leads to login; on
 * later starts the guide goes straight to the InitializActivity splash and then to MainActivity.
 * Each test sets Constant.status_xm to true and waits for it to turn false, which tells it that
 * the screen's startup request has finished.
 */
package com.zalsavio.kukr.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zalsavio.common.utils.Constant;
import com.zalsavio.common.utils.PreferencesUtils;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.GuideActivity;
import com.zalsavio.kukr.activity.InitializActivity;
import com.zalsavio.kukr.activity.LoginActivity;
import com.zalsavio.kukr.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The guide on a first start, the splash on later ones; the statistics set the review flag. */
public class StartTest extends CoreTest {

    @Test
    public void guideSkipOpensLoginWhenLoggedOut() {
        // Set to true first so the wait below can see the screen's startup request reset it; left
        // false, the wait would pass at once.
        Constant.status_xm = true;
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        waitFor(() -> !Constant.status_xm);
        click(guide.findViewById(R.id.tv_guide_skip));
        assertEquals(LoginActivity.class.getName(), next(guide));
        assertTrue(guide.isFinishing());
        // Skipping stores guideFirst, which is what sends later starts to the splash instead of
        // the guide.
        assertTrue(PreferencesUtils.getBoolean("guideFirst", false));
    }

    @Test
    public void laterStartGoesThroughTheSplashToMainWhenLoggedIn() {
        loggedIn("13800000001");
        // With guideFirst already true the guide forwards to the splash at once, which the next
        // lines read from the started-activity queue.
        PreferencesUtils.putBoolean("guideFirst", true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Intent splash = shadowOf(guide).getNextStartedActivity();
        assertEquals(InitializActivity.class.getName(), splash.getComponent().getClassName());
        Constant.status_xm = true;
        InitializActivity init = Robolectric.buildActivity(InitializActivity.class, splash).setup().get();
        waitFor(() -> !Constant.status_xm);
        // Lets two seconds of main-looper time pass so whatever the splash has posted in that
        // window runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), next(init));
        // next pops each started Intent, so null here proves MainActivity was the only screen the
        // splash started.
        assertNull(next(init));
    }
}
