/*
 * Integer keyframes whose animator is a DiscreteIntegerAnimator; each createAnimation call builds
 * a new animator over the stored keyframe list.
 */
package animation;

import animators.DiscreteIntegerAnimator;
import animators.KeyframeAnimator;

import app.animation.Keyframe;

import java.util.List;

public class DiscreteIntegerKeyframes extends BaseKeyframeAnimation<Integer, Integer> {
	public DiscreteIntegerKeyframes(List<Keyframe<Integer>> keyframes) {
		super(keyframes);
	}

	@Override
	public KeyframeAnimator<Integer, Integer> createAnimation() {
		return new DiscreteIntegerAnimator(this.keyframes);
	}
}
