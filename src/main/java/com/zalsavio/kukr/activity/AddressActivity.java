/*
 * Lets the user pick any mix of provinces, cities and counties from a three-level tree read from
 * app assets and shown in three RecyclerView lists. The ProvinceBean, CityBean and CountyBean
 * objects in provinces hold all the selection state. provinceIndex and cityIndex choose which
 * province's cities and which city's counties are shown. Every click handler first changes select
 * or click flags in the tree and then calls refreshLists. refreshLists recomputes city and
 * province flags from their counties, rebuilds all three adapter lists as AddressBean copies and
 * sets the three header icons.
 */
package com.zalsavio.kukr.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsavio.common.bean.CityBean;
import com.zalsavio.common.bean.CountyBean;
import com.zalsavio.common.bean.ProvinceBean;
import com.zalsavio.common.utils.JsonParserUtils;
import com.zalsavio.common.utils.LogUtil;
import com.zalsavio.kukr.R;
import com.zalsavio.kukr.adapter.AddressAdapter;
import com.zalsavio.kukr.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.rv_provice)
    RecyclerView rvProvice;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.rv_county)
    RecyclerView rvCounty;

    @BindView(R.id.tv_provice)
    TextView tvProvice;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_county)
    TextView tvCounty;


    /**
     * There is one adapter per column, and refreshLists replaces each one's data with fresh
     * AddressBean lists on every change.
     */
    private AddressAdapter provinceAdapter,cityAdapter,countyAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    /**
     * BaseActivity.onCreate calls this after view binding and before initListener, so the adapters
     * created here already exist when listeners are attached to them.
     */
    @Override
    protected void initView() {
        title.setText("地区");
        complete.setVisibility(View.VISIBLE);
        complete.setTextColor(getResources().getColor(R.color.home));
        complete.setText("确定");


        provinceAdapter=new AddressAdapter();
        cityAdapter=new AddressAdapter();
        countyAdapter=new AddressAdapter();

        rvProvice.setLayoutManager(new LinearLayoutManager(context));
        rvCity.setLayoutManager(new LinearLayoutManager(context));
        rvCounty.setLayoutManager(new LinearLayoutManager(context));

        rvProvice.setAdapter(provinceAdapter);
        rvCity.setAdapter(cityAdapter);
        rvCounty.setAdapter(countyAdapter);

        // This must run before refreshLists and before any listener fires, because every helper
        // below dereferences provinces, which stays null until this call.
        loadProvinces();

        // Shows all provinces, the cities of the first province and the counties of its first
        // city, matching the initial field values 0 and 0.
        refreshLists(0,0);


    }

    @Override
    protected void initListener() {
        // These four go through BaseActivity.onClick, so a click within 500 ms of the previous
        // accepted click is dropped before it reaches onBaseClick; the adapter listeners below are
        // not throttled.
        back.setOnClickListener(this);
        llProvice.setOnClickListener(this);
        llCity.setOnClickListener(this);
        llCounty.setOnClickListener(this);

        // Tapping a province row only changes which province is shown; no select flag is touched.
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                provinceIndex=position;
                // The new province's cities start at index 0, since the old cityIndex may not
                // exist in it. Passing -1 for city and county marks the tapped province as clicked
                // and clears the click flag of every city.
                cityIndex=0;
                updateClickState(provinceIndex,-1,-1);
                // If the tapped province has no cities, both the city and the county list come out
                // empty.
                refreshLists(provinceIndex,0);
            }
        });

        // Switches the county column to the tapped city of the shown province; only click flags
        // change.
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                cityIndex=position;
                updateClickState(provinceIndex,cityIndex,-1);

                refreshLists(provinceIndex,position);

            }
        });

        // Toggles one county of the shown city. position indexes that city's county list, because
        // the county column always shows provinceIndex and cityIndex.
        countyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {

                // refreshLists recomputes the province and city flags set true here from their
                // counties. After unselecting the last selected county of a city, the city ends up
                // false, and the province does too when no other county in it is selected.
                provinces.get(provinceIndex).setSelect(true);
                ((CityBean)provinces.get(provinceIndex).getAearList().get(cityIndex)).setSelect(true);
                ((CountyBean)((CityBean)provinces.get(provinceIndex).getAearList().get(cityIndex)).getAearList().get(position)).setSelect(!((CountyBean)((CityBean)provinces.get(provinceIndex).getAearList().get(cityIndex)).getAearList().get(position)).isSelect());

                refreshLists(provinceIndex,cityIndex);

            }
        });

        // The child view of a province row toggles the whole province, and setProvinceSelected
        // pushes the new flag down to every city and county in it.
        provinceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                provinces.get(position).setSelect(!provinces.get(position).isSelect());
                setProvinceSelected(position,provinces.get(position).isSelect());


                // Stays on provinceIndex and cityIndex, which may differ from the toggled position,
                // so neither the city nor the county column switches.
                refreshLists(provinceIndex,cityIndex);

                adapter.notifyDataSetChanged();
            }
        });
        // Toggles a city of the shown province as a whole: setCitySelected copies the toggled flag
        // to all of that city's counties, and refreshLists then derives the province flag from its
        // cities.
        cityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                provinces.get(provinceIndex).setSelect(true);

                ((CityBean)provinces.get(provinceIndex).getAearList().get(position)).setSelect(!((CityBean)provinces.get(provinceIndex).getAearList().get(position)).isSelect());
                setCitySelected(provinceIndex,position,((CityBean)provinces.get(provinceIndex).getAearList().get(position)).isSelect());

                refreshLists(provinceIndex,cityIndex);
            }
        });

        // Same steps as the county item click above, so tapping the row or its child view toggles
        // the county the same way.
        countyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {

                provinces.get(provinceIndex).setSelect(true);
                ((CityBean)provinces.get(provinceIndex).getAearList().get(cityIndex)).setSelect(true);
                ((CountyBean)((CityBean)provinces.get(provinceIndex).getAearList().get(cityIndex)).getAearList().get(position)).setSelect(!((CountyBean)((CityBean)provinces.get(provinceIndex).getAearList().get(cityIndex)).getAearList().get(position)).isSelect());

                refreshLists(provinceIndex,cityIndex);
            }
        });

    }

    @BindView(R.id.ll_provice)
    LinearLayout llProvice;
    @BindView(R.id.iv_city)
    ImageView ivCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.iv_county)
    ImageView ivCounty;
    @BindView(R.id.ll_county)
    LinearLayout llCounty;

    @BindView(R.id.iv_provice)
    ImageView ivProvice;

    //当前点击省的位置
    private int provinceIndex = 0;
    //当前点击城市的位置
    private int cityIndex = 0;

    /**
     * The header rows act on everything, on the shown province or on the shown city. Each branch
     * selects when anything in scope is unselected and clears when all of it is selected, then
     * refreshes.
     */
    @Override
    public void onBaseClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();

                break;
            case R.id.ll_provice:

                // Example: if a single county anywhere is unselected, isSelectionPartial is true
                // and the tap selects every province, city and county; a second tap then clears
                // them all.
                if (isSelectionPartial()){
                    selectAll(true);
                }else{
                    selectAll(false);
                }
                refreshLists(provinceIndex, cityIndex);

                break;
            case R.id.ll_city:

                // A province not fully selected is selected whole. A full province is cleared.
                if (isProvinceIncomplete(provinceIndex)){
                    setProvinceSelected(provinceIndex,true);
                }else{
                    setProvinceSelected(provinceIndex,false);
                }

                refreshLists(provinceIndex, cityIndex);

                break;
            case R.id.ll_county:

                // Works on the city shown in the county column. A city whose county list is empty
                // counts as complete, so this tap clears it.
                if (hasUnselectedCounty(provinceIndex,cityIndex)){
                    setCitySelected(provinceIndex,cityIndex,true);
                }else{
                    setCitySelected(provinceIndex,cityIndex,false);
                }

                refreshLists(provinceIndex, cityIndex);
                break;

        }
    }

    /**
     * Filled once by loadProvinces in initView and afterwards changed in place by the handlers; it
     * is null before that.
     */
    List<ProvinceBean> provinces=null;

    // Cities without counties get a single blank county entry
    private void loadProvinces() {
        // The returned list is used directly and must not be null. Provinces with no city list get
        // an empty one, so every loop below can call size() on both levels without null checks. A
        // county list that is empty but not null is left empty.
        provinces = JsonParserUtils.readFromAssets(context);
        for(int i=0;i<provinces.size();i++){
            ProvinceBean pb=provinces.get(i);
            if(pb.getAearList()==null){
                pb.setAearList(new ArrayList<CityBean>());
            }
            for(int k=0;k<pb.getAearList().size();k++){
                CityBean cb=pb.getAearList().get(k);
                if(cb.getAearList()==null){
                    List<CountyBean> cbl=new ArrayList<>();
                    CountyBean countyBean=new CountyBean();
                    countyBean.setAreaName("");
                    cbl.add(countyBean);
                    cb.setAearList(cbl);
                }
            }
        }
    }

    /**
     * Rebuilds all three columns: every province, the cities of province proIndex, and the
     * counties of city cityIndex within it. Each entry is copied into an AddressBean that carries
     * the bean's id, name, select flag and click flag.
     */
    private void refreshLists(int proIndex, int cityIndex) {

        // This runs first so that the copied select flags and the header icons reflect the
        // counties as the calling handler just changed them.
        refreshSelectionIcons();
        List<AddressBean> proveAddress = new ArrayList<>();
        List<AddressBean> cityAddress = new ArrayList<>();
        List<AddressBean> countryAddress = new ArrayList<>();
        for (int i = 0; i < provinces.size(); i++) {
            ProvinceBean pb = provinces.get(i);
            AddressBean ab = new AddressBean(pb.getAreaId(), pb.getAreaName(), pb.isSelect(), pb.isClick());
            proveAddress.add(ab);
            if (i == proIndex) {

                for (int k = 0; k < pb.getAearList().size(); k++) {
                    CityBean cb = pb.getAearList().get(k);
                    AddressBean cityAb = new AddressBean(cb.getAreaId(), cb.getAreaName(), cb.isSelect(), cb.isClick());
                    cityAddress.add(cityAb);
                    if (k == cityIndex) {


                        for (int m = 0; m < cb.getAearList().size(); m++) {
                            CountyBean counBean = cb.getAearList().get(m);
                            AddressBean counAb = new AddressBean(counBean.getAreaId(), counBean.getAreaName(), counBean.isSelect(), counBean.isClick());
                            countryAddress.add(counAb);
                        }

                    }

                }
            }
        }
        // Each header icon shows the _pre image when everything in its scope is selected: all
        // provinces, the shown province, or the shown city.
        if (!isSelectionPartial()) {
            ivProvice.setImageResource(R.mipmap.ic_businesscard_chose_pre);
        }else{
            ivProvice.setImageResource(R.mipmap.ic_businesscard_chose);
        }

        // These checks read the provinceIndex and cityIndex fields rather than the parameters;
        // every caller passes the current field values, so both agree.
        if (!isProvinceIncomplete(provinceIndex)) {

            ivCity.setImageResource(R.mipmap.ic_businesscard_chose_pre);
        } else {
            ivCity.setImageResource(R.mipmap.ic_businesscard_chose);
        }
        if (!hasUnselectedCounty(provinceIndex,this.cityIndex)) {
            ivCounty.setImageResource(R.mipmap.ic_businesscard_chose_pre);
        } else {
            ivCounty.setImageResource(R.mipmap.ic_businesscard_chose);
        }
        provinceAdapter.setNewData(proveAddress);
        cityAdapter.setNewData(cityAddress);
        countyAdapter.setNewData(countryAddress);
    }

    /**
     * Marks which province and city rows are the current ones through their click flags; -1
     * matches no index and so clears that level.
     */
    private void updateClickState(int proIndex, int cityIndex, int countyIndex) {
        for (int i = 0; i < provinces.size(); i++) {
            ProvinceBean pb = provinces.get(i);
            if (proIndex == i) {
                pb.setClick(true);
            } else {
                pb.setClick(false);
            }
            for (int j = 0; j < pb.getAearList().size(); j++) {
                CityBean citb = pb.getAearList().get(j);
                // Cities are matched by position alone, so city cityIndex in every province gets
                // the flag, not only in province proIndex.
                if (cityIndex == j) {
                    citb.setClick(true);
                } else {
                    citb.setClick(false);
                }
                for (int k = 0; k < citb.getAearList().size(); k++) {
                    CountyBean coub = citb.getAearList().get(k);
                    // A county's click flag is flipped, not set, and only when all three indices
                    // match. The callers pass -1 here, so county click flags never change.
                    if (proIndex == i && cityIndex == j && countyIndex == k) {
                        coub.setClick(!coub.isClick());
                    }
                }
            }
        }
    }


    /**
     * Returns false only when every province has its select flag and isProvinceIncomplete says
     * each one is fully selected; otherwise it returns true. An empty province list gives 0 == 0
     * on both counts and so returns false.
     */
    private boolean isSelectionPartial() {

        int count = 0;
        int allCount = 0;

        for (int i = 0; i < provinces.size(); i++) {
            ProvinceBean pb = provinces.get(i);
            if (!isProvinceIncomplete(i)){
                allCount++;
            }

            if (pb.isSelect()) {
                count++;
            }
            LogUtil.e("i="+i+" 结果="+!isProvinceIncomplete(i)+" 省="+pb.getAreaName());
        }

        // Example: with 34 provinces all flagged but one county unselected somewhere, allCount is
        // 33, so this returns true.
        return count != provinces.size() || allCount!=provinces.size();

    }

    /**
     * Sets the same flag on every province, city and county.
     */
    private void selectAll(boolean select) {
        for (int i = 0; i < provinces.size(); i++) {
            ProvinceBean pb = provinces.get(i);
            pb.setSelect(select);

            for (int j = 0; j < pb.getAearList().size(); j++) {
                CityBean citb = pb.getAearList().get(j);
                citb.setSelect(select);

                for (int k = 0; k < citb.getAearList().size(); k++) {
                    CountyBean coub = citb.getAearList().get(k);
                    coub.setSelect(select);
                }
            }
        }
    }

    // Returns false only when every city of the province and all of its counties are selected
    private boolean isProvinceIncomplete(int provinceIndex) {

        // count collects city select flags and cCount collects fully selected cities, both only
        // for the matching province. A province with no cities gives 0 == 0 and counts as
        // complete; an index outside the list matches nothing and returns true.
        int count = 0;
        for (int i = 0; i < provinces.size(); i++) {
            ProvinceBean pb = provinces.get(i);

            if (provinceIndex == i) {
                int cCount = 0;
                for (int j = 0; j < pb.getAearList().size(); j++) {
                    CityBean citb = pb.getAearList().get(j);
                    if (!hasUnselectedCounty(provinceIndex,j)){
                        cCount++;
                    }
                    if (citb.isSelect()) {
                        count++;
                    }

                }
                // Example: three cities, all flagged, but one has an unselected county. count is 3
                // and cCount is 2, so the province is incomplete.
                if (count == pb.getAearList().size() && cCount==pb.getAearList().size()) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Sets isSelect on province pPosition and on every city and county in it; an index outside the
     * list changes nothing.
     */
    private void setProvinceSelected(int pPosition, boolean isSelect) {
        for(int i=0;i<provinces.size();i++){
            ProvinceBean pb=provinces.get(i);
            if(i==pPosition){
                pb.setSelect(isSelect);
                //选中市
                for(int k=0;k<pb.getAearList().size();k++){
                    CityBean cb=pb.getAearList().get(k);
                    cb.setSelect(isSelect);

                    //选中县
                    for(int j=0;j<cb.getAearList().size();j++){
                        CountyBean countyBean=cb.getAearList().get(j);
                        countyBean.setSelect(isSelect);
                    }
                }
            }
        }
    }

    /**
     * Returns false when the city's county list is empty or every county in it is selected, and
     * true otherwise. Indices outside the lists match nothing and also return true, so a province
     * with no cities always reports an unselected county.
     */
    private boolean hasUnselectedCounty(int proIndex,int cityIndex){
        int count = 0;

        for (int i = 0; i < provinces.size(); i++) {
            ProvinceBean pb = provinces.get(i);
            if (proIndex == i) {
                for (int k = 0; k < pb.getAearList().size(); k++) {
                    CityBean cb = pb.getAearList().get(k);
                    if (cityIndex == k) {

                        if(cb.getAearList().size()==0){

                            LogUtil.e("为空="+pb.getAreaName()+cb.getAreaName());
                            return false;
                        }

                        for(int l=0;l<cb.getAearList().size();l++){
                            CountyBean countyBean=cb.getAearList().get(l);
                            if (countyBean.isSelect()){
                                count++;
                            }
                        }
                        // Example: four counties with four selected gives count 4 and false; with
                        // three selected this falls through to true.
                        if (count==cb.getAearList().size()){
                            return false;
                        }

                    }
                }

            }


        }
        return true;
    }

    /**
     * Sets isSelect on province pPosition, on city cPosition and on all of that city's counties;
     * the other cities and their counties keep their flags.
     */
    private void setCitySelected(int pPosition, int cPosition, boolean isSelect) {
        for (int i = 0; i < provinces.size(); i++) {
            ProvinceBean pb = provinces.get(i);
            if (pPosition == i) {
                // refreshSelectionIcons overwrites this province flag on the next refreshLists,
                // deriving it from the cities.
                pb.setSelect(isSelect);
                for (int k = 0; k < pb.getAearList().size(); k++) {
                    CityBean cb = pb.getAearList().get(k);

                    if (cPosition == k) {
                        cb.setSelect(isSelect);
                    }

                    if (cPosition == k) {

                        for(int l=0;l<cb.getAearList().size();l++){
                            CountyBean countyBean=cb.getAearList().get(l);
                            countyBean.setSelect(isSelect);
                        }

                    }
                }

            }
        }
    }
    // Derives province and city selection from their children
    private void refreshSelectionIcons() {
        // Example: a city whose counties are selected, unselected and unselected becomes selected,
        // and so does its province, since at least one of its cities is. A city with no selected
        // county becomes unselected even if a handler just set it true.
        for (int i = 0; i < provinces.size(); i++) {
            ProvinceBean pb = provinces.get(i);
            for (int k = 0; k < pb.getAearList().size(); k++) {
                CityBean cb = pb.getAearList().get(k);
                // Cities are updated first because the province flag below is read from them.
                cb.setSelect(!isCityUnselected(i,k));
            }
            pb.setSelect(!hasNoSelectedCity(i));
        }
    }

    /**
     * Returns true when no city of province pPosition has its select flag. This includes a
     * province with no cities and an index outside the list.
     */
    private boolean hasNoSelectedCity(int pPosition) {
        for (int i = 0; i < provinces.size(); i++) {
            ProvinceBean pb = provinces.get(i);
            if (pPosition == i) {
                for (int k = 0; k < pb.getAearList().size(); k++) {
                    CityBean cb = pb.getAearList().get(k);
                    if (cb.isSelect()) {
                        return false;
                    }
                }

            }
        }
        return true;
    }
    /**
     * Returns true when no county of the city is selected. It returns false as soon as one is, or
     * when the county list is empty, so a city with no counties is treated as selected. An index
     * outside the lists returns true.
     */
    private boolean isCityUnselected(int pPosition, int cPosition) {
        for (int i = 0; i < provinces.size(); i++) {
            ProvinceBean pb = provinces.get(i);
            if (pPosition == i) {
                for (int k = 0; k < pb.getAearList().size(); k++) {
                    CityBean cb = pb.getAearList().get(k);
                    if (cPosition == k) {
                        if(cb.getAearList().size()==0){
                            return false;
                        }
                        for (int l = 0; l < cb.getAearList().size(); l++) {
                            CountyBean countyBean = cb.getAearList().get(l);
                            if (countyBean.isSelect()) {
                                return false;
                            }
                        }
                    }
                }

            }
        }
        return true;
    }


}
