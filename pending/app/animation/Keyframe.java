/*
 * Holds one segment of an animated property: a start and end value, the frames they occur at, and
 * an interpolator, separate x and y interpolators, or (through the protected constructor) all
 * three. On first request, frames are turned into progress fractions of the composition's duration
 * and cached. containsProgress uses those fractions to tell whether an overall progress falls
 * inside the segment. Keyframes built without a composition span progress 0 to 1. The typed
 * getters unbox the start and end values to float or int once and then reuse the cached result.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import app.composition.Composition;

/**
 * Values of an animated property between a start frame and an end frame.
 */
public class Keyframe<T> {
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    /**
     * A null end frame makes getEndProgress return 1 when a composition is set. Changing this
     * after getEndProgress has run has no effect, because the result is cached.
     */
    public Float endFrame;
    private final Composition composition;

    /**
     * These four values mark the unboxed values as not yet read. If a real value happens to equal
     * its marker, its getter simply unboxes it again on every call.
     */
    private float startFloatValue = -3987645.8f;
    private float endFloatValue = -3987645.8f;
    private int startIntValue = 784923401;
    private int endIntValue = 784923401;
    /**
     * Float.MIN_VALUE is the smallest positive float, not a negative one. Here it marks a progress
     * fraction as not yet computed.
     */
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;

    public PointF pathStart = null;
    public PointF pathEnd = null;

    /**
     * Single-interpolator form; the x and y interpolators stay null.
     */
    public Keyframe(Composition composition, T startValue, T endValue,
            Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Takes separate x and y interpolators; the single interpolator stays null.
     */
    public Keyframe(Composition composition, T startValue, T endValue,
            Interpolator xInterpolator, Interpolator yInterpolator,
            float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    protected Keyframe(Composition composition, T startValue, T endValue,
            Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator,
            float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Builds a static keyframe that holds one value throughout. With no composition, its progress
     * spans 0 to 1, and its frame range runs from Float.MIN_VALUE to Float.MAX_VALUE.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    private Keyframe(T startValue, T endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public boolean containsProgress(float progress) {
        // The range is half-open: with fractions 0.2 and 0.5, a progress of 0.2 is contained and
        // 0.5 is not.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    /**
     * The copy has no composition, frames or interpolators. It therefore spans progress 0 to 1,
     * and hasNoInterpolators returns true for it.
     */
    public Keyframe<T> withValues(T startValue, T endValue) {
        return new Keyframe<>(startValue, endValue);
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        } else if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Adds the segment length, as a fraction of the duration, to the start fraction.
                // Example: a composition starting at frame 0 and lasting 100 frames, with
                // startFrame 20 and endFrame 50, gives start 0.2 and end 0.2 + 30/100 = 0.5.
                float startProgress = getStartProgress();
                float frameDelta = endFrame - startFrame;
                // The quotient is computed in double and narrowed to float once, when it is added
                // to the start fraction.
                double progressDelta = (double) frameDelta / composition.getDurationFrames();
                endProgress = (float) (startProgress + progressDelta);
            }
        }
        return endProgress;
    }

    public float getEndFloatValue() {
        if (endFloatValue == -3987645.8f) {
            // The cast throws ClassCastException when T is not Float, and unboxing a null endValue
            // throws NullPointerException. The int and start getters behave the same way.
            endFloatValue = (Float) endValue;
        }
        return endFloatValue;
    }

    public int getEndIntValue() {
        if (endIntValue == 784923401) {
            endIntValue = (Integer) endValue;
        }
        return endIntValue;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        } else if (startProgress == Float.MIN_VALUE) {
            // Takes the offset from the composition's first frame and divides it by the duration.
            // For example, startFrame 20 in a composition starting at 10 and lasting 100 frames
            // gives 0.1.
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getStartFloatValue() {
        if (startFloatValue == -3987645.8f) {
            startFloatValue = (Float) startValue;
        }
        return startFloatValue;
    }

    public int getStartIntValue() {
        if (startIntValue == 784923401) {
            startIntValue = (Integer) startValue;
        }
        return startIntValue;
    }

    /**
     * Returns true if none of the interpolators is set.
     */
    public boolean hasNoInterpolators() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                 "startValue=" + startValue +
                 ", endValue=" + endValue +
                 ", startFrame=" + startFrame +
                 ", endFrame=" + endFrame +
                 ", interpolator=" + interpolator +
                 '}';
    }

}
