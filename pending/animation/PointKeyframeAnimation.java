/*
 * Point keyframes that always build a PointAnimator without checking interpolators;
 * PointKeyframeProvider chooses between two animator types instead.
 */
package animation;

import android.graphics.PointF;

import animators.KeyframeAnimator;
import animators.PointAnimator;

import app.animation.Keyframe;

import java.util.List;

public class PointKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {
	public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
		super(keyframes);
	}

	@Override
	public KeyframeAnimator<PointF, PointF> createAnimation() {
		return new PointAnimator(this.keyframes);
	}
}
