/*
 * Drives the card-content screens under Robolectric: publishing a dynamic from a card's details,
 * adding, editing and deleting communities, and adding, opening and deleting products. Before each
 * test a user is logged in and given a card. Each test seeds Backend rows where a list must not
 * start empty and opens the launching screen. It then follows the intent that screen starts for a
 * result into the form, fills and saves it, and checks the Backend row written. Finally it answers
 * the launching screen with the result code and waits for its list to refresh.
 */
package com.zalsavio.kukr.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.business.activity.BusinessCardDetailsActivity;
import com.zalsavio.kukr.ui.business.activity.BusinessCardPublishDynamicActivity;
import com.zalsavio.kukr.ui.business.activity.MyCommunityActivity;
import com.zalsavio.kukr.ui.business.activity.MyCommunityDetailActivity;
import com.zalsavio.kukr.ui.business.activity.ProductAddActivity;
import com.zalsavio.kukr.ui.business.activity.ProductDetailActivity;
import com.zalsavio.kukr.ui.business.activity.ProductListActivity;
import com.zalsavio.kukr.ui.business.fragment.BusinessCardDynamicFragment;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Publish a dynamic, communities, products of my card. */
public class CardContentTest extends CardTest {

    /**
     * me is the logged-in user's row and mine a card it owns; both are rebuilt before every test,
     * and the community test replaces mine with a second card.
     */
    Map<String, Object> me, mine;

    @Before
    public void myCard() {
        me = loggedIn("13800000001");
        mine = card(me.get("id"), "张三");
    }

    /**
     * Assumes the view is an EditText; any other view type throws ClassCastException here.
     */
    static void type(View v, String text) {
        ((EditText) v).setText(text);
    }

    /**
     * A URL counts as uploaded when it holds "/files/", which tells a stored upload apart from the
     * seeded image addresses; String.valueOf turns null into "null", so a missing URL fails the
     * check instead of throwing.
     */
    static boolean uploaded(Object url) {
        return String.valueOf(url).contains("/files/");
    }

    @Test
    public void publishADynamicWithALabelAndTwoImages() throws Exception {
        // Opens the details of the user's own card with status 0, the screen whose bottom button
        // is expected to read as publishing a dynamic.
        BusinessCardDetailsActivity d = open(BusinessCardDetailsActivity.class, new Intent().putExtra("cardId", id(mine)).putExtra("status", 0));
        waitFor(() -> "张三".equals(text(d, R.id.tv_name)));
        // The dynamics list is taken before publishing so the later count check watches the same
        // adapter being refreshed.
        RecyclerView dynamics = CardDetailsTest.tab(d, 1, BusinessCardDynamicFragment.class);
        assertEquals("发布动态", text(d, R.id.tv_bottom));
        tap(d.findViewById(R.id.ll_bottom));
        // peek leaves the result request queued, so answer(d, 11, null) further down can still
        // take it.
        BusinessCardPublishDynamicActivity p = open(BusinessCardPublishDynamicActivity.class, shadowOf(d).peekNextStartedActivityForResult().intent);

        // Picks the third label row; the saved dynamic's type is later expected to be 2.
        click(row((RecyclerView) p.findViewById(R.id.recyclerview1), 2));
        type(p.findViewById(R.id.content), "新品发布会本周六举行");
        RecyclerView images = p.findViewById(R.id.recyclerview2);
        // Each pick fills one image slot, and settled waits for that upload's loading dialog to
        // close before the next pick.
        for (int i = 0; i < 2; i++) {
            pickImage(p, row(images, i));
            settled();
        }
        // Two picked images plus the add slot give three adapter items.
        assertEquals(3, images.getAdapter().getItemCount());
        tap(p.findViewById(R.id.complete));
        waitFor(p::isFinishing);
        // The publish screen finishes with result code 11, the same code then handed to the
        // details screen.
        assertEquals(11, shadowOf(p).getResultCode());
        Map<String, Object> dynamic = Backend.one("dynamic", x -> x.get("cardId").equals(mine.get("id")));
        assertEquals(2, dynamic.get("type"));
        List<?> urls = (List<?>) dynamic.get("imagesList");
        assertTrue(urls.size() == 2 && uploaded(urls.get(0)) && uploaded(urls.get(1)));

        // Handing 11 back to the details screen makes it reload its dynamics, so the list grows
        // from zero to one row.
        answer(d, 11, null);
        waitFor(() -> dynamics.getAdapter().getItemCount() == 1);
        assertEquals("新品发布会本周六举行", CardDetailsTest.rowText(dynamics, 0, R.id.tv_content));
    }

