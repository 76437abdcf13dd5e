/*
 * Round hit zone that can be moved: contains tests a touch against the centre and radius, and
 * translate shifts the centre by a drag delta.
 */
package com.zalsavio.kukr.view.handles;

import android.view.MotionEvent;

/**
 * A round drag handle: centre and radius in view pixels.
 */
public class CircleHitArea {

    private float x;
    private float y;
    private final float radius;

    public CircleHitArea(float x, float y, float radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getRadius() {
        return radius;
    }

    public boolean contains(MotionEvent event) {
        float dx = event.getX() - x;
        float dy = event.getY() - y;
        // Compares squared distances to avoid a square root, and a point exactly on the rim counts
        // as a hit. Example: centre (0,0), radius 5, touch (3,4) gives 9+16=25 ≤ 25, a hit.
        return dx * dx + dy * dy <= radius * radius;
    }

    public void translate(float dx, float dy) {
        x += dx;
        y += dy;
    }
}
