/*
 * Carries one card as parsed from the card list, detail and page endpoints, including counts,
 * status flags, and the groups and products attached to it. It is Serializable, so a whole card
 * with its nested lists can be written out as one object, and this requires MyCommunityBean and
 * ProductBean to be Serializable too, which they are. Most fields stay as parsed; a few have
 * setters, so callers can change an instance locally.
 */
package com.zalsavio.kukr.ui.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A business card.
 */
public class BusinessCardBean implements Serializable {

    /**
     * id and myCardId are separate longs. ApiService's card calls take a long cardId, so either
     * one fits the signature and the caller must pick the right one.
     */
    private long id;
    private long myCardId;
    private long createdAt;
    private String name;
    private String mobile;
    private String cardName;
    private String cardAvatar;
    private String cardBackground;
    private String email;
    private String signature;
    private String industry;
    private String title;
    private String companyName;
    private String companyAddress;
    private String companyWebsite;
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String qrCodeUrl;
    private String myCardName;
    /**
     * The int flags and statuses below hold server codes as plain ints; nothing here limits their
     * values or maps them to names.
     */
    private int level;
    private int realNameStatus;
    private int isOwn;
    private int isFavorite;
    private int isShield;
    private int isAllow;
    private int businessCluesStatus;
    private int dynamicState;
    private int seeStatus;
    private int favoriteStatus;
    /**
     * The counts are stored as sent and never recomputed. groupCount and productCount are
     * independent of groupList and productList, so they can disagree.
     */
    private int seeCount;
    private int favoriteCount;
    private int shareCount;
    private int groupCount;
    private int productCount;
    /**
     * The getters hand out these lists themselves, not copies, and make no null check: an unfilled
     * list reaches callers as null, and edits by callers change this card.
     */
    private List<MyCommunityBean> groupList;
    private List<ProductBean> productList;
    /**
     * cardSelect has a setter and is not transient, so a selection set before the card is
     * serialized travels with it.
     */
    private boolean cardSelect;

    public long getId() {
        return id;
    }

    public long getMyCardId() {
        return myCardId;
    }

    public long getCreatedAt() {
        return createdAt;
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

    public String getCardName() {
        return cardName;
    }

    public String getCardAvatar() {
        return cardAvatar;
    }

    public String getCardBackground() {
        return cardBackground;
    }

    public void setCardBackground(String cardBackground) {
        this.cardBackground = cardBackground;
    }

    public String getEmail() {
        return email;
    }

    public String getSignature() {
        return signature;
    }

    public String getIndustry() {
        return industry;
    }

    public String getTitle() {
        return title;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyWebsite() {
        return companyWebsite;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getMyCardName() {
        return myCardName;
    }

    public int getLevel() {
        return level;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public int getIsOwn() {
        return isOwn;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public int getIsAllow() {
        return isAllow;
    }

    public int getBusinessCluesStatus() {
        return businessCluesStatus;
    }

    public void setBusinessCluesStatus(int businessCluesStatus) {
        this.businessCluesStatus = businessCluesStatus;
    }

    public int getDynamicState() {
        return dynamicState;
    }

    public void setDynamicState(int dynamicState) {
        this.dynamicState = dynamicState;
    }

    public int getSeeStatus() {
        return seeStatus;
    }

    public int getFavoriteStatus() {
        return favoriteStatus;
    }

    public int getSeeCount() {
        return seeCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public int getProductCount() {
        return productCount;
    }

    public List<MyCommunityBean> getGroupList() {
        return groupList;
    }

    public List<ProductBean> getProductList() {
        return productList;
    }

    public boolean isCardSelect() {
        return cardSelect;
    }

    public void setCardSelect(boolean cardSelect) {
        this.cardSelect = cardSelect;
    }
}
