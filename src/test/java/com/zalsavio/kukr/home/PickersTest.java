package com.zalsavio.kukr.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalsavio.common.bean.AddressSelectBean;
import com.zalsavio.common.picker.AddressPickerPopup;
import com.zalsavio.common.view.wheelview.WheelView;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.activity.AddressActivity;
import com.zalsavio.kukr.activity.CommonSelectActivity;
import com.zalsavio.kukr.ui.center.activity.AuthDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J51: the pickers: address (popup and screen), option and date sheets, common selection. */
public class PickersTest extends HomeTest {

    @Test
    public void addressPickerGivesTheChosenProvinceAndCityFromTheAreaList() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        AddressPickerPopup popup = new AddressPickerPopup(activity, 1);
        final AddressSelectBean[] chosen = new AddressSelectBean[1];
        popup.setCallback(new AddressPickerPopup.AddressPickerListener() {
            public void onClose() {
            }

            public void onConfirm(AddressSelectBean bean) {
                chosen[0] = bean;
            }

            public void onCancel() {
            }
        });
        ((WheelView) popup.getContentView().findViewById(R.id.province)).setCurrentItem(2);
        click(popup.getContentView().findViewById(R.id.finish));
        assertEquals("广东省", chosen[0].getProviceName());
        assertEquals("440000", chosen[0].getProviceId());
        assertEquals("广州市", chosen[0].getCityName());
        assertEquals("440100", chosen[0].getCityId());
    }

    @Test
    public void addressScreenShowsTheTappedProvincesCitiesAndSelectsAll() {
        AddressActivity address = start(AddressActivity.class);
        View provinces = address.findViewById(R.id.rv_provice), cities = address.findViewById(R.id.rv_city);
        tap(row(provinces, 2));
        assertEquals("广州市", text(row(cities, 0), R.id.tv_name));
        tap(address.findViewById(R.id.ll_county));
        assertEquals(R.mipmap.ic_businesscard_chose_pre, shadowOf(((android.widget.ImageView) row(cities, 0).findViewById(R.id.iv_select)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void optionAndDateSheetsFillTheAuthForm() {
        loggedIn("13800000501");
        AuthDetailActivity form = start(AuthDetailActivity.class);
        tap(form.findViewById(R.id.ll_sex));
        ((WheelView) popup().getContentView().findViewById(R.id.wheel_time)).setCurrentItem(1);
        click(popup().getContentView().findViewById(R.id.finish));
        assertEquals("女", text(form, R.id.tv_sex));
        tap(form.findViewById(R.id.ll_time));
        click(popup().getContentView().findViewById(R.id.finish));
        assertTrue(text(form, R.id.tv_time).matches("\\d{4}/\\d{2}/\\d{2}"));
    }

    @Test
    public void commonSelectionReturnsTheTappedIndustry() {
        loggedIn("13800000502");
        CommonSelectActivity select = start(CommonSelectActivity.class,
                new Intent(app(), CommonSelectActivity.class).putExtra("title", "选择行业"));
        View list = select.findViewById(R.id.recyclerview);
        waitFor(() -> items(list) > 1);
        String second = text(row(list, 1), R.id.tv_value);
        tap(row(list, 1));
        assertTrue(select.isFinishing());
        assertEquals(1, shadowOf(select).getResultCode());
        assertEquals(second, shadowOf(select).getResultIntent().getStringExtra("result"));
    }
}
