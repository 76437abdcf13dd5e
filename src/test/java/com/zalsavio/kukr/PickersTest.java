package com.zalsavio.kukr;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;

import com.zalsavio.common.R;
import com.zalsavio.common.bean.AddressSelectBean;
import com.zalsavio.common.picker.AddressPickerPopup;
import com.zalsavio.common.view.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J51: the pickers. */
public class PickersTest extends AppTest {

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
}
