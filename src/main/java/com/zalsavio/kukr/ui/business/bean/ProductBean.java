/*
 * Holds one product as listed on a card or returned by the product detail and page calls. It is
 * read-only, and Serializable because BusinessCardBean's productList is serialized with the card.
 */
package com.zalsavio.kukr.ui.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A product or service shown on a card; type is 1-based.
 */
public class ProductBean implements Serializable {

    private int id;
    private int type;
    private String name;
    private String textIntroduce;
    private List<String> keywordList;
    /**
     * imagesUrlList and imageIntroduceList are separate lists, and nothing keeps their lengths
     * equal.
     */
    private List<String> imagesUrlList;
    private List<String> imageIntroduceList;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTextIntroduce() {
        return textIntroduce;
    }

    public List<String> getKeywordList() {
        return keywordList;
    }

    public List<String> getImagesUrlList() {
        return imagesUrlList;
    }

    public List<String> getImageIntroduceList() {
        return imageIntroduceList;
    }
}
