/*
 * Float keyframes; createAnimation builds a new FloatAnimator over the stored keyframe list on
 * every call.
 */
package animation;

import animators.FloatAnimator;

import app.animation.Keyframe;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float, Float> {
	public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
		super(keyframes);
	}

	@Override
	public FloatAnimator createAnimation() {
		return new FloatAnimator(this.keyframes);
	}
}
