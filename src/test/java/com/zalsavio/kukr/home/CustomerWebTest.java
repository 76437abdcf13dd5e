/*
 * Tests customer search and customer details, and the H5Activity web page. The static helpers
 * build cards and favourites in the Backend so that one user has both saved cards and users who
 * saved that user's card. The web test drives the page's error panel by calling its WebViewClient
 * directly.
 */
package com.zalsavio.kukr.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.H5Activity;
import com.zalsavio.kukr.ui.home.activity.CustomerListDetailsActivity;
import com.zalsavio.kukr.ui.home.activity.CustomerSearchActivity;

import com.google.gson.Gson;
import com.zalsavio.kukr.ui.home.bean.CustomerListBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import backend.BusinessRoutes;

/** Customer search and details, web pages. */
public class CustomerWebTest extends HomeTest {

    /**
     * Creates a card for the user behind mobile through BusinessRoutes.newCard, then sets the
     * fields the search and details screens show; for example, name 张伟 gives company 张伟公司 in
     * 广东省广州市.
     */
    static Map<String, Object> card(String mobile, String name) {
        Map<String, Object> c = BusinessRoutes.newCard(((Number) Backend.user(mobile).get("id")).longValue());
        c.putAll(Backend.row("name", name, "mobile", mobile, "companyName", name + "公司", "industry", "教育", "province", "广东省",
                "city", "广州市", "createdAt", 0L));
        return c;
    }

    /**
     * Records that the user behind mobile saved the card, unshielded and with an empty remark.
     */
    static void favourite(String mobile, Map<String, Object> card) {
        Backend.insert("favorite", Backend.row("uid", Backend.user(mobile).get("id"), "cardId", card.get("id"), "isShield", 0,
                "remark", "", "seenAt", 0L, "createdAt", 0L));
    }

    @Test
    public void searchFindsSavedCardsAndCustomersAndOpensACustomer() {
        Map<String, Object> mine = card("13800000401", "我"), zhang = card("13800000402", "张伟");
        card("13800000403", "张敏");
        favourite("13800000402", mine);
        favourite("13800000403", mine);
        favourite("13800000401", zhang);
        loggedIn("13800000401");
        CustomerSearchActivity search = start(CustomerSearchActivity.class);
        View results = search.findViewById(R.id.recyclerview);
        ((EditText) search.findViewById(R.id.filter_edit)).setText("张");
        // Five rows: the 收藏名片 header, 张伟, the 已邀请用户 header and the matches after it, with 张敏 last
        // at index 4.
        waitFor(() -> items(results) == 5);
        assertEquals("收藏名片", text(row(results, 0), R.id.title));
        assertEquals("张伟", text(row(results, 1), R.id.title));
        assertEquals("已邀请用户", text(row(results, 2), R.id.title));
        assertEquals("张敏", text(row(results, 4), R.id.title));

        tap(row(results, 4));
        CustomerListDetailsActivity details = start(CustomerListDetailsActivity.class, next(search));
        waitFor(() -> "张敏".equals(text(details, R.id.tv_name)));
        assertEquals("13800000403", text(details, R.id.tv_phone));
        // The district is province and city joined with no separator.
        assertEquals("广东省广州市", text(details, R.id.tv_district));
    }

    @Test
    public void detailsOfSomeoneWhoIsNoCustomerAreRefused() {
        loggedIn("13800000404");
        // 405 exists as a user but has no card link to 404, so the details request is refused.
        long stranger = ((Number) Backend.user("13800000405").get("id")).longValue();
        // The bean is parsed from JSON that sets only the id, the only field this case needs.
        CustomerListBean bean = new Gson().fromJson("{\"id\":" + stranger + "}", CustomerListBean.class);
        CustomerListDetailsActivity details = start(CustomerListDetailsActivity.class,
                new Intent(app(), CustomerListDetailsActivity.class).putExtra("customerListBean", bean));
        waitFor(() -> "客户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, details.findViewById(R.id.sv_root).getVisibility());
    }

    @Test
    public void webPageShowsItsTitleAndReloadsAfterAnError() {
        // Port 1 on the loopback address is not expected to answer; the error is raised by hand
        // below in any case.
        String url = "http://127.0.0.1:1/agreement";
        H5Activity page = start(H5Activity.class, new Intent(app(), H5Activity.class).putExtra("url", url).putExtra("title", "用户协议"));
        assertEquals("用户协议", text(page, R.id.title));
        // The page's WebView is a com.tencent.smtt.sdk.WebView; its getView is cast to the
        // platform WebView so Robolectric's shadow can read what was loaded.
        android.webkit.WebView engine = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
        assertEquals(url, shadowOf(engine).getLastLoadedUrl());
        // Code -2 with a refused-connection message is passed to the page's own client, which must
        // show the error panel.
        shadowOf(engine).getWebViewClient().onReceivedError(engine, -2, "net::ERR_CONNECTION_REFUSED", url);
        assertEquals(View.VISIBLE, page.findViewById(R.id.error).getVisibility());
        assertEquals("加载失败，点击重新加载", text(page, R.id.error_hint));
        // Reloading hides the error panel and shows the WebView again.
        tap(page.findViewById(R.id.error_reload));
        assertEquals(View.GONE, page.findViewById(R.id.error).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.webView).getVisibility());
    }
}
