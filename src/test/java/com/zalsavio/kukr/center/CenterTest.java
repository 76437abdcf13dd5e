/*
 * Base for the centre and income screen tests, built on AppTest: it grants the camera and storage
 * permissions before every test and adds helpers that the subclasses chain together. A typical
 * step taps a view with tap and waits with settled for the loading dialog and the screens' delays.
 * It then reads the outcome through toast, page and row. photo combines these to work the picture
 * popup and return a result the way the album or the camera would.
 */
package com.zalsavio.kukr.center;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalsavio.common.utils.Constant;
import com.zalsavio.kukr.AppTest;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.BaseActivity;

import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** Centre and income jobs: screens opened by their callers' Intents, photos answered as the picker would. */
public abstract class CenterTest extends AppTest {

    @Before
    public void permissions() throws Exception {
        // Granted before each test, so screens that check these permissions go on to the photo
        // pickers.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Waits until the screen's loading dialog has closed (its request answered), then lets the screens' short delays pass. */
    static void settled() {
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // The 600 ms covers the screens' short posted delays; anything scheduled later stays
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Clicks a view of the screen; BaseActivity drops a click within 500 ms (real time) of the last, so that clock is reset. */
    static void tap(Activity screen, int id) throws Exception {
        tap(screen, screen.findViewById(id));
    }

    static void tap(Activity screen, View view) throws Exception {
        // The field is looked up by name, so renaming lastClickTime in BaseActivity makes every
        // tap fail with NoSuchFieldException.
        Field last = BaseActivity.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(screen, 0);
        click(view);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The view of page i of a screen's pager of fragments. */
    static View page(FragmentActivity screen, int pagerId, int i) {
        // This is the tag FragmentPagerAdapter gives its fragments; a page that has not been
        // created yet has no fragment, and the call then throws.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + i).getView();
    }

    /** Row i of a list, laid out. */
    static View row(RecyclerView list, int i) {
        // Scrolling first and then measuring at 1080 wide and up to 8000 tall forces a layout
        // pass, so a view holder exists for position i.
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps trigger and answers the photo popup: the album with a small PNG, or the camera writing one to its Uri. */
    static void photo(Activity screen, View trigger, boolean camera) throws Exception {
        tap(screen, trigger);
        click(inPopup(camera ? R.id.btn_take_photo : R.id.btn_pick_photo));
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // The output Uri is read for both choices but only used for the camera, where the PNG is
        // written under Constant.picturePath, named after the Uri's last segment.
        Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File f = png(camera ? new File(Constant.picturePath, output.getLastPathSegment()) : File.createTempFile("pick", ".png"));
        // The camera answers with no data because it has already written its file; the album
        // answers with the file's path in a select_result list.
        Intent data = camera ? null : new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(f.getPath())));
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, data);
        settled();
    }
}
