/*
 * Plain mutable holder for one chosen place, filled through setters and read back through getters
 * with no checks, so every name and id is null and both indexes are 0 until set.
 */
package com.zalsavio.common.bean;

/**
 * The place chosen in AddressPickerPopup: names, ids and the wheel indexes to restore it.
 */
public class AddressSelectBean {
    private String proviceName;
    private String proviceId;
    private String cityName;
    private String cityId;
    /**
     * The county name and id can be written but have no getters here.
     */
    private String countyName;
    private String countyId;
    /**
     * List positions of the chosen province and city; they are not checked against any list size,
     * and the default 0 points at the first entry.
     */
    private int proviceIndex;
    private int cityIndex;

    public String getProviceName() {
        return proviceName;
    }

    public void setProviceName(String proviceName) {
        this.proviceName = proviceName;
    }

    public String getProviceId() {
        return proviceId;
    }

    public void setProviceId(String proviceId) {
        this.proviceId = proviceId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public int getProviceIndex() {
        return proviceIndex;
    }

    public void setProviceIndex(int proviceIndex) {
        this.proviceIndex = proviceIndex;
    }

    public int getCityIndex() {
        return cityIndex;
    }

    public void setCityIndex(int cityIndex) {
        this.cityIndex = cityIndex;
    }
}
