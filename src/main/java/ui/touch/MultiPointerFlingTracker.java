/*
 * Keeps coordinates on a single active pointer while fingers are added and lifted, so the base
 * tracker's drag deltas do not jump between fingers. Each event first updates activePointerId,
 * then resolves its current index, and only then delegates to FlingTracker.onTouchEvent, whose
 * getEventX and getEventY calls read that index.
 */
package ui.touch;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

import input.MotionEvents;

@TargetApi(5)
public class MultiPointerFlingTracker extends FlingTracker {

    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    private int activePointerIndex = 0;

    public MultiPointerFlingTracker(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();

        // Masking with 0xff drops the pointer-index bits, leaving the bare action code so that
        // POINTER_UP matches whichever finger lifted.
        switch (action & 0xff) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = MotionEvents.getActionIndex(event.getAction());
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = (pointerIndex == 0 ? 1 : 0);
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
        }
        // The index is recomputed on every event because pointer indices shift as fingers come and
        // go. After UP or CANCEL it looks up pointer id 0 instead.
        activePointerIndex = event.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
        return super.onTouchEvent(event);
    }

    @Override
    float getEventX(MotionEvent event) {
        try {
            return event.getX(activePointerIndex);
        } catch (Exception e) {
            // ignore and return event.getX()
        }
        // If the stored index is rejected, the primary pointer's coordinate is used instead.
        return event.getX();
    }

    @Override
    float getEventY(MotionEvent event) {
        try {
            return event.getY(activePointerIndex);
        } catch (Exception e) {
            // ignore and return event.getY()
        }
        return event.getY();
    }
}
