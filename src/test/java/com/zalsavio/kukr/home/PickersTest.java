/*
 * Robolectric tests that drive two picker screens through the start, tap, row and text helpers of
 * HomeTest, then check what each screen shows or returns. The address test moves through
 * provinces, cities and counties and reads each row's selection icon. The selection test waits for
 * its list to fill, taps a row and checks the activity's result.
 */
package com.zalsavio.kukr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.AddressActivity;
import com.zalsavio.kukr.activity.CommonSelectActivity;

import org.junit.Test;

/** The pickers: the address screen, common selection. */
public class PickersTest extends HomeTest {

    @Test
    public void addressScreenShowsTheTappedProvincesCitiesAndSelectsAll() {
        AddressActivity address = start(AddressActivity.class);
        View provinces = address.findViewById(R.id.rv_provice), cities = address.findViewById(R.id.rv_city);
        tap(row(provinces, 2));
        assertEquals("广州市", text(row(cities, 0), R.id.tv_name));
        tap(address.findViewById(R.id.ll_county));
        // A row's selected state is read as the resource id its icon drawable was created from:
        // ic_businesscard_chose_pre when chosen, ic_businesscard_chose when not.
        assertEquals(R.mipmap.ic_businesscard_chose_pre, shadowOf(((android.widget.ImageView) row(cities, 0).findViewById(R.id.iv_select)).getDrawable()).getCreatedFromResId());

        // After a later city, another province's county list is that of its first city; a county
        // ticked and unticked there leaves its province unticked.
        View counties = address.findViewById(R.id.rv_county);
        tap(row(cities, 1));
        tap(row(provinces, 0));
        tap(row(counties, 0));
        assertEquals(R.mipmap.ic_businesscard_chose_pre, shadowOf(((android.widget.ImageView) row(counties, 0).findViewById(R.id.iv_select)).getDrawable()).getCreatedFromResId());
        tap(row(counties, 0));
        assertEquals(R.mipmap.ic_businesscard_chose, shadowOf(((android.widget.ImageView) row(provinces, 0).findViewById(R.id.iv_select)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void commonSelectionReturnsTheTappedIndustry() {
        loggedIn("13800000502");
        CommonSelectActivity select = start(CommonSelectActivity.class,
                new Intent(app(), CommonSelectActivity.class).putExtra("title", "选择行业"));
        View list = select.findViewById(R.id.recyclerview);
        // Rows are present only some time after the screen starts, so the test waits until there
        // are at least two before it reads index 1.
        waitFor(() -> items(list) > 1);
        // The expected value is read from the row itself, so the test holds whatever industries
        // the list contains.
        String second = text(row(list, 1), R.id.tv_value);
        tap(row(list, 1));
        assertTrue(select.isFinishing());
        // The screen answers with result code 1, not RESULT_OK (-1).
        assertEquals(1, shadowOf(select).getResultCode());
        assertEquals(second, shadowOf(select).getResultIntent().getStringExtra("result"));
    }
}
