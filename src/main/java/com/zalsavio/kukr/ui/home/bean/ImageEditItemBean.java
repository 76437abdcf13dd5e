/*
 * Geometry and content of one overlay item. value holds what the item shows, and width, height and
 * both offsets share one coordinate space.
 */
package com.zalsavio.kukr.ui.home.bean;

/**
 * One item of a poster template: type 1 text, 2 image, placed in template pixels.
 */
public class ImageEditItemBean {

    private int type;
    private int width;
    private int height;
    private int offsetLeft;
    private int offsetTop;
    private String value;
    /**
     * The colour is kept as a raw string, so any parsing happens where it is used.
     */
    private String fontColor;

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getOffsetLeft() {
        return offsetLeft;
    }

    public int getOffsetTop() {
        return offsetTop;
    }

    public String getValue() {
        return value;
    }

    public String getFontColor() {
        return fontColor;
    }
}
