/*
 * Checks that each bottom tab of MainActivity shows its own fragment and marks itself as selected,
 * and that the entries of the home, market and holder tabs start the intended screens. opens()
 * clicks an entry, checks the class of the started screen and builds that screen from the same
 * Intent, so the extras each entry sets must be enough for the target screen to start. The user
 * owns a card, so the holder tab has one to show.
 */
package com.zalsavio.kukr.core;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import android.view.View;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.H5Activity;
import com.zalsavio.kukr.activity.MainActivity;
import com.zalsavio.kukr.fragment.Page1Fragment;
import com.zalsavio.kukr.fragment.Page2Fragment;
import com.zalsavio.kukr.fragment.Page3Fragment;
import com.zalsavio.kukr.fragment.Page4Fragment;
import com.zalsavio.kukr.ui.business.activity.BusinessCardDetailsActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardLookActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardMyActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardShareActivity;
import com.zalsavio.kukr.ui.business.activity.MarketingToolsActivity;
import com.zalsavio.kukr.ui.business.activity.OpportunitiesCluesActivity;
import com.zalsavio.kukr.ui.center.activity.MessageActivity;
import com.zalsavio.kukr.ui.home.activity.AgencyCenterActivity;
import com.zalsavio.kukr.ui.home.activity.DaySignActivity;
import com.zalsavio.kukr.ui.home.activity.MarketingAcademyActivity;

import org.junit.Test;

/** Main with its four tabs; the screens the tabs lead to open with the Intents their entries build. */
public class MainTabsTest extends CoreTest {

    @Test
    public void eachTabShowsItsPage() {
        MainActivity main = main("13800000011");
        // Tab index n shows Page(n+1)Fragment; tab 0 is visited last so that the loop also
        // switches away from the starting tab and back.
        Class<?>[] pages = {Page2Fragment.class, Page3Fragment.class, Page4Fragment.class, Page1Fragment.class};
        int[] tabs = {1, 2, 3, 0};
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.ll_home_bottom);
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(pages[i], tab(main, tabs[i]).getClass());
            // The tab just tapped must show the selected colour, the home colour resource.
            assertEquals(main.getResources().getColor(R.color.home), ((TextView) bar.getChildAt(tabs[i])).getCurrentTextColor());
        }
        // After all four tabs have been visited there are exactly four fragments, so returning to
        // a tab reuses its fragment instead of adding another.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void entriesOfTheHomeMarketAndHolderTabsOpenTheirScreens() {
        withCard("13800000012", "小李", "");
        MainActivity main = main("13800000012");
        View home = tab(main, 0).getView();
        // Opening entries from the feed needs the four demo dynamics in place first.
        waitFor(() -> items(home, R.id.recyclerview3) == 4);
        opens(main, home.findViewById(R.id.tv_sign), DaySignActivity.class);
        opens(main, home.findViewById(R.id.message), MessageActivity.class);
        opens(main, home.findViewById(R.id.tv_more), OpportunitiesCluesActivity.class);
        opens(main, home.findViewById(R.id.giv1), H5Activity.class);
        // Row 1 of the clue list is the visitors clue, which opens the list of who viewed the
        // card.
        opens(main, row(home, R.id.recyclerview2, 1), BusinessCardLookActivity.class);
        opens(main, row(home, R.id.recyclerview3, 0).findViewById(R.id.card_list_portrait), BusinessCardDetailsActivity.class);

        View market = tab(main, 1).getView();
        // This user's own card is in a different industry, so all four market cards are listed.
        waitFor(() -> items(market, R.id.recyclerview) == 4);
        opens(main, market.findViewById(R.id.item2), MarketingToolsActivity.class);
        opens(main, market.findViewById(R.id.item3), AgencyCenterActivity.class);
        opens(main, market.findViewById(R.id.item4), MarketingAcademyActivity.class);
        opens(main, row(market, R.id.recyclerview, 0), BusinessCardDetailsActivity.class);

        View holder = tab(main, 2).getView();
        // The holder tab's name only appears once the user's card has loaded, and its entries
        // depend on it.
        waitFor(() -> "小李".equals(text(holder, R.id.tv_name)));
        opens(main, holder.findViewById(R.id.iv_qr), BusinessCardShareActivity.class);
        opens(main, holder.findViewById(R.id.tv_card), BusinessCardMyActivity.class);
        opens(main, holder.findViewById(R.id.ll_title), BusinessCardDetailsActivity.class);
        opens(main, holder.findViewById(R.id.ll_interchange), BusinessCardLookActivity.class);
    }
}
