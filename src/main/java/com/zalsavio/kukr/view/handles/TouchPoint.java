/*
 * Immutable pair of view coordinates for one touch. To move it, create a new one.
 */
package com.zalsavio.kukr.view.handles;

/**
 * Where the last touch event was, in view pixels.
 */
public class TouchPoint {

    private final float x;
    private final float y;

    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
