/*
 * Tests the card details screen against the in-memory Backend: the header and its dynamic and
 * record tabs, the options menu (remark, shield, delete), exchanging cards and viewing who looked
 * at my card. Each test seeds Backend rows, opens activities with intent extras, drives the views
 * through the CardTest helpers and then checks both the screen and the stored rows. The helpers
 * below are shared by the tests: details opens a card and waits for it to load, tab switches the
 * pager, and menu picks an item from the popup the plugin view opens.
 */
package com.zalsavio.kukr.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.activity.BusinessCardDetailsActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardPublishRemarksActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardQueryUserActivity;
import com.zalsavio.kukr.ui.business.fragment.BusinessCardDynamicFragment;
import com.zalsavio.kukr.ui.business.fragment.BusinessCardInteractiveRecordFragment;
import com.zalsavio.kukr.ui.center.activity.BusinessCardExchangeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Card details and its tabs, remarks, exchange, shield / delete, records and the viewer's cards. */
public class CardDetailsTest extends CardTest {

    /**
     * The logged-in user and the card being viewed; favourite and most tests set them, and JUnit
     * makes a new instance for each test, so they start null every time.
     */
    Map<String, Object> me, his;

    /** I (13800000001) hold 李四's card as a favourite. */
    void favourite() {
        his = card(Backend.user("13800000002").get("id"), "李四");
        me = loggedIn("13800000001");
        // The favourite row starts with seenAt 0 and an empty remark, so the tests can tell when
        // opening the details sets seenAt or a remark is written.
        Backend.insert("favorite", Backend.row("uid", me.get("id"), "cardId", id(his), "isShield", 0, "remark", "",
                "seenAt", 0L, "createdAt", 0L));
    }

    BusinessCardDetailsActivity details(Map<String, Object> card, int status) {
        BusinessCardDetailsActivity a = open(BusinessCardDetailsActivity.class,
                new Intent().putExtra("cardId", id(card)).putExtra("status", status));
        // Waiting for the name shows the card has loaded, so later checks do not run against an
        // empty header.
        waitFor(() -> card.get("name").equals(text(a, R.id.tv_name)));
        return a;
    }

