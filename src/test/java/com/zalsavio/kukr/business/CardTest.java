/*
 * Base for the business-card tests, adding to AppTest what their screens need. Before each test it
 * grants the permissions the screens ask for, and after each it resets the static member level.
 * Helpers build cards in Backend and tap views past the app's double-tap guard. Others fetch list
 * rows, whether on screen or not, wait for loading dialogs, answer the next result request and
 * feed a picked image through the photo popup. Taps, answers and waits all run on Robolectric's
 * main looper, so the order of tap, wait and answer in a test follows the screens' own order of
 * events.
 */
package com.zalsavio.kukr.business;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalsavio.common.utils.Constant;
import com.zalsavio.kukr.AppTest;
import com.zalsavio.kukr.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import backend.Backend;
import backend.BusinessRoutes;

/** Business-card jobs: cards of other users in the stand-in, list rows, popups and picked images. */
public abstract class CardTest extends AppTest {

    @Before
    public void device() {
        // Granting camera, storage and phone permissions up front keeps the pick and call flows
        // from stopping at a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
    }

    @After
    public void memberLevelBack() {
        // memberType is static and some tests raise it, so it is reset to keep later tests from
        // seeing that level.
        Constant.memberType = 0;
    }

    /** A card of user uid as the editor saves it. */
    static Map<String, Object> card(Object uid, String name) {
        // The listed fields are laid over the map that BusinessRoutes.newCard returns for this
        // user, and the same map is returned.
        Map<String, Object> c = BusinessRoutes.newCard(((Number) uid).longValue());
        c.putAll(Backend.row("name", name, "mobile", "13700000000", "cardName", name + "的名片", "signature", name + "的签名",
                "industry", "软件开发", "title", "经理", "companyName", name + "公司", "province", "北京市", "provinceCode", "110000",
                "city", "北京市", "cityCode", "110100"));
        return c;
    }

    /**
     * Shared by every test in the JVM, so the guard also spans taps from the previous test.
     */
    static long lastTap;

    /** A tap on a screen's view, after BaseActivity's 500 ms (wall clock) double-tap guard has passed. */
    static void tap(View v) {
        // 550 ms leaves a 50 ms margin over the 500 ms guard, so each tap may wait up to about
        // that long in real time.
        waitFor(() -> System.currentTimeMillis() - lastTap > 550);
        lastTap = System.currentTimeMillis();
        click(v);
    }

    /** Row i of a list: the one on screen, else as its adapter makes and binds it (listeners included). */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int i) {
        // Idling 50 ms first lets posted adapter updates and layout run, so a freshly loaded row
        // can be found on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
        if (row != null) return row.itemView;
        // An off-screen row gets a new holder that is bound but not attached to the list; clicks
        // still reach the listeners bound on it.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        row = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(row, i);
        return row.itemView;
    }

    /** Waits until the screen's loading dialog has closed (its request answered). */
    static void settled() {
        // A null latest dialog means none was ever shown, which counts as settled.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The screen's next request for a result, answered with this result. */
    static Intent answer(Activity screen, int resultCode, Intent data) {
        // get removes the request, so repeated calls answer requests in the order they were
        // started.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(asked.intent, resultCode, data);
        // Idling runs whatever onActivityResult posted, such as reloads or uploads, before the
        // caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return asked.intent;
    }

    /** Taps trigger, takes the album in the photo popup and picks a real small PNG written here. */
    static void pickImage(Activity screen, View trigger) throws Exception {
        tap(trigger);
        click(inPopup(R.id.btn_pick_photo));
        // The result carries one path under "select_result", pointing to a temp PNG written by png
        // so the upload gets a real file.
        answer(screen, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Collections.singletonList(png(File.createTempFile("pick", ".png")).getPath()))));
    }
}