    @Test
    public void communitiesAddWithAQrImageEditAndDelete() throws Exception {
        // A second card is used here so the seeded communities and the added one all belong to it.
        mine = card(me.get("id"), "张三二");
        for (String name : new String[]{"客户一群", "客户二群"}) {
            Backend.insert("community", Backend.row("cardId", id(mine), "uid", me.get("id"), "type", 2, "name", name,
                    "introduce", "交流群", "qrCodeUrl", "http://img.example/qr.png"));
        }
        // Two seeded communities must load before adding, so the count check after the add expects
        // 3.
        MyCommunityActivity c = open(MyCommunityActivity.class, new Intent().putExtra("cardId", id(mine)));
        RecyclerView list = c.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        tap(c.findViewById(R.id.ll_add));
        MyCommunityDetailActivity add = open(MyCommunityDetailActivity.class, shadowOf(c).peekNextStartedActivityForResult().intent);
        tap(add.findViewById(R.id.ll_type));
        // The second row of the type popup is chosen; the stored community is expected to carry
        // type 3.
        click(row((RecyclerView) inPopup(R.id.recyclerview), 1));
        type(add.findViewById(R.id.et_name), "产品交流QQ群");
        type(add.findViewById(R.id.content), "产品答疑");
        pickImage(add, add.findViewById(R.id.iv_image));
        settled();
        tap(add.findViewById(R.id.ll_save));
        waitFor(add::isFinishing);
        Map<String, Object> added = Backend.one("community", x -> "产品交流QQ群".equals(x.get("name")));
        assertEquals(3, added.get("type"));
        assertEquals(mine.get("id"), added.get("cardId"));
        assertTrue(uploaded(added.get("qrCodeUrl")));
        // Result code 1 makes the list screen reload and show the added community as a third row.
        answer(c, 1, null);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // Row 0 is the first seeded community, so the edit form opens with its name.
        click(row(list, 0).findViewById(R.id.ll_root));
        MyCommunityDetailActivity edit = open(MyCommunityDetailActivity.class, shadowOf(c).peekNextStartedActivityForResult().intent);
        assertEquals("客户一群", text(edit, R.id.et_name));
        type(edit.findViewById(R.id.et_name), "老客户群");
        tap(edit.findViewById(R.id.ll_save));
        waitFor(edit::isFinishing);

        // Row 1 is the second seeded community; after the delete confirmation the list drops back
        // to two, leaving the renamed seed followed by the added one in table order.
        click(row(list, 1).findViewById(R.id.delete));
        click(inPopup(R.id.btn_delete));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("老客户群", "产品交流QQ群"), names(Backend.table("community")));
    }

    /**
     * Collects the "name" of each row in the order given, keeping nulls and duplicates.
     */
    static List<Object> names(List<Map<String, Object>> rows) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : rows) out.add(x.get("name"));
        return out;
    }

    @Test
    public void productsAddWithImagesOpenAndDelete() throws Exception {
        // One product is seeded so the list starts with a row and the new product lands at
        // position 1; the list fields are mutable ArrayLists.
        Backend.insert("product", Backend.row("cardId", id(mine), "uid", me.get("id"), "type", 2, "name", "企业建站",
                "textIntroduce", "", "keywordList", new ArrayList<>(Arrays.asList("建站")), "imagesUrlList",
                new ArrayList<>(Arrays.asList("http://img.example/1.png")), "imageIntroduceList", new ArrayList<>()));
        ProductListActivity l = open(ProductListActivity.class, new Intent().putExtra("cardId", id(mine)).putExtra("status", 1));
        RecyclerView list = l.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        tap(l.findViewById(R.id.ll_add));
        ProductAddActivity p = open(ProductAddActivity.class, shadowOf(l).peekNextStartedActivityForResult().intent);
        tap(p.findViewById(R.id.ll_type));
        // Confirms the type popup without choosing a row; the saved product is then expected to
        // have type 1.
        click(inPopup(R.id.finish));
        type(p.findViewById(R.id.et_name), "智能名片");
        type(p.findViewById(R.id.content), "一张名片走天下");
        // tv_add opens the keyword popup, and its ok button adds the typed keyword, the only one
        // stored.
        tap(p.findViewById(R.id.tv_add));
        type(inPopup(R.id.et_content), "名片");
        click(inPopup(R.id.ok));
        // Six images fill the main image list and one more goes into the second list, which the
        // assertions later read as imagesUrlList and imageIntroduceList.
        for (int i = 0; i < 6; i++) {
            pickImage(p, row((RecyclerView) p.findViewById(R.id.recyclerview), i));
            settled();
        }
        pickImage(p, row((RecyclerView) p.findViewById(R.id.recyclerview2), 0));
        settled();
        tap(p.findViewById(R.id.tv_save));
        waitFor(p::isFinishing);
        Map<String, Object> product = Backend.one("product", x -> "智能名片".equals(x.get("name")));
        assertEquals(1, product.get("type"));
        assertEquals(Arrays.asList("名片"), product.get("keywordList"));
        assertEquals(6, ((List<?>) product.get("imagesUrlList")).size());
        assertTrue(uploaded(((List<?>) product.get("imagesUrlList")).get(5)) && uploaded(((List<?>) product.get("imageIntroduceList")).get(0)));
        answer(l, 1, null);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // The added product is row 1, after the seeded one.
        click(row(list, 1).findViewById(R.id.ll_root));
        ProductDetailActivity detail = open(ProductDetailActivity.class, shadowOf(l).peekNextStartedActivityForResult().intent);
        waitFor(() -> "一张名片走天下".equals(text(detail, R.id.content)));
        assertEquals("智能名片", text(detail, R.id.tv_title));
        // Editing a product with six images shows them without the add slot.
        tap(detail.findViewById(R.id.plugin));
        // Row 0 of the plugin menu opens the product for editing.
        click(row((RecyclerView) inPopup(R.id.recyclerview), 0));
        ProductAddActivity edit = open(ProductAddActivity.class, shadowOf(detail).peekNextStartedActivityForResult().intent);
        assertEquals(6, ((RecyclerView) edit.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        tap(detail.findViewById(R.id.plugin));
        // Row 1 of the plugin menu leads to the delete confirmation, after which the detail screen
        // finishes and only the seeded product remains.
        click(row((RecyclerView) inPopup(R.id.recyclerview), 1));
        click(inPopup(R.id.btn_delete));
        waitFor(detail::isFinishing);
        assertEquals(1, Backend.table("product").size());

        // Reuses the detail intent the list screen last queued, with status 0, to check that the
        // plugin menu is hidden on that view.
        Intent visitor = new Intent(shadowOf(l).peekNextStartedActivityForResult().intent).putExtra("status", 0);
        ProductDetailActivity seen = open(ProductDetailActivity.class, visitor);
        assertEquals(View.GONE, seen.findViewById(R.id.plugin).getVisibility());
    }
}
