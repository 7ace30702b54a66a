/*
 * Shape keyframes whose animator, a ShapeAnimator, maps ShapeData values to Path output; a new one
 * is built on each createAnimation call.
 */
package animation;

import android.graphics.Path;

import animators.ShapeAnimator;

import app.animation.Keyframe;

import models.ShapeData;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseKeyframeAnimation<ShapeData, Path> {
	public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
		super(keyframes);
	}

	@Override
	public ShapeAnimator createAnimation() {
		return new ShapeAnimator(this.keyframes);
	}
}
