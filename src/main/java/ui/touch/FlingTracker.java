/*
 * Turns a stream of MotionEvents into drag and fling callbacks. DOWN obtains a VelocityTracker and
 * records the start point. MOVE measures displacement from the last reference point, and once that
 * displacement reaches the touch slop, every further move reports onDrag and advances the
 * reference point. UP computes velocity and reports a fling when it is fast enough, and both UP
 * and CANCEL release the tracker. Coordinates come from getEventX and getEventY, which
 * MultiPointerFlingTracker overrides. A listener must be set before a drag begins.
 */
package ui.touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class FlingTracker implements TouchHandler {

    /**
     * The density-scaled distance, in pixels, that movement must cover before it counts as a drag.
     */
    final float touchSlop;

    /**
     * A threshold in pixels per second, matching the units that computeCurrentVelocity(1000)
     * produces below.
     */
    final float minFlingVelocity;

    protected FlingListener listener;

    /**
     * Until dragging starts, this stays at the down point, so the slop is measured from there.
     * After that it follows each reported move, so dx and dy become per-step deltas.
     */
    float lastX;

    float lastY;

    private boolean isDragging;

    private VelocityTracker velocityTracker;

    public FlingTracker(Context context) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * This impl always returns true.
     */
    @Override
    public boolean canFling() {
        return true;
    }

    /**
     * @return <code>true</code> always.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                } else {
                    timber.log.Timber.d("Velocity tracker is null");
                }
                lastX = getEventX(event);
                lastY = getEventY(event);
                isDragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float x = getEventX(event);
                final float y = getEventY(event);
                final float dx = x - lastX;
                final float dy = y - lastY;

                if (!isDragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    isDragging = (float) Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (isDragging) {

                    // The first reported delta includes the whole distance covered while crossing
                    // the slop.
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;

                    // Only the DOWN event and moves made while dragging feed the tracker, so
                    // jitter below the slop does not affect the fling velocity.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (isDragging && velocityTracker != null) {

                    lastX = getEventX(event);
                    lastY = getEventY(event);

                    // Compute velocity in pixels per second
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(1000);

                    final float vX = velocityTracker.getXVelocity();
                    final float vY = velocityTracker.getYVelocity();

                    // If the velocity is at least minVelocity, perform a fling
                    if ((Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity)) {
                        // The fling is reported from the UP position, with both velocity
                        // components negated.
                        listener.onFling(lastX, lastY, -vX, -vY);
                    }
                }
                // The tracker is recycled on every UP, whether or not a fling fired. Nulling it
                // stops a recycled tracker from being used on a later gesture.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
        }

        // Every action is consumed, including ones this switch ignores, such as pointer down
        // events.
        return true;
    }

    @Override
    public void setListener(FlingListener listener) {
        this.listener = listener;
    }

    float getEventX(MotionEvent event) {
        throw null;
    }

    float getEventY(MotionEvent event) {
        throw null;
    }
}
