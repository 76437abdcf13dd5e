/*
 * Middle level of the area tree: a city's counties are in aearList, which stays null until it is
 * set or filled from the data.
 */
package com.zalsavio.common.bean;

import java.util.List;

/**
 * A city of the bundled area list; its counties come under the Gson name aearList.
 */
public class CityBean extends AreaBean {
    private List<CountyBean> aearList;

    public List<CountyBean> getAearList() {
        return aearList;
    }

    public void setAearList(List<CountyBean> aearList) {
        this.aearList = aearList;
    }
}
