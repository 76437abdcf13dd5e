/*
 * Checks the money screens that split their records into pager tabs (gold coins, the income
 * ranking and the balance details), plus the ad screens that lead on to release content and
 * audience settings. The static helpers find a tab's list, read a cell of a row, switch tabs and
 * seed coin or balance rows. Amounts are stored in hundredths, as the assertions show: 1250 is
 * shown as 12.50 and 200 as 2.00.
 */
package com.zalsavio.kukr.center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.income.activity.AdActivity;
import com.zalsavio.kukr.ui.income.activity.AdDetailsActivity;
import com.zalsavio.kukr.ui.income.activity.AdReleaseActivity;
import com.zalsavio.kukr.ui.income.activity.AdReleaseSetActivity;
import com.zalsavio.kukr.ui.income.activity.BalanceDetailsActivity;
import com.zalsavio.kukr.ui.income.activity.IncomeRankingActivity;
import com.zalsavio.kukr.ui.income.activity.MyGoldCoinActivity;

import org.junit.Test;

import backend.Backend;

/** Gold coins, income ranking, balance details, ads. */
public class MoneyTest extends CenterTest {

    /**
     * The list is read from the tab fragment's view, so the tab must already have been created,
     * either as the current page or through select.
     */
    static RecyclerView list(android.app.Activity screen, int tab) {
        return page((android.support.v4.app.FragmentActivity) screen, R.id.view_pager, tab).findViewById(R.id.recyclerview);
    }

    static String text(RecyclerView list, int row, int id) {
        return ((TextView) row(list, row).findViewById(id)).getText().toString();
    }

    static void select(android.app.Activity screen, int tab) {
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(tab);
        settled();
    }

    static void money(String table, Object uid, int type, int amount, String description) {
        // createdAt is 1000 ms times the type, so a type 3 row is newer than a type 2 row, and two
        // rows of the same type would tie.
        Backend.insert(table, Backend.row("uid", uid, "type", type, "amount", amount, "description", description, "createdAt", 1000L * type));
    }

    @Test
    public void goldCoinsAreListedAllEarnedAndSpent() {
        Object uid = loggedIn("13800000401").get("id");
        money("coin", uid, 2, 50, "完成任务：关注公众号");
        money("coin", uid, 3, 20, "兑换礼品");
        MyGoldCoinActivity coins = open(MyGoldCoinActivity.class, new Intent());
        settled();
        // Tab 0 shows both records; tab 1 shows only the earned type 2 coins with a plus sign, and
        // tab 2 only the spent type 3 coins with a minus sign.
        assertEquals(2, list(coins, 0).getAdapter().getItemCount());
        select(coins, 1);
        assertEquals("+50", text(list(coins, 1), 0, R.id.tv_balance_moeny));
        assertEquals(1, list(coins, 1).getAdapter().getItemCount());
        select(coins, 2);
        assertEquals("-20", text(list(coins, 2), 0, R.id.tv_balance_moeny));
        assertEquals("兑换礼品", text(list(coins, 2), 0, R.id.tv_balance_title));
    }

    @Test
    public void rankingListsEarnersBestFirstAndFriendsApart() {
        Object me = loggedIn("13800000402").get("id");
        money("balance", me, 4, 300, "任务收益");
        // The other user earns 900 against 300, so that user ranks first on the all tab with a
        // masked name, while the second tab lists a single earner.
        money("balance", Backend.user("13800000403").get("id"), 3, 900, "客户提成");
        IncomeRankingActivity ranking = open(IncomeRankingActivity.class, new Intent());
        settled();
        RecyclerView all = list(ranking, 0);
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals("用**  NO.1", text(all, 0, R.id.tv_balance_title));
        select(ranking, 1);
        assertEquals(1, list(ranking, 1).getAdapter().getItemCount());
    }

    @Test
    public void balanceShowsTheTotalAndRecordsByKind() {
        Object uid = loggedIn("13800000404").get("id");
        money("balance", uid, 4, 1250, "任务收益：下载体验APP");
        money("balance", uid, 1, 200, "提现到银行卡");
        BalanceDetailsActivity balance = open(BalanceDetailsActivity.class, new Intent());
        settled();
        // The header must reach 1250 earned minus 200 withdrawn, 1050 hundredths, shown as ￥10.50.
        waitFor(() -> text(balance, R.id.tv_header).equals("余额 ￥10.50"));
        assertEquals(2, list(balance, 0).getAdapter().getItemCount());
        select(balance, 1);
        assertEquals("任务分润", text(list(balance, 1), 0, R.id.tv_balance_type));
        assertEquals(1, list(balance, 1).getAdapter().getItemCount());
        // Tab 3 holds the type 1 withdrawal, shown as -2.00, while tab 1 holds only the type 4
        // record.
        select(balance, 3);
        assertEquals("提现到银行卡", text(list(balance, 3), 0, R.id.tv_balance_title));
        assertEquals("-2.00", text(list(balance, 3), 0, R.id.tv_balance_moeny));
    }

    @Test
    public void adsLeadToReleaseContentAndItsAudienceSettings() throws Exception {
        loggedIn("13800000405");
        AdActivity ads = open(AdActivity.class, new Intent());
        RecyclerView chips = ads.findViewById(R.id.recyclerview1);
        assertEquals(6, chips.getAdapter().getItemCount());
        // Clicking chip 2 must mark that entry as selected in the adapter's data.
        click(row(chips, 2));
        assertEquals(true, ((com.zalsavio.common.bean.CommonSelectBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) chips.getAdapter()).getData().get(2)).isSelect());
        // Here the back view leads to AdDetailsActivity and the plugin view to AdReleaseActivity;
        // the release Intent is kept so that screen can be opened next.
        tap(ads, R.id.back);
        assertEquals(AdDetailsActivity.class.getName(), shadowOf(ads).getNextStartedActivity().getComponent().getClassName());
        tap(ads, R.id.plugin);
        Intent release = shadowOf(ads).getNextStartedActivity();
        assertEquals(AdReleaseActivity.class.getName(), release.getComponent().getClassName());
        assertEquals("广告", text(open(AdDetailsActivity.class, new Intent()), R.id.title));

        AdReleaseActivity content = open(AdReleaseActivity.class, release);
        settled();
        RecyclerView tasks = content.findViewById(R.id.recyclerview);
        assertEquals(3, tasks.getAdapter().getItemCount());
        // Row 1 of the three release tasks starts the audience settings screen, whose list mixes
        // heading rows (tv_title) with item rows (title).
        click(row(tasks, 1));
        Intent set = shadowOf(content).getNextStartedActivity();
        assertEquals(AdReleaseSetActivity.class.getName(), set.getComponent().getClassName());

        AdReleaseSetActivity audience = open(AdReleaseSetActivity.class, set);
        settled();
        RecyclerView properties = audience.findViewById(R.id.recyclerview);
        assertEquals(4, properties.getAdapter().getItemCount());
        assertEquals("用户属性", ((TextView) row(properties, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("性别", ((TextView) row(properties, 2).findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, audience.findViewById(R.id.recyclerview).getVisibility());
    }
}
