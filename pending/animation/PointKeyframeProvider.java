/*
 * Point keyframe source that picks its animator from the first keyframe: a PointAnimator when that
 * keyframe has no interpolators, otherwise an InterpolatedPointAnimator.
 */
package animation;

import android.graphics.PointF;

import animators.InterpolatedPointAnimator;
import animators.KeyframeAnimator;
import animators.PointAnimator;

import app.animation.Keyframe;

import java.util.List;

public class PointKeyframeProvider implements AnimatableValue<PointF, PointF> {
	private final List<Keyframe<PointF>> keyframes;

	public PointKeyframeProvider(List<Keyframe<PointF>> keyframes) {
		this.keyframes = keyframes;
	}

	@Override
	public KeyframeAnimator<PointF, PointF> createAnimation() {
		// Needs at least one keyframe, because get(0) throws on an empty list.
		if (this.keyframes.get(0).hasNoInterpolators()) {
			return new PointAnimator(this.keyframes);
		}
		return new InterpolatedPointAnimator(this.keyframes);
	}

	@Override
	public List<Keyframe<PointF>> getKeyframes() {
		return this.keyframes;
	}

	@Override
	public boolean isStatic() {
		// Unlike the base class, an empty list counts as not static.
		return this.keyframes.size() == 1 && this.keyframes.get(0).hasNoInterpolators();
	}
}
