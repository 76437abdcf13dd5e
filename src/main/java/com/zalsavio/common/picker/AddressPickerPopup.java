/*
 * A bottom popup with three wheels for province, city and county, built from region data read from
 * assets. The constructor loads the data, inflates the layout, dims the activity window and wires
 * the wheels. Turning the province wheel resets the city wheel to its first entry, and each city
 * change rebuilds the county wheel. Along the way the chosen names, ids and indexes are copied
 * into fields, which the finish button packs into an AddressSelectBean for onConfirm. Every
 * dismiss restores window alpha and calls onCancel. The context must be an Activity, because
 * dimming casts it.
 */
package com.zalsavio.common.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalsavio.common.R;
import com.zalsavio.common.bean.AddressSelectBean;
import com.zalsavio.common.bean.CityBean;
import com.zalsavio.common.bean.CountyBean;
import com.zalsavio.common.bean.ProvinceBean;
import com.zalsavio.common.utils.JsonParserUtils;
import com.zalsavio.common.view.wheelview.OnWheelChangedListener;
import com.zalsavio.common.view.wheelview.WheelView;
import com.zalsavio.common.view.wheelview.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressPickerPopup extends PopupWindow {

    private Context context;
    private View contentView;

    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView countyWheel;

    private String[] provinceNames = null;
    /**
     * Filled in loadData from each province name to its city names; a repeated province name keeps
     * the later list.
     */
    private Map<String, String[]> cityNamesByProvince = new HashMap<>();
    /**
     * Names currently shown on the city and county wheels, replaced whenever a province or city
     * change rebuilds those wheels.
     */
    private String[] cityNames = null;
    private String[] countyNames = null;

    /**
     * Selection handed to onConfirm, kept up to date by the wheel listeners and the change
     * handlers.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;

    /**
     * Only province and city indexes are kept; the county is stored by name and id only.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;

    private TextView closeButton;
    private TextView finishButton;

    /**
     * Region tree read from assets. Wheel index i matches list index i at each level, which is how
     * ids are looked up.
     */
    List<ProvinceBean> provinces = null;

    public AddressPickerListener callback;

    public AddressPickerPopup(Context context, int model) {
        this(context, model, null);
    }

    public AddressPickerPopup(Context context, int model, AddressSelectBean addressSelectBean) {
        super(context);

        this.context = context;

        // Data must load first, because initViews builds the province adapter from provinceNames
        // and the change handlers index into provinces.
        loadData(model);

        initViews(model, addressSelectBean);
    }

    private void initViews(int model, final AddressSelectBean addressSelectBean) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.custom_popw_address_select, null);

        closeButton = contentView.findViewById(R.id.close);
        finishButton = contentView.findViewById(R.id.finish);
        provinceWheel = contentView.findViewById(R.id.province);
        cityWheel = contentView.findViewById(R.id.city);
        countyWheel = contentView.findViewById(R.id.county);

        // Models 2 and 3 hide the county wheel, but county names and ids are still computed and
        // passed to onConfirm.
        if (model == 2 || model == 3) {
            countyWheel.setVisibility(View.GONE);
        }

        // The window is dimmed when the popup is constructed, before it is shown.
        dimWindow();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restoreWindowAlpha();
                // dismiss calls onCancel, so a close reports onCancel first and then onClose.
                dismissIfShowing(context);
                if (callback != null)
                    callback.onClose();
            }
        });

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restoreWindowAlpha();
                if (callback != null) {
                    AddressSelectBean addressSelectBean =
                            new  AddressSelectBean();
                    addressSelectBean.setProviceName(provinceName);
                    addressSelectBean.setProviceId(provinceId);
                    addressSelectBean.setCityName(cityName);
                    addressSelectBean.setCityId(cityId);
                    addressSelectBean.setCountyName(countyName);
                    addressSelectBean.setCountyId(countyId);
                    addressSelectBean
                            .setProviceIndex(provinceIndex);
                    addressSelectBean.setCityIndex(cityIndex);
                    callback.onConfirm(addressSelectBean);
                }
                // Dismissal comes after onConfirm, so a finish reports onConfirm and then
                // onCancel.
                dismissIfShowing(context);
            }
        });

        ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<>(context, provinceNames);

        provinceWheel.setViewAdapter(arrayWheelAdapter);
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        countyWheel.setVisibleItems(7);

        // Restores a saved selection. City names are looked up by the saved province name, and
        // the county wheel and fields are seeded from the first county of the restored city.
        if (addressSelectBean != null) {
            this.provinceIndex = addressSelectBean.getProviceIndex();
            this.cityIndex = addressSelectBean.getCityIndex();
            // The changing listeners are added only after this block, so none of them reacts to
            // these setCurrentItem calls.
            provinceWheel.setCurrentItem(provinceIndex);
            this.provinceName = addressSelectBean.getProviceName();
            this.provinceId = addressSelectBean.getProviceId();
            this.cityName = addressSelectBean.getCityName();
            this.cityId = addressSelectBean.getCityId();
            cityNames = cityNamesByProvince.get(this.provinceName);
            // If the saved province name has no entry, the city wheel keeps no adapter and the
            // county data stays unset.
            if (cityNames != null) {
                ArrayWheelAdapter<String> cityAdapter = new ArrayWheelAdapter<>(context, cityNames);
                cityWheel.setViewAdapter(cityAdapter);
                cityWheel.setCurrentItem(cityIndex);
                onCityChanged();
            }
        } else {
            // With no saved selection, the city and county wheels and fields are seeded from the
            // province wheel's current item.
            onProvinceChanged();
        }

        provinceWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                onProvinceChanged();

            }
        });
        cityWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Nothing happens until a province change or a restore has filled cityNames.
                if (cityNames != null) {

                    if (cityNames.length == 0) {
                        cityName = "";
                        cityId = "";
                        cityIndex = 0;
                    } else {
                        cityIndex = cityWheel.getCurrentItem();
                        cityName = cityNames[cityWheel.getCurrentItem()];
                        // Works only while cityNames comes from the same province as the province
                        // wheel's current item, since the id is looked up by both wheel indexes.
                        cityId = provinces.get(provinceWheel.getCurrentItem()).getAearList().get(cityWheel.getCurrentItem()).getAreaId();
                    }
                    onCityChanged();
                }

            }

        });
        // A county change updates only the county name and id and touches no wheel.
        countyWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (countyNames != null) {
                    if (countyNames.length == 0) {
                        countyName = "";
                        countyId = "";
                    } else {
                        countyName = countyNames[countyWheel.getCurrentItem()];
                        countyId = provinces.get(provinceWheel
                                .getCurrentItem()).getAearList()
                                .get(cityWheel.getCurrentItem()).getAearList()
                                .get(countyWheel.getCurrentItem()).getAreaId();
                    }

                }

            }
        });

        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setClippingEnabled(false);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popupAnimation);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 拦截内容区域的触摸事件
        contentView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });

    }

    // 改变省的监听事件
    private void onProvinceChanged() {
        // Reads the province from the wheel and resets the city selection to the first city of
        // that province, or to empty strings if it has none.
        provinceIndex = provinceWheel.getCurrentItem();
        provinceName = provinceNames[provinceIndex];
        provinceId = provinces.get(provinceIndex).getAreaId();

        if (cityNamesByProvince == null) {
            return;
        }

        cityNames = cityNamesByProvince.get(provinceName);
        if (cityNames != null) {
            if (cityNames.length == 0) {
                cityName = "";
                cityId = "";
                cityIndex = 0;
            } else {
                cityIndex = 0;
                cityName = cityNames[0];
                cityId = provinces.get(provinceIndex).getAearList().get(0).getAreaId();
            }
            ArrayWheelAdapter<String> cityAdapter = new ArrayWheelAdapter<>(context, cityNames);
            cityWheel.setViewAdapter(cityAdapter);
            cityWheel.setCurrentItem(0);
        }
        // Runs after the city wheel is set back to item 0, so the counties come from the new
        // province's first city. It also runs when the province has no entry in the map.
        onCityChanged();

    }

    // 改变市的监听事件
    private void onCityChanged() {
        // Only the county wheel and fields are rebuilt here; the city fields must already be set
        // by the caller.
        countyNames = getCountyNames(provinceWheel.getCurrentItem(),
                cityWheel.getCurrentItem());
        // A null list leaves the previous county wheel and county fields in place.
        if (countyNames == null) {
            return;
        }

        if (countyNames.length == 0) {
            countyName = "";
            countyId = "";
        } else {
            countyName = countyNames[0];
            countyId = provinces.get(provinceWheel.getCurrentItem())
                    .getAearList().get(cityWheel.getCurrentItem()).getAearList()
                    .get(0).getAreaId();
        }

        ArrayWheelAdapter<String> countyAdapter = new ArrayWheelAdapter<String>(context,
                countyNames);
        countyWheel.setViewAdapter(countyAdapter);
        countyWheel.setCurrentItem(0);
    }

    // 获取指定省市的县镇
    private String[] getCountyNames(int provinceIndex, int cityIndex) {
        // 先判断列表是否为空，是则返回null
        if (provinces.get(provinceIndex).getAearList() == null
                || provinces.get(provinceIndex).getAearList().isEmpty()
                || provinces.get(provinceIndex).getAearList().get(cityIndex)
                .getAearList() == null) {
            return null;
        }
        // Names are copied in list order, so county wheel index i matches county i in the id
        // lookups.
        List<CountyBean> list = provinces.get(provinceIndex).getAearList().get(cityIndex).getAearList();
        if (list != null) {
            String[] counties = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                counties[i] = list.get(i).getAreaName();
            }
            return counties;
        }
        return null;
    }

    /**
     * Reads provinces from assets, and for model 3 puts a leading catch-all province with one
     * catch-all city in front. It then fills provinceNames and cityNamesByProvince in the same
     * order as provinces. A province whose city list is null maps to an empty array.
     */
    private void loadData(int model) {
        provinces = JsonParserUtils.readFromAssets(context);

        if (model == 3) {
            ProvinceBean beanProvice = new ProvinceBean();
            beanProvice.setAreaName("全部省");
            List<CityBean> beanCity = new ArrayList<>();
            CityBean city = new CityBean();
            city.setAreaName("全部市");
            beanCity.add(city);
            beanProvice.setAearList(beanCity);
            provinces.add(0, beanProvice);
        }

        // Sets default names from the first province and its first city before any wheel event
        // fires.
        if (provinces != null && !provinces.isEmpty()) {
            provinceName = provinces.get(0).getAreaName();
            System.out.println("mCurrentProviceName:" + provinceName);
            List<CityBean> cityList = provinces.get(0).getAearList();
            if (cityList != null && !cityList.isEmpty()) {
                cityName = cityList.get(0).getAreaName();
            }
        }
        provinceNames = new String[provinces.size()];
        // 所有省
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames[i] = provinces.get(i).getAreaName();
            List<CityBean> cityList = provinces.get(i).getAearList();
            if (cityList == null) {
                cityNamesByProvince.put(provinces.get(i).getAreaName(), new String[0]);
                continue;
            }
            String[] cityNames = new String[cityList.size()];
            // 省的城市列表
            for (int j = 0; j < cityList.size(); j++) {
                cityNames[j] = cityList.get(j).getAreaName();
            }
            // 所有省的城市
            cityNamesByProvince.put(provinces.get(i).getAreaName(), cityNames);
        }
    }

    // 设置回调
    public void setCallback(AddressPickerListener callback) {
        this.callback = callback;
    }

    public interface AddressPickerListener {

        void onClose();

        void onConfirm(AddressSelectBean bean);

        void onCancel();
    }

    /**
     * Runs both from the button handlers and from dismiss, so it can run twice per close; setting
     * alpha to 1 again changes nothing.
     */
    private void restoreWindowAlpha() {
        WindowManager.LayoutParams lp2 = ((Activity) context).getWindow().getAttributes();
        lp2.alpha = 1f;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp2);
    }

    /**
     * Lowers the whole activity window's alpha to 0.40 while the popup is up.
     */
    private void dimWindow() {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 0.40f;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void dismissIfShowing(Context context) {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Every close that goes through dismiss restores the window alpha and reports onCancel,
     * including right after onConfirm or just before onClose.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        restoreWindowAlpha();
        if (callback != null)
            callback.onCancel();
    }
}
