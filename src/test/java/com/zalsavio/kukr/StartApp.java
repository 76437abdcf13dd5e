/*
 * Single test that plays the app's start. It resolves the launcher activity from the manifest,
 * builds it, and follows each activity the current screen starts on its own. Then it prints the
 * text tree of the last screen and draws its decor view into a PNG.
 */
package com.zalsavio.kukr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.Backend;

/**
 * The start command (README): the backend stand-in on loopback, the manifest's Application, then the launcher
 * activity as Android starts it. A first-time user skips the guide; each screen that a screen starts by itself
 * is followed. Prints the visible text of the screen it reaches and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // There is no @Before here, so the url is set by hand before anything is launched.
        System.setProperty("kukr.baseUrl", Backend.start());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class name from the manifest, which is loaded by reflection below.
        String launcher = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        Activity screen = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch)
                .setup().get();
        View skip = screen.findViewById(R.id.tv_guide_skip);
        // The click runs without idling. next() then runs the looper, so the skip's effects show
        // up there.
        if (skip != null) skip.performClick();
        // Each step builds the started activity fully with setup and looks again from it. The loop
        // ends when a screen starts nothing of this app within about 5 s.
        for (Intent next; (next = next(screen)) != null; ) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        View v = screen.getWindow().getDecorView();
        // The qualifiers give 360×640 dp at xhdpi, which is 2 px per dp, so the bitmap is 720×1280
        // px.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // The path is relative to the working directory, and its folder must already exist.
        try (FileOutputStream o = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /** The next screen of this app that this screen starts within 5 s of running its looper, or null. */
    private static Intent next(Activity screen) {
        Intent next = null;
        // Runs up to 500 rounds of a 10 ms sleep plus 10 ms of looper time, about 5 s in all.
        // getNextStartedActivity removes the intent it returns, so each start is seen once.
        for (int i = 0; i < 500 && next == null; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the chain as if no screen followed.
                return null;
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() == null) next = null; // a system dialog, e.g. permissions
        }
        return next;
    }

    private static void print(View v) {
        // A hidden view hides its whole subtree, so nothing under it is printed.
        if (v.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextViews too, so their text is printed as well.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
