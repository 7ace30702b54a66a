package animation;

import animators.KeyframeAnimator;

import app.animation.Keyframe;

import java.util.List;

/**
 * A keyframed value that can build an animator for its keyframes.
 */
public interface AnimatableValue<K, A> {
	KeyframeAnimator<K, A> createAnimation();

	List<Keyframe<K>> getKeyframes();

	boolean isStatic();
}
