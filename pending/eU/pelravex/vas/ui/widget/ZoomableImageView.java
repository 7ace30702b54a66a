/*
 * Hosts an image whose zoom is driven by pinch, double tap, drag and fling, layered on the touch
 * base class's zoom and pan calls. Every touch event goes to the pinch detector first; the tap and
 * scroll detector only sees events while no pinch is running, and a release below scale 1 springs
 * back to 1. The pinch listener and double tap both keep currentScale as the running scale, and
 * onScaleChanged syncs it from the base class only outside a pinch. Double tap cycles through
 * evenly spaced zoom steps set by updateZoomStep.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import eu.pelravex.vas.gallery.fullscreen.ImageViewTouchBase;

public class ZoomableImageView extends ImageViewTouchBase {

    public interface SingleTapListener {

        void onSingleTap(MotionEvent e);
    }

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    /**
     * Scale that the pinch listener multiplies by each incremental pinch factor; it is kept
     * separate from the base scale so a pinch builds on where the last gesture ended.
     */
    private float currentScale;
    private float zoomStep;
    /**
     * 1 while double taps are still stepping upward, -1 once the maximum has been reached so the
     * next double tap returns to 1.
     */
    private int zoomDirection;
    private GestureDetector.SimpleOnGestureListener gestureListener;
    private ZoomableImageView.SingleTapListener singleTapListener;

    public float getCurrentScaleFactor() {
        return currentScale;
    }

    public GestureDetector.SimpleOnGestureListener getmGestureListener() {
        return gestureListener;
    }

    public ZoomableImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initGestureDetectors();
    }

    public ZoomableImageView(final Context context) {
        super(context);
        initGestureDetectors();
    }

    public ZoomableImageView(final Context context, final float maxZoom, final float minZoom) {
        super(context, maxZoom, minZoom);
        initGestureDetectors();
    }

    public void setSingleTapListener(ZoomableImageView.SingleTapListener singleTapListener) {
        this.singleTapListener = singleTapListener;
    }

    /**
     * Sign is ignored, so -0.5, 0.8 and 1 all count as unzoomed while 1.01 does not.
     */
    public boolean isUnzoomed(float scale) {
        return Math.abs(scale) <= 1;
    }

    private void initGestureDetectors() {
        ScaleListener sl = new ScaleListener();
        scaleDetector = new ScaleGestureDetector(getContext(), sl);
        currentScale = 1;
        zoomDirection = 1;
        gestureListener = new SimpleGestureListener();
        gestureDetector = new GestureDetector(getContext(), gestureListener, null, true);

    }

    @Override
    protected void updateZoomStep() {
        // A third of the maximum, so with a maximum of 6 the step is 2.
        zoomStep = getMaxZoom() / 3;
    }

    @Override
    protected void onScaleChanged(float scale) {
        super.onScaleChanged(scale);
        // During a pinch, ScaleListener owns currentScale; overwriting it here with the base scale
        // would change the value the next incremental pinch factor is multiplied against.
        if (!scaleDetector.isInProgress()) {
            currentScale = scale;
        }
    }

    // Steps the zoom up on each double tap; once the next step would pass the maximum, jumps to the maximum, then back to 1.
    protected float nextZoomScale(float scale, float maxZoomValue) {
        // Trace with maximum 6 and step 2: from 1, 1 + 4 <= 6 gives 3; from 3, 3 + 4 > 6 flips the
        // direction and returns 6; the next call sees -1, resets the direction and returns 1.
        float nextScale = maxZoomValue;
        if (zoomDirection == 1) {
            // Checking two steps ahead means a step that would land just short of the maximum is
            // replaced by the maximum itself.
            if (scale + zoomStep * 2 <= maxZoomValue) {
                nextScale = scale + zoomStep;
            } else {
                zoomDirection = -1;
            }
        } else {
            zoomDirection = 1;
            nextScale = 1;
        }
        return nextScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The pinch detector sees every event, including those of the tap that starts a pinch, so
        // it can track the pointers from the start.
        getScaleDetector().onTouchEvent(ev);

        // Keeps double tap, scroll and fling from firing while two fingers are scaling.
        if (!getScaleDetector().isInProgress()) {
            gestureDetector.onTouchEvent(ev);
        }

        handleTouchAction(ev);
        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    public void handleTouchAction(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                // A pinch can leave the image smaller than its fitted size; on release it is
                // animated back to 1.
                if (getScale() < 1) {
                    animateZoomTo(1, 50F);
                }
                break;
        }
        float[] values = new float[9];
        getSuppMatrix().getValues(values);

    }

    public ScaleGestureDetector getScaleDetector() {
        return scaleDetector;
    }

    class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Taps are confirmed only once a double tap is ruled out, so a double tap never also
            // reports a single tap.
            if (singleTapListener != null) {
                singleTapListener.onSingleTap(e);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            final float scale = getScale();
            float targetScale = nextZoomScale(scale, getMaxZoom());

            // Clamped because the stepped value is not guaranteed to sit inside the minimum and
            // maximum range.
            targetScale = Math.min(getMaxZoom(), Math.max(targetScale, getMinimumZoom()));
            currentScale = targetScale;

            animateZoomAt(targetScale, e.getX(), e.getY(), 200F);
            invalidate();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Only single-finger drags pan; multi-finger movement is left to the pinch detector.
            if (e1 == null || e2 == null || e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
                return false;
            }
            if (scaleDetector.isInProgress()) {
                return false;
            }
            // At exactly scale 1 the drag is ignored, so an unzoomed image does not move.
            if (getScale() == 1f) {
                return false;
            }
            panBy(-distanceX, -distanceY);
            invalidate();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 == null || e2 == null || e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
                return false;
            }
            if (scaleDetector.isInProgress()) {
                return false;
            }
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();

            // Only a fast fling, above 800 on either axis, scrolls; it moves by half the finger's
            // travel, so a 400 pixel swipe right scrolls 200.
            if (Math.abs(velocityX) > 800 || Math.abs(velocityY) > 800) {
                animateScrollBy(diffX / 2, diffY / 2, 300F);
                invalidate();
            }
            float[] values = new float[9];
            getSuppMatrix().getValues(values);
            return true;
        }
    }

    class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The detector's factor is relative to the previous event, so it compounds: 2.0 then a
            // factor of 1.1 gives 2.2.
            float scale = currentScale * detector.getScaleFactor();
            scale = Math.min(getMaxZoom(), Math.max(scale, getMinimumZoom()));
            zoomAt(scale, detector.getFocusX(), detector.getFocusY());
            currentScale = Math.min(getMaxZoom(), Math.max(scale, getMinimumZoom()));
            // Any pinch restarts the double tap cycle in the upward direction.
            zoomDirection = 1;
            invalidate();
            return true;
        }
    }
}
