/*
 * Holds ScaleFactor keyframes, the type AnimatableTransform uses for scale, and builds a new
 * ScaleFactorAnimator for each createAnimation call.
 */
package animation;

import animators.KeyframeAnimator;
import animators.ScaleFactorAnimator;

import app.animation.Keyframe;
import app.animation.ScaleFactor;

import java.util.List;

public class TextKeyframeAnimation extends BaseKeyframeAnimation<ScaleFactor, ScaleFactor> {
	public TextKeyframeAnimation(List<Keyframe<ScaleFactor>> keyframes) {
		super(keyframes);
	}

	@Override
	public KeyframeAnimator<ScaleFactor, ScaleFactor> createAnimation() {
		return new ScaleFactorAnimator(this.keyframes);
	}
}
