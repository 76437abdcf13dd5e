/*
 * Mutable holder for the state of a filter drop-down. It keeps the option labels for pay type and
 * out status, the terminal list, the chosen pay type, device number, start and end times, out
 * status, commodity name and id, and a mask LinearLayout and View kept alongside them. Access is
 * through plain getters and setters, with no checks or conversions.
 */
package com.zalsavio.common.bean;

import android.view.View;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.List;

/**
 * 条件筛选框数据
 */

public class DropSelectData {
    private LinearLayout mask;
    /**
     * The pay-type labels read all types, Alipay, WeChat, cash and other. Arrays.asList gives a
     * fixed-size list, so add or remove on it throws UnsupportedOperationException while set
     * works.
     */
    private List<String> listPay = Arrays.asList("全部类型", "支付宝", "微信", "现金", "其他");
    private List<String> listTerminal;
    /**
     * Starts at 0; index 0 of listPay is the all-types label.
     */
    private int payType;
    private String deviceNo;
    /**
     * startTime and endTime both start at 0.
     */
    private long startTime;
    private long endTime;
    /**
     * The labels read all statuses, shipped successfully and shipment failed; this list is
     * fixed-size like listPay.
     */
    private List<String> listOutStatus = Arrays.asList("全部状态", "出货成功", "出货失败");
    /**
     * Starts at -1, which is outside the indexes 0 to 2 of listOutStatus.
     */
    private int outStatus = -1;
    private String commodityName;
    private int commodityId;
    private View view;
    /**
     * Starts true; it is read and written only through isFalg and setFalg.
     */
    private boolean falg = true;

    public LinearLayout getMask() {
        return mask;
    }

    public void setMask(LinearLayout mask) {
        this.mask = mask;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public boolean isFalg() {
        return falg;
    }

    public void setFalg(boolean falg) {
        this.falg = falg;
    }

    public List<String> getListPay() {
        return listPay;
    }

    /**
     * Stores the given reference as it is, so later changes by the caller show through here.
     */
    public void setListPay(List<String> listPay) {
        this.listPay = listPay;
    }

    public List<String> getListTerminal() {
        return listTerminal;
    }

    public void setListTerminal(List<String> listTerminal) {
        this.listTerminal = listTerminal;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<String> getListOutStatus() {
        return listOutStatus;
    }

    public void setListOutStatus(List<String> listOutStatus) {
        this.listOutStatus = listOutStatus;
    }

    public int getOutStatus() {
        return outStatus;
    }

    public void setOutStatus(int outStatus) {
        this.outStatus = outStatus;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }
}