    /**
     * Selects the pager page first so the fragment at that position is attached, then returns the
     * list of the first attached fragment of the given class.
     */
    static RecyclerView tab(FragmentActivity a, int position, Class<? extends Fragment> fragment) {
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(position);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView().findViewById(R.id.recyclerview);
        }
        // No attached fragment matched, for example a wrong position, so the test fails and names
        // the class it looked for.
        throw new AssertionError(fragment);
    }

    static String rowText(RecyclerView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    /**
     * The items in the popup depend on whose card it is: for a favourite, 0 writes a remark, 2
     * toggles the shield and 3 deletes it; for my own card, 1 edits the card and 2 deletes it.
     */
    static void menu(BusinessCardDetailsActivity a, int position) {
        tap(a.findViewById(R.id.plugin));
        click(row((RecyclerView) inPopup(R.id.recyclerview), position));
    }

    @Test
    public void detailsShowAFavouriteWithItsDynamicsAndRecords() {
        favourite();
        // Two dynamics are posted by the card owner; the second one inserted is expected at row 0,
        // so the tab lists the newest first.
        for (String remark : new String[]{"新品上市", "欢迎合作"}) {
            Backend.insert("dynamic", Backend.row("cardId", id(his), "uid", his.get("uid"), "type", 1, "remark", remark,
                    "imagesList", new ArrayList<>(), "createdAt", System.currentTimeMillis()));
        }
        BusinessCardDetailsActivity a = details(his, 1);
        assertEquals("李四公司", text(a, R.id.tv_company_name));
        // The single opening made by details counts as one look.
        assertEquals("1", text(a, R.id.tv_look));
        assertEquals("交换名片", text(a, R.id.tv_bottom));

        RecyclerView dynamics = tab(a, 1, BusinessCardDynamicFragment.class);
        waitFor(() -> dynamics.getAdapter().getItemCount() == 2);
        assertEquals("欢迎合作", rowText(dynamics, 0, R.id.tv_content));
        assertEquals("新品上市", rowText(dynamics, 1, R.id.tv_content));
        // Opening a held card is expected to stamp a non-zero seenAt on the favourite row.
        waitFor(() -> ((Number) Backend.one("favorite", f -> true).get("seenAt")).longValue() > 0);

        // Phone more, then the mobile number, then ok places a call, which should write a record
        // of type call.
        click(a.findViewById(R.id.iv_phone_more));
        click(inPopup(R.id.tv_mobile));
        click(inPopup(R.id.ok));
        waitFor(() -> Backend.one("record", x -> "call".equals(x.get("type"))) != null);
        RecyclerView records = tab(a, 2, BusinessCardInteractiveRecordFragment.class);
        waitFor(() -> records.getAdapter().getItemCount() == 2);
        // The call came after the view made on opening, and it is listed first, so records are
        // also newest first.
        assertEquals("我拨打了电话", rowText(records, 0, R.id.tv_record));
        assertEquals("我查看了名片", rowText(records, 1, R.id.tv_record));

        // Recreated, say after a rotation, the tabs still show this card.
        BusinessCardDetailsActivity again = Robolectric.buildActivity(BusinessCardDetailsActivity.class, a.getIntent()).setup().recreate().get();
        // A recreated activity loads again, so the test waits for the company name before reading
        // the tabs.
        waitFor(() -> "李四公司".equals(text(again, R.id.tv_company_name)));
        RecyclerView dynamicsAgain = tab(again, 1, BusinessCardDynamicFragment.class);
        waitFor(() -> dynamicsAgain.getAdapter().getItemCount() == 2);
        RecyclerView recordsAgain = tab(again, 2, BusinessCardInteractiveRecordFragment.class);
        // The two openings above are two more views of the card.
        waitFor(() -> recordsAgain.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aRemarkFromTheMenuIsStoredAndListedInTheRecords() {
        favourite();
        BusinessCardDetailsActivity a = details(his, 1);
        RecyclerView records = tab(a, 2, BusinessCardInteractiveRecordFragment.class);
        // The only record so far is the view made by opening the details.
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        menu(a, 0);
        // The menu started the remarks screen for a result; peeking leaves that intent in place
        // while it is opened here.
        BusinessCardPublishRemarksActivity r = open(BusinessCardPublishRemarksActivity.class,
                shadowOf(a).peekNextStartedActivityForResult().intent);
        ((EditText) r.findViewById(R.id.content)).setText("老客户，下周回访");
        tap(r.findViewById(R.id.complete));
        waitFor(r::isFinishing);
        // Completing the remark finishes with result code 12, and the remark is already stored
        // before the details screen hears of it.
        assertEquals(12, shadowOf(r).getResultCode());
        assertEquals("老客户，下周回访", Backend.one("favorite", f -> true).get("remark"));

        // Feeding code 12 back to the details screen makes it reload the records, and the remark
        // row appears at the top.
        answer(a, 12, null);
        waitFor(() -> records.getAdapter().getItemCount() == 2);
        assertEquals("备注：老客户，下周回访", rowText(records, 0, R.id.tv_record));
    }

    @Test
    public void shieldUnshieldAndDeleteAFavouriteThenDeleteMyOwnCard() {
        favourite();
        // held is read before the taps and checked after them, so the assertions expect this map
        // to show the later isShield changes.
        Map<String, Object> held = Backend.one("favorite", f -> true);
        BusinessCardDetailsActivity a = details(his, 1);
        menu(a, 2);
        // Shielding asks for confirmation and then hides the bottom bar; unshielding at the next
        // tap opens no dialog.
        click(inPopup(R.id.ok));
        waitFor(() -> a.findViewById(R.id.ll_bottom).getVisibility() == View.GONE);
        assertEquals(1, held.get("isShield"));
        menu(a, 2);
        waitFor(() -> a.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        assertEquals(0, held.get("isShield"));
        menu(a, 3);
        waitFor(a::isFinishing);
        // Deleting the favourite finishes the details screen with result code 2 and removes the
        // favourite row.
        assertEquals(2, shadowOf(a).getResultCode());
        assertTrue(Backend.table("favorite").isEmpty());

        Map<String, Object> mine = card(me.get("id"), "张三");
        // Status 0 marks the card as mine, and here menu item 2 deletes the card itself, not a
        // favourite.
        BusinessCardDetailsActivity own = details(mine, 0);
        menu(own, 2);
        waitFor(own::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.find("card", c -> c.get("id").equals(mine.get("id"))).isEmpty());
    }

    @Test
    public void exchangeCardsFromDetailsThenTheOwnerAgreesToOneAndRefusesTheOther() {
        his = card(Backend.user("13800000002").get("id"), "李四");
        me = loggedIn("13800000001");
        // Two cards of my own give the exchange popup two rows to choose from, one per round of
        // the loop.
        card(me.get("id"), "张三");
        card(me.get("id"), "张三二");
        BusinessCardDetailsActivity a = details(his, 2);
        for (int i = 0; i < 2; i++) {
            // The popup is captured before the tap so the wait can tell when a new one has opened;
            // otherwise the second round could click inside the first round's popup.
            PopupWindow before = popup();
            tap(a.findViewById(R.id.ll_bottom));
            waitFor(() -> popup() != before);
            int pick = i;
            click(row((RecyclerView) inPopup(R.id.recyclerview), pick));
            // Each pick should add exactly one exchange row: one after the first round, two after
            // the second.
            waitFor(() -> Backend.table("exchange").size() == pick + 1);
        }
        waitFor(() -> "已发送交换消息".equals(ShadowToast.getTextOfLatestToast()));

        // Switching the login to the card owner lets the exchange screens act on the messages
        // addressed to him.
        loggedIn("13800000002");
        List<Map<String, Object>> asks = Backend.find("message", m -> m.get("uid").equals(his.get("uid")));
        assertEquals(2, asks.size());
        // The first message is agreed to and the second refused; the exchange row status is
        // expected to become i + 1, so 1 after consent and 2 after refusal.
        int[] ids = {R.id.ll_consent, R.id.ll_refuse};
        for (int i = 0; i < 2; i++) {
            BusinessCardExchangeActivity e = open(BusinessCardExchangeActivity.class, new Intent().putExtra("id", id(asks.get(i))));
            waitFor(() -> text(e, R.id.name).startsWith("张三"));
            tap(e.findViewById(ids[i]));
            Map<String, Object> ask = Backend.byId("exchange", ((Number) asks.get(i).get("cardExchangeMessageId")).longValue());
            int status = i + 1;
            waitFor(() -> ((Number) ask.get("status")).intValue() == status);
        }
        // After one consent and one refusal the test expects two favourite rows in all.
        assertEquals(2, Backend.find("favorite", f -> true).size());
    }

    @Test
    public void theRecordsOfMyCardLeadToTheCardsOfTheViewer() {
        Object him = Backend.user("13800000002").get("id");
        Map<String, Object> his1 = card(him, "李四"), his2 = card(him, "李四二");
        me = loggedIn("13800000001");
        Map<String, Object> mine = card(me.get("id"), "张三");
        for (Map<String, Object> c : new Map[]{his1, his2}) {
            Backend.insert("favorite", Backend.row("uid", me.get("id"), "cardId", id(c), "isShield", 0, "remark", "",
                    "seenAt", 0L, "createdAt", 0L));
        }
        // A view record of my card by him, left unseen with seen 0.
        Map<String, Object> seen = Backend.insert("record", Backend.row("uid", him, "cardId", id(mine), "type", "see",
                "text", "查看了名片", "seen", 0, "createdAt", System.currentTimeMillis()));
        BusinessCardDetailsActivity a = details(mine, 0);
        RecyclerView records = tab(a, 2, BusinessCardInteractiveRecordFragment.class);
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        // The row puts the viewer's card name before the stored text, and showing it sets seen to
        // 1 on the inserted record.
        assertEquals("李四查看了名片", rowText(records, 0, R.id.tv_record));
        assertEquals(1, seen.get("seen"));

        // The look link on the record row opens the list of the viewer's cards.
        click(row(records, 0).findViewById(R.id.tv_look));
        BusinessCardQueryUserActivity q = open(BusinessCardQueryUserActivity.class, shadowOf(a).getNextStartedActivity());
        RecyclerView cards = q.findViewById(R.id.recyclerview);
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
        click(row(cards, 1));
        Intent next = shadowOf(q).getNextStartedActivity();
        // Row 1 is his second card, and opening it passes that card's id with status 2.
        assertEquals(id(his2), next.getLongExtra("cardId", 0));
        assertEquals(2, next.getIntExtra("status", 0));
    }
}
