/*
 * Immutable row of the address picker: areaId identifies the area, name is shown, select drives
 * the tick and click marks the open row.
 */
package com.zalsavio.kukr.bean;

/**
 * One province, city or county row of the address picker.
 */
public class AddressBean {

    private String areaId;
    private String name;
    private boolean select;
    private boolean click;

    public AddressBean(String areaId, String name, boolean select, boolean click) {
        this.areaId = areaId;
        this.name = name;
        this.select = select;
        this.click = click;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isClick() {
        return click;
    }
}
