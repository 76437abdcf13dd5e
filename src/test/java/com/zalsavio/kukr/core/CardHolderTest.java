/*
 * Exercises the card holder tab, which shows the user's own card, the cards they have favourited,
 * a search over those favourites and a delete popup. Favourites are created through the market tab
 * or inserted straight into Backend's favorite table, and the counts in the header are read from
 * the holder view. The second test checks paging: ten rows per page, a pull-up loads the rest, and
 * returning to the tab resets the list to its first page.
 */
package com.zalsavio.kukr.core;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.MainActivity;

import org.junit.Test;

import backend.Backend;

/** The card holder tab: my card, my favourites, search, remove a favourite, reload on return. */
public class CardHolderTest extends CoreTest {

    @Test
    public void myCardAndFavourites() {
        withCard("13800000051", "小刚", "物流");
        MainActivity main = main("13800000051");
        View market = tab(main, 1).getView();
        waitFor(() -> items(market, R.id.recyclerview) == 3);
        // Favouriting two of the three market rows gives the holder two entries, and each wait
        // confirms Backend wrote the row before the next tap.
        click(row(market, R.id.recyclerview, 0).findViewById(R.id.add_friend));
        waitFor(() -> Backend.table("favorite").size() == 1);
        click(row(market, R.id.recyclerview, 1).findViewById(R.id.add_friend));
        waitFor(() -> Backend.table("favorite").size() == 2);

        View holder = tab(main, 2).getView();
        waitFor(() -> items(holder, R.id.recyclerview) == 2);
        assertEquals("小刚", text(holder, R.id.tv_name));
        assertEquals("我的名片（1）", text(holder, R.id.tv_card));
        assertEquals("我的收藏（2）", text(holder, R.id.tv_collect_times));
        // Searching by the name shown in row 1 must narrow the list to that single card.
        type(holder, R.id.ce_search, text(row(holder, R.id.recyclerview, 1), R.id.name));
        waitFor(() -> items(holder, R.id.recyclerview) == 1);

        click(row(holder, R.id.recyclerview, 0).findViewById(R.id.delete));
        // Deleting is confirmed through a popup; the delete icon alone removes nothing.
        click(popup().getContentView().findViewById(R.id.btn_delete));
        waitFor(() -> Backend.table("favorite").size() == 1);
        waitFor(() -> "我的收藏（1）".equals(text(holder, R.id.tv_collect_times)));
    }

    @Test
    public void returningToTheTabReloadsTheFirstPageOnly() {
        Object me = withCard("13800000052", "小强", "物流").get("uid");
        // Twelve favourites, two more than a page; the numbers run from 13900000110 to
        // 13900000121, and the increasing createdAt gives them a fixed order.
        for (int i = 0; i < 12; i++) {
            Backend.insert("favorite", Backend.row("uid", me, "cardId", id(withCard("139000001" + (10 + i), "人" + i, "")),
                    "isShield", 0, "remark", "", "seenAt", 0L, "createdAt", (long) i));
        }
        MainActivity main = main("13800000052");
        View holder = tab(main, 2).getView();
        waitFor(() -> items(holder, R.id.recyclerview) == 10);
        ViewGroup refresh = holder.findViewById(R.id.refreshLayout);
        // Scrolls the list to its end so that the drag below counts as a pull-up for the next
        // page.
        refresh.getChildAt(0).scrollBy(0, 100_000);
        // An upward drag from y 600 to 10, 590 pixels, pulls past the bottom and loads the
        // remaining two rows.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 100, 10, 0));
        waitFor(() -> items(holder, R.id.recyclerview) == 12);
        tab(main, 0);
        tab(main, 2);
        later();
        // Coming back reloads from page one, so the list shrinks from 12 to 10 rather than keeping
        // both pages.
        assertEquals(10, items(holder, R.id.recyclerview));
    }
}
