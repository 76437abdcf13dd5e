/*
 * Covers the agency area end to end. From the agency centre it applies for a product through
 * MyAgencyActivity and feeds the result back. It then follows the product, my-agency, featured,
 * product-centre and phone entries. Two smaller tests check that an application without a region
 * is refused and that the agency analysis pager has two tabs of three rows.
 */
package com.zalsavio.kukr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.ui.home.activity.AgencyCenterActivity;
import com.zalsavio.kukr.ui.home.activity.MyAgencyActivity;
import com.zalsavio.kukr.ui.home.activity.MyAgencyAnalyseActivity;
import com.zalsavio.kukr.ui.home.activity.ProductCenterActivity;
import com.zalsavio.kukr.ui.home.activity.ProductDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

/** Agency centre, products, application, details and product centre; agency analysis. */
public class AgencyTest extends HomeTest {

    @Test
    public void agencyCentreAppliesForAProductAndOpensDetailsAndTheProductCentre() {
        loggedIn("13800000101");
        AgencyCenterActivity centre = start(AgencyCenterActivity.class);
        View products = centre.findViewById(R.id.recyclerview2);
        // The catalogue holds three products; their count is read from the adapter once loading is
        // done.
        waitFor(() -> items(products) == 3);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_my_agent).getVisibility());

        // Row 1 is the second product, whose id is 2 per the stored application below; the started
        // Intent is kept to hand back as the request of receiveResult.
        tap(row(products, 1).findViewById(R.id.tv_apply_agent));
        Intent apply = next(centre);
        MyAgencyActivity form = start(MyAgencyActivity.class, apply);
        // The form is prefilled from the Intent's product name and from the logged-in user's
        // phone.
        assertEquals("酷客商城", text(form, R.id.tv_product_name));
        assertEquals("13800000101", text(form, R.id.et_phone));
        ((EditText) form.findViewById(R.id.et_name)).setText("王五");
        tap(form.findViewById(R.id.ll_agent_region));
        // Confirming the region picker without choosing keeps its first entry, which the stored
        // row shows as 北京市.
        click(popup().getContentView().findViewById(R.id.finish));
        tap(form.findViewById(R.id.ll_save));
        waitFor(form::isFinishing);
        // Result code 1 is what the centre is then handed to make it reload.
        assertEquals(1, shadowOf(form).getResultCode());
        Map<String, Object> a = Backend.table("agentApply").get(0);
        assertEquals(2L, ((Number) a.get("productId")).longValue());
        assertEquals("王五", a.get("name"));
        assertEquals("北京市", a.get("province"));

        // Robolectric does not return a result by itself, so the form's result is delivered to the
        // centre here; the centre then lists one agency of mine and marks the product as applied.
        shadowOf(centre).receiveResult(apply, 1, null);
        View mine = centre.findViewById(R.id.recyclerView1);
        waitFor(() -> items(mine) == 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("已申请", text(row(products, 1), R.id.tv_apply_agent));

        tap(row(products, 0));
        ProductDetailsActivity details = start(ProductDetailsActivity.class, next(centre));
        waitFor(() -> "酷客名片".equals(text(details, R.id.tv_name)));
        assertEquals("申请代理", text(details, R.id.tv_apply_agent));
        tap(row(mine, 0));
        assertEquals(MyAgencyAnalyseActivity.class.getName(), next(centre).getComponent().getClassName());
        // recyclerView3 is a third list on the centre; its first row opens a different product
        // (酷客推广) than row 0 of the product list.
        tap(row(centre.findViewById(R.id.recyclerView3), 0));
        ProductDetailsActivity featured = start(ProductDetailsActivity.class, next(centre));
        waitFor(() -> "酷客推广".equals(text(featured, R.id.tv_name)));

        tap(centre.findViewById(R.id.product_all));
        ProductCenterActivity all = start(ProductCenterActivity.class, next(centre));
        waitFor(() -> items(all.findViewById(R.id.recyclerview)) == 3);
        // The applied state of product 2 also shows in the product centre, which loads the same
        // three products.
        assertEquals("已申请", text(row(all.findViewById(R.id.recyclerview), 1), R.id.tv_apply_agent));

        tap(centre.findViewById(R.id.tv_agent_mobile));
        click(popup().getContentView().findViewById(R.id.ok));
        // Confirming the phone popup starts a dial Intent with the tel: URI of the agency number.
        assertEquals("tel:400-000-0000", next(centre).getDataString());
    }

    @Test
    public void applicationNeedsARegion() {
        loggedIn("13800000102");
        // Builds the Intent the centre would send: the product's name and its id as a long.
        Intent intent = new Intent(app(), MyAgencyActivity.class).putExtra("name", "酷客名片").putExtra("id", 1L);
        MyAgencyActivity form = start(MyAgencyActivity.class, intent);
        ((EditText) form.findViewById(R.id.et_name)).setText("王五");
        // No region was picked, so saving only shows a toast and stores nothing.
        tap(form.findViewById(R.id.ll_save));
        assertEquals("请选择您的地区", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.table("agentApply").isEmpty());
    }

    @Test
    public void agencyAnalysisShowsItsTwoTabs() {
        // No login is needed here; each of the two pages lists three rows.
        MyAgencyAnalyseActivity analyse = start(MyAgencyAnalyseActivity.class);
        later();
        android.support.v4.view.ViewPager pager = analyse.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        for (int tab = 0; tab < 2; tab++) {
            pager.setCurrentItem(tab);
            later();
            // Fragments are read by index, which assumes the manager holds the pager's pages in
            // tab order.
            View page = analyse.getSupportFragmentManager().getFragments().get(tab).getView();
            assertEquals(3, items(page.findViewById(R.id.recyclerview)));
        }
    }

}
