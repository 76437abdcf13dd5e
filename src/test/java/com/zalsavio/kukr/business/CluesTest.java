/*
 * Tests the clues screens, which show who viewed or favourited the user's card and what they did.
 * The test seeds two other users' cards and records against the user's card, plus one favourite,
 * then walks from the clues list to the viewer and favouriter lists and on to one person's
 * records. It checks row hints, totals, the record list and that opening these screens marks every
 * record as seen.
 */
package com.zalsavio.kukr.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.activity.BusinessCardLookActivity;
import com.zalsavio.kukr.ui.business.activity.OpportunitiesCluesActivity;
import com.zalsavio.kukr.ui.business.activity.OpportunitiesCluesDetailsActivity;
import com.zalsavio.kukr.ui.home.activity.MemberCenterCommonActivity;

import org.junit.Test;

import java.util.Map;

import backend.Backend;

/** Who viewed / favourited my card and the clues between us. */
public class CluesTest extends CardTest {

    /**
     * Inserts an unseen record by uid on the card, stamped now; did() calls made in a row land in
     * insertion order.
     */
    static void did(Object uid, Map<String, Object> card, String type, String text) {
        Backend.insert("record", Backend.row("uid", uid, "cardId", id(card), "type", type, "text", text, "seen", 0,
                "createdAt", System.currentTimeMillis()));
    }

    @Test
    public void cluesListWhoViewedAndFavouritedMyCardAndWhatTheyDid() {
        Object li = Backend.user("13800000002").get("id"), wang = Backend.user("13800000003").get("id");
        card(li, "李四");
        card(wang, "王五");
        Map<String, Object> me = loggedIn("13800000001");
        Map<String, Object> mine = card(me.get("id"), "张三");
        // Two users view the card and one of them also favourites it, so the viewers total is 2
        // and the favouriters total is 1.
        did(li, mine, "see", "查看了名片");
        did(wang, mine, "see", "查看了名片");
        Backend.insert("favorite", Backend.row("uid", wang, "cardId", id(mine), "isShield", 0, "remark", "", "seenAt", 0L, "createdAt", 0L));
        did(wang, mine, "favorite", "收藏了名片");

        OpportunitiesCluesActivity c = open(OpportunitiesCluesActivity.class, new Intent());
        RecyclerView clues = c.findViewById(R.id.recyclerview);
        // Rows 1 and 2 are expected to show the hint for unseen records and row 0 not; the wait
        // covers the asynchronous load.
        waitFor(() -> row(clues, 1).findViewById(R.id.v_hint).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(clues, 2).findViewById(R.id.v_hint).getVisibility());
        assertEquals(View.GONE, row(clues, 0).findViewById(R.id.v_hint).getVisibility());

        click(row(clues, 1));
        BusinessCardLookActivity viewers = open(BusinessCardLookActivity.class, shadowOf(c).getNextStartedActivity());
        RecyclerView people = viewers.findViewById(R.id.recyclerview);
        waitFor(() -> people.getAdapter().getItemCount() == 2);
        assertEquals("查看我的人：合计2", text(viewers, R.id.tv_total));

        // Row 0 of the viewers is the later viewer, whose newer favourite record heads their two
        // records.
        click(row(people, 0));
        OpportunitiesCluesDetailsActivity d = open(OpportunitiesCluesDetailsActivity.class, shadowOf(viewers).getNextStartedActivity());
        assertEquals("王五", text(d, R.id.name));
        RecyclerView records = d.findViewById(R.id.recyclerview);
        waitFor(() -> records.getAdapter().getItemCount() == 2);
        assertEquals("王五收藏了名片", CardDetailsTest.rowText(records, 0, R.id.tv_record));
        // ll_update on the viewers screen starts the member center for a result.
        tap(viewers.findViewById(R.id.ll_update));
        assertEquals(MemberCenterCommonActivity.class.getName(),
                shadowOf(viewers).getNextStartedActivityForResult().intent.getComponent().getClassName());

        click(row(clues, 2));
        BusinessCardLookActivity favouriters = open(BusinessCardLookActivity.class, shadowOf(c).getNextStartedActivity());
        waitFor(() -> ((RecyclerView) favouriters.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 1);
        assertEquals("收藏我的人：合计1", text(favouriters, R.id.tv_total));
        // After these screens have been opened, no record is left with seen 0.
        assertEquals(0, Backend.find("record", x -> Integer.valueOf(0).equals(x.get("seen"))).size());
    }
}
