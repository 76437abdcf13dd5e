/*
 * Holds the profit summary that ProfitPresenter hands to ProfitCallback.onLoaded, as four int
 * totals and four lists, each read and written through a plain getter and setter. Being
 * Serializable, it can go through Java serialization, which succeeds only if the stored lists and
 * their HomeTaskBean elements are serializable too.
 */
package com.zalsavio.kukr.ui.income.bean;

import com.zalsavio.kukr.bean.HomeTaskBean;

import java.io.Serializable;
import java.util.List;

public class ProfitBean implements Serializable {
    /**
     * The int fields start at 0 and the list fields at null until a setter or deserialization
     * fills them, so code reading the lists should allow for null.
     */
    private int balance;//余额
    private int totalProfit;//总盈利
    private int integral;//积分
    private int rank;//排名
    private List<String> dateList;// 日期
    private List<HomeTaskBean> integralTaskList;//积分任务
    private List<HomeTaskBean> cashTaskList;//现金任务

    private List<Integer> profitList; //盈利列表

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(int totalProfit) {
        this.totalProfit = totalProfit;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public List<String> getDateList() {
        return dateList;
    }

    /**
     * Setters keep the caller's list reference without copying it, so later changes to that list
     * show through the getters.
     */
    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public List<HomeTaskBean> getIntegralTaskList() {
        return integralTaskList;
    }

    public void setIntegralTaskList(List<HomeTaskBean> integralTaskList) {
        this.integralTaskList = integralTaskList;
    }

    public List<HomeTaskBean> getCashTaskList() {
        return cashTaskList;
    }

    public void setCashTaskList(List<HomeTaskBean> cashTaskList) {
        this.cashTaskList = cashTaskList;
    }

    public List<Integer> getProfitList() {
        return profitList;
    }

    public void setProfitList(List<Integer> profitList) {
        this.profitList = profitList;
    }
}
