package com.zalsavio.kukr.core;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.MainActivity;

import org.junit.Test;

import backend.Backend;

/** J11: the card holder tab: my card, my favourites, search, remove a favourite. */
public class CardHolderTest extends CoreTest {

    @Test
    public void myCardAndFavourites() {
        withCard("13800000051", "小刚", "物流");
        MainActivity main = main("13800000051");
        View market = tab(main, 1).getView();
        waitFor(() -> items(market, R.id.recyclerview) == 3);
        click(row(market, R.id.recyclerview, 0).findViewById(R.id.add_friend));
        waitFor(() -> Backend.table("favorite").size() == 1);
        click(row(market, R.id.recyclerview, 1).findViewById(R.id.add_friend));
        waitFor(() -> Backend.table("favorite").size() == 2);

        View holder = tab(main, 2).getView();
        waitFor(() -> items(holder, R.id.recyclerview) == 2);
        assertEquals("小刚", text(holder, R.id.tv_name));
        assertEquals("我的名片（1）", text(holder, R.id.tv_card));
        assertEquals("我的收藏（2）", text(holder, R.id.tv_collect_times));
        type(holder, R.id.ce_search, text(row(holder, R.id.recyclerview, 1), R.id.name));
        waitFor(() -> items(holder, R.id.recyclerview) == 1);

        click(row(holder, R.id.recyclerview, 0).findViewById(R.id.delete));
        click(popup().getContentView().findViewById(R.id.btn_delete));
        waitFor(() -> Backend.table("favorite").size() == 1);
        waitFor(() -> "我的收藏（1）".equals(text(holder, R.id.tv_collect_times)));
    }
}
