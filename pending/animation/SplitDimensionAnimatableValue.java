/*
 * Point value built from separate x and y float keyframe sets; its animator is a
 * SplitPointAnimator that combines one fresh animator per axis.
 */
package animation;

import android.graphics.PointF;

import animators.KeyframeAnimator;
import animators.SplitPointAnimator;

import app.animation.Keyframe;

import java.util.List;

public class SplitDimensionAnimatableValue implements AnimatableValue<PointF, PointF> {
	private final FloatKeyframeAnimation xValue;
	private final FloatKeyframeAnimation yValue;

	public SplitDimensionAnimatableValue(FloatKeyframeAnimation xValue, FloatKeyframeAnimation yValue) {
		this.xValue = xValue;
		this.yValue = yValue;
	}

	@Override
	public KeyframeAnimator<PointF, PointF> createAnimation() {
		return new SplitPointAnimator(this.xValue.createAnimation(), this.yValue.createAnimation());
	}

	@Override
	public List<Keyframe<PointF>> getKeyframes() {
		// No combined point keyframe list exists, so callers must use createAnimation or isStatic
		// instead.
		throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
	}

	@Override
	public boolean isStatic() {
		// The value is static only when both axes are static.
		return this.xValue.isStatic() && this.yValue.isStatic();
	}
}
