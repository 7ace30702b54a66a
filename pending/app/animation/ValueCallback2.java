package app.animation;

import app.animators.BaseAnimation;

/**
 * Supplies a value for a keyframe, either a static one or one computed in {@link #getValue(Evaluator)}.
 */
public class ValueCallback2<T> {
    /**
     * One evaluator is kept per callback and refilled on every interpolation call.
     */
    private final Evaluator<T> evaluator = new Evaluator<>();
    protected T value;
    private BaseAnimation<?, ?> animation;

    /**
     * Create a callback from a static value.
     */
    public ValueCallback2(T value) {
        this.value = value;
    }

    /**
     * Create a callback without a static value.
     */
    public ValueCallback2() {
        this.value = null;
    }

    /**
     * Get the value for the callback.
     *
     * @param evaluator The evaluator helper to interpolate between values.
     */
    public T getValue(Evaluator<T> evaluator) {
        return value;
    }

    /**
     * Fills the evaluator with the given frame values and returns {@link #getValue(Evaluator)} for it.
     */
    public final T getInterpolatedValue(float startFrame, float endFrame, T startValue, T endValue,
                                        float linearKeyframeProgress, float interpolatedKeyframeProgress,
                                        float overallProgress) {
        // Every frame value is passed through unchanged, so overrides see both the raw progress
        // and the eased progress.
        return getValue(
                evaluator.evaluate(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress,
                        overallProgress));
    }

    public final void setAnimation(BaseAnimation<?, ?> animation) {
        this.animation = animation;
    }

}
