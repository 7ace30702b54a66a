/*
 * Gradient stop keyframes that are normalized on construction: where a keyframe's start and end
 * stops have different position counts, both are given one merged, sorted position array before a
 * GradientStopsAnimator uses them.
 */
package animation;

import animators.GradientStopsAnimator;
import animators.KeyframeAnimator;

import app.animation.Keyframe;

import models.GradientStops;

import java.util.Arrays;
import java.util.List;

public class SizeKeyframeAnimation extends BaseKeyframeAnimation<GradientStops, GradientStops> {
	public SizeKeyframeAnimation(List<Keyframe<GradientStops>> keyframes) {
		// Clamping replaces entries in the caller's list before storing it, so that list must be
		// mutable.
		super(clampKeyframes(keyframes));
	}

	/**
	 * Gives both ends of the keyframe the same set of positions when their counts differ.
	 */
	private static Keyframe<GradientStops> clampKeyframe(Keyframe<GradientStops> keyframe) {
		GradientStops sc = keyframe.startValue;
		GradientStops ec = keyframe.endValue;
		// Keyframes with a missing end, or with matching counts, pass through untouched even if
		// their positions differ.
		if (sc == null || ec == null || sc.getPositions().length == ec.getPositions().length) {
			return keyframe;
		}
		float[] newValue = unionValues(sc.getPositions(), ec.getPositions());
		Keyframe<GradientStops> newKeyframe = keyframe.withValues(sc.withPositions(newValue), ec.withPositions(newValue));
		return newKeyframe;
	}

	private static List<Keyframe<GradientStops>> clampKeyframes(List<Keyframe<GradientStops>> keyframes) {
		for (int i = 0; i < keyframes.size(); i++) {
			keyframes.set(i, clampKeyframe(keyframes.get(i)));
		}
		return keyframes;
	}

	/**
	 * Returns the sorted, distinct values of both arrays.
	 */
	static float[] unionValues(float[] start, float[] end) {
		int newLength = start.length + end.length;
		float[] result = new float[newLength];
		System.arraycopy(start, 0, result, 0, start.length);
		System.arraycopy(end, 0, result, start.length, end.length);
		Arrays.sort(result);
		// NaN equals no float, so the first sorted value is always kept; each later value is kept
		// only when it differs from the last one kept. Example: start {0, 0.5, 1} and end {0, 1}
		// sort to {0, 0, 0.5, 1, 1} and yield {0, 0.5, 1}.
		float lastValue = Float.NaN;
		int uniqueIndex = 0;
		for (int i = 0; i < newLength; i++) {
			float v = result[i];
			if (v != lastValue) {
				result[uniqueIndex] = v;
				uniqueIndex++;
				lastValue = result[i];
			}
		}
		return Arrays.copyOfRange(result, 0, uniqueIndex);
	}

	@Override
	public KeyframeAnimator<GradientStops, GradientStops> createAnimation() {
		return new GradientStopsAnimator(this.keyframes);
	}
}
