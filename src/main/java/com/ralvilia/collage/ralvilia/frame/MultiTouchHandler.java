/*
 * Turns a stream of touch events into changes of one ImageItem's centre and scale, keeping the
 * last finger position and finger spread between calls. The caller must pass every event of a
 * gesture, starting with ACTION_DOWN, because each case reads values that earlier cases stored.
 * StickerView passes events only for the sticker found under the first touch.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.view.MotionEvent;

/**
 * Moves a sticker with one finger and scales it with two.
 */
public class MultiTouchHandler {
    private float lastX;
    private float lastY;
    /**
     * Finger spread at the last two-finger event; zero until a second finger has gone down.
     */
    private float lastDistance;

    void onTouchEvent(MotionEvent event, ImageItem item) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays down carries on the drag from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float distance = distance(event);
                    if (lastDistance > 0 && distance > 0) {
                        // The scale follows the change in spread: fingers moving from 100 px to
                        // 150 px apart multiply it by 1.5. Both checks keep a zero spread from
                        // dividing by zero or zeroing the scale.
                        item.scale *= distance / lastDistance;
                    }
                    lastDistance = distance;
                } else {
                    item.centerX += event.getX() - lastX;
                    item.centerY += event.getY() - lastY;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            default:
                break;
        }
    }

    private static float distance(MotionEvent event) {
        // Only pointers 0 and 1 are measured, whatever the pointer count.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
