package com.zalsavio.common.function.banner;

/**
 * @Description 图片参数
 */
public class BannerImageParams {

    /**
     * Width and height of 0 ask for a full-size decode. minWidth and minHeight bound the decode retries.
     */
    private int width;

    private int height;

    private float minWidth;

    private float minHeight;

    public BannerImageParams(int width, int height, float minWidth, float minHeight) {
        this.width = width;
        this.height = height;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getMinWidth() {
        return minWidth;
    }

    public float getMinHeight() {
        return minHeight;
    }
}
