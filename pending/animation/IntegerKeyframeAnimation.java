/*
 * Integer keyframes animated by an IntegerAnimator built anew on each call;
 * DiscreteIntegerKeyframes uses a DiscreteIntegerAnimator instead for the same value type.
 */
package animation;

import animators.IntegerAnimator;
import animators.KeyframeAnimator;

import app.animation.Keyframe;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {
	public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
		super(keyframes);
	}

	@Override
	public KeyframeAnimator<Integer, Integer> createAnimation() {
		return new IntegerAnimator(this.keyframes);
	}
}
