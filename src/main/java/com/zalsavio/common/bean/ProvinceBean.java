/*
 * Top level of the area tree: a province's cities are in aearList, which stays null until it is
 * set or filled from the data.
 */
package com.zalsavio.common.bean;

import java.util.List;

/**
 * A province of the bundled area list; its cities come under the Gson name aearList.
 */
public class ProvinceBean extends AreaBean {
    private List<CityBean> aearList;

    public List<CityBean> getAearList() {
        return aearList;
    }

    public void setAearList(List<CityBean> aearList) {
        this.aearList = aearList;
    }
}
