/*
 * An immutable holder for the four numbers BannerUtils.createImageView needs: width and height are
 * the decode size, while radius and ratio are passed on as the lower size bounds for out-of-memory
 * retries.
 */
package com.zalsavio.common.function.banner;

/**
 * @Description 图片参数
 */
public class BannerImageParams {

    private int width;

    private int height;

    private float radius;

    private float ratio;

    public BannerImageParams(int width, int height, float radius, float ratio) {
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.ratio = ratio;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getRadius() {
        return radius;
    }

    public float getRatio() {
        return ratio;
    }
}
