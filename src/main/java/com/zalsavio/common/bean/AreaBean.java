/*
 * Base of ProvinceBean, CityBean and CountyBean, so every level of the area tree shares the same
 * id, name and two flags; areaId has no setter, so code can only read it.
 */
package com.zalsavio.common.bean;

/**
 * Common part of the bundled area list's entries (Gson names areaId, areaName), with the selection
 * flags AddressActivity keeps on the tree.
 */
public class AreaBean {
    private String areaId;
    private String areaName;
    /**
     * Both flags start false and are independent: setting one never changes the other.
     */
    private boolean select;
    private boolean click;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
