/*
 * Moves, pinches and turns a view through its translation, scale and rotation properties. Each
 * event's fingers are mapped into the parent's coordinates and compared with those saved from the
 * previous event, and the difference is applied; the saved fields carry that state from one event
 * to the next.
 */
package com.sysatia.multipleblender.MyTouch;

import android.view.MotionEvent;
import android.view.View;

/**
 * One finger drags the touched view; two fingers scale it by the change of their distance and
 * rotate it by the turn of the line between them.
 */
public class MultiTouchListener implements View.OnTouchListener {

    private int pointers;
    private float lastX, lastY, lastDistance, lastAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The event is in the view's own coordinates, which every move changes; its matrix maps the
        // fingers back to the parent's, which stay put.
        int count = Math.min(event.getPointerCount(), 2);
        float[] points = new float[4];
        for (int i = 0; i < count; i++) {
            points[2 * i] = event.getX(i);
            points[2 * i + 1] = event.getY(i);
        }
        view.getMatrix().mapPoints(points);
        float distance = (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
        float angle = (float) Math.toDegrees(Math.atan2(points[3] - points[1], points[2] - points[0]));

        // A finger that comes or goes starts a new gesture from where the fingers are now.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && count == pointers) {
            if (count == 1) {
                view.setTranslationX(view.getTranslationX() + points[0] - lastX);
                view.setTranslationY(view.getTranslationY() + points[1] - lastY);
            } else if (lastDistance > 0) {
                // Fingers 100 apart that move to 200 apart give a factor of 2.
                float factor = distance / lastDistance;
                view.setScaleX(view.getScaleX() * factor);
                view.setScaleY(view.getScaleY() * factor);
                view.setRotation(view.getRotation() + angle - lastAngle);
            }
        }
        // Saved on every event, down and up included, so the next move measures from here.
        pointers = count;
        lastX = points[0];
        lastY = points[1];
        lastDistance = distance;
        lastAngle = angle;
        return true;
    }
}
