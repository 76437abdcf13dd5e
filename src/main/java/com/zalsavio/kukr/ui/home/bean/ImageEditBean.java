/*
 * Template data: url is the background, and materialItemList holds the overlay items. The list
 * stays null unless something sets it.
 */
package com.zalsavio.kukr.ui.home.bean;

import java.util.List;

/**
 * A poster template: background url and the items laid over it.
 */
public class ImageEditBean {

    private String url;
    private List<ImageEditItemBean> materialItemList;

    public String getUrl() {
        return url;
    }

    public List<ImageEditItemBean> getMaterialItemList() {
        return materialItemList;
    }
}
