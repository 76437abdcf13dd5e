/*
 * Covers the card market tab: its list of other users' cards, the name search, the option,
 * industry and region filters, favouriting a card, and pull to refresh. Each filter is opened by
 * tapping a header item, set inside the popup it shows, and applied when the popup is closed,
 * after which the list reloads from Backend. The tests count rows in the market's RecyclerView and
 * check favourites in Backend's favorite table.
 */
package com.zalsavio.kukr.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.zalsavio.common.view.wheelview.WheelView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The card marketplace with search and filters; favourite / unfavourite a card there. */
public class CardMarketTest extends CoreTest {

    @Test
    public void marketplaceSearchAndFilters() {
        withCard("13800000041", "小红", "保险");
        MainActivity main = main("13800000041");
        View market = tab(main, 1).getView();
        // Peers of my own industry (保险) stay out until the options ask for them.
        waitFor(() -> items(market, R.id.recyclerview) == 3);
        // One market card has this character in its name, so the search leaves one row, 王磊.
        type(market, R.id.ce_search, "王");
        waitFor(() -> items(market, R.id.recyclerview) == 1);
        assertEquals("王磊", text(row(market, R.id.recyclerview, 0), R.id.name));
        // Clearing the search restores the unfiltered three rows.
        type(market, R.id.ce_search, "");
        waitFor(() -> items(market, R.id.recyclerview) == 3);

        click(market.findViewById(R.id.ll_item4));
        // This option brings in cards of the user's own industry, raising the list from three rows
        // to four.
        click(popup().getContentView().findViewById(R.id.sb_system_3));
        click(popup().getContentView().findViewById(R.id.tv_ok));
        waitFor(() -> items(market, R.id.recyclerview) == 4);

        click(market.findViewById(R.id.ll_item2));
        // The industry lists are filled after the popup opens, so the wait is for the left list to
        // exist.
        waitFor(() -> popup().getContentView().findViewById(R.id.listview_left) != null);
        View industries = popup().getContentView();
        // Row 2 of the left list picks an industry group and row 1 of the right list a single
        // industry, which only 李娜's card matches.
        click(row(industries, R.id.listview_left, 2));
        click(row(industries, R.id.listview_right, 1));
        waitFor(() -> items(market, R.id.recyclerview) == 1);
        assertEquals("李娜", text(row(market, R.id.recyclerview, 0), R.id.name));

        click(market.findViewById(R.id.ll_item3));
        WheelView province = (WheelView) inPopup(R.id.province);
        // A slow drag of a little more than half a row settles on the next province.
        province.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The 20-pixel move spread over five seconds is too slow to fling, so the wheel settles on
        // a row instead of spinning on.
        province.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 100, 80, 0));
        province.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_MOVE, 100, 80, 0));
        province.dispatchTouchEvent(MotionEvent.obtain(0, 5000, MotionEvent.ACTION_UP, 100, 80, 0));
        waitFor(() -> province.getCurrentItem() == 1);
        // Province 3 combined with the industry already chosen matches no card, so the market
        // shows its error view with the no-data text.
        province.setCurrentItem(3);
        click(popup().getContentView().findViewById(R.id.finish));
        waitFor(() -> market.findViewById(R.id.error).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.error_hint_no_data), text(market, R.id.error_hint));
    }

    @Test
    public void favouriteThenUnfavourite() {
        MainActivity main = main("13800000042");
        View market = tab(main, 1).getView();
        // Without a card of this user's own, none of the four market cards is left out.
        waitFor(() -> items(market, R.id.recyclerview) == 4);
        click(row(market, R.id.recyclerview, 0).findViewById(R.id.add_friend));
        waitFor(() -> Backend.table("favorite").size() == 1);
        // Favouriting also shows a popup with the card's details; it appears asynchronously, so
        // the wait checks both that it exists and that it holds the collect view.
        waitFor(() -> popup() != null && popup().getContentView().findViewById(R.id.card_info_collect) != null);
        assertTrue(popup().isShowing());

        // A second tap on the same button toggles the favourite off and removes the Backend row.
        click(row(market, R.id.recyclerview, 0).findViewById(R.id.add_friend));
        waitFor(() -> Backend.table("favorite").isEmpty());
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pullingTheListDownLoadsNewCards() {
        MainActivity main = main("13800000044");
        View market = tab(main, 1).getView();
        waitFor(() -> items(market, R.id.recyclerview) > 0);
        // The count after the first load is kept, so the new card must add exactly one row.
        int before = items(market, R.id.recyclerview);
        withCard("13800000045", "小新", "物流");
        View refresh = market.findViewById(R.id.refreshLayout);
        // A downward drag from y 10 to 600 at the top of the list triggers a refresh, which
        // fetches the card added after the first load.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 100, 600, 0));
        waitFor(() -> items(market, R.id.recyclerview) == before + 1);
    }
}
