package com.ralvilia.collage.ralvilia.frame;

/**
 * Where the finger went down last on the collage canvas, in canvas coordinates.
 */
public class TouchState {
    private float touchX;
    private float touchY;

    void set(float x, float y) {
        touchX = x;
        touchY = y;
    }

    public float getTouchX() {
        return touchX;
    }

    public float getTouchY() {
        return touchY;
    }
}
