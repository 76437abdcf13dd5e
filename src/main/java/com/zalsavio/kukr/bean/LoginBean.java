/*
 * Carries the data returned on login as private fields with getters and setters and no other
 * logic. Each int field starts at 0 and each String at null, so a field that is never set reads as
 * 0 or null. The class implements Serializable and holds only ints and Strings, so Java
 * serialization can write the whole object.
 */
package com.zalsavio.kukr.bean;

import java.io.Serializable;

/**
 * @Description 登录返回的数据
 */


public class LoginBean implements Serializable {

    /**
     * Status values like this one are ints, not booleans, and this class fixes no meaning or range
     * for them; any int is accepted.
     */
    private int applyScrm;
    private int level;
    private String password;
    private int enableMsg;
    private int authStatus;
    private String name;
    private String mobile;
    private String avatar;
    /**
     * staticServerUrl and inviteUrl are stored as plain strings; no check is made here that they
     * are well-formed URLs.
     */
    private String staticServerUrl;
    private int hasBankCard;
    private String inviteUrl;
    /**
     * code and the seven vendor-named codes (huawei, baidu, qihu, oppo, vivo, meizu, xiaomi) are
     * separate int fields. Each has its own getter and setter, and none is derived from another.
     */
    private int code;
    private int huaweiCode;
    private int baiduCode;
    private int qihuCode;
    private int oppoCode;
    private int vivoCode;
    private int meizuCode;
    /**
     * token is stored exactly as given; a null or empty value is kept as is, and nothing in this
     * class validates it.
     */
    private String token;
    private String contact;
    private int xiaomiCode;

    public int getApplyScrm() {
        return applyScrm;
    }

    public void setApplyScrm(int applyScrm) {
        this.applyScrm = applyScrm;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getEnableMsg() {
        return enableMsg;
    }

    public void setEnableMsg(int enableMsg) {
        this.enableMsg = enableMsg;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getStaticServerUrl() {
        return staticServerUrl;
    }

    public void setStaticServerUrl(String staticServerUrl) {
        this.staticServerUrl = staticServerUrl;
    }

    public int getHasBankCard() {
        return hasBankCard;
    }

    public void setHasBankCard(int hasBankCard) {
        this.hasBankCard = hasBankCard;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public int getBaiduCode() {
        return baiduCode;
    }

    public void setBaiduCode(int baiduCode) {
        this.baiduCode = baiduCode;
    }

    public int getHuaweiCode() {
        return huaweiCode;
    }

    public void setHuaweiCode(int huaweiCode) {
        this.huaweiCode = huaweiCode;
    }

    public int getVivoCode() {
        return vivoCode;
    }

    public void setVivoCode(int vivoCode) {
        this.vivoCode = vivoCode;
    }

    public int getQihuCode() {
        return qihuCode;
    }

    public void setQihuCode(int qihuCode) {
        this.qihuCode = qihuCode;
    }

    public int getMeizuCode() {
        return meizuCode;
    }

    public void setMeizuCode(int meizuCode) {
        this.meizuCode = meizuCode;
    }

    public int getOppoCode() {
        return oppoCode;
    }

    public void setOppoCode(int oppoCode) {
        this.oppoCode = oppoCode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getXiaomiCode() {
        return xiaomiCode;
    }

    public void setXiaomiCode(int xiaomiCode) {
        this.xiaomiCode = xiaomiCode;
    }
}
