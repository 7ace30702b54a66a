/*
 * Shared base that keeps a keyframe list and derives staticness and a debug string from it;
 * subclasses only choose which animator to build.
 */
package animation;

import app.animation.Keyframe;

import java.util.Arrays;
import java.util.List;

abstract class BaseKeyframeAnimation<K, A> implements AnimatableValue<K, A> {
	final List<Keyframe<K>> keyframes;

	BaseKeyframeAnimation(List<Keyframe<K>> keyframes) {
		this.keyframes = keyframes;
	}

	@Override
	public List<Keyframe<K>> getKeyframes() {
		return this.keyframes;
	}

	@Override
	public boolean isStatic() {
		// A value is static when there are no keyframes, or exactly one keyframe without
		// interpolators; two or more keyframes always count as animated.
		return this.keyframes.isEmpty() || (this.keyframes.size() == 1 && this.keyframes.get(0).hasNoInterpolators());
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (!this.keyframes.isEmpty()) {
			sb.append("values=");
			sb.append(Arrays.toString(this.keyframes.toArray()));
		}
		return sb.toString();
	}
}
