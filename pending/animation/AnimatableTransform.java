/*
 * Holds the keyframed parts of a layer transform: anchor, position, scale, rotation, opacity,
 * skew, skew angle, and start and end opacity, each fixed at construction. The getters hand these
 * to the TransformAnimator that createContent builds around this object. A mutable invalidated
 * flag is kept alongside them.
 */
package animation;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import animators.TransformAnimator;

import composition.Composition;

import contents.Content;

import models.ContentModel;

public class AnimatableTransform implements ContentModel {
	private final PointKeyframeProvider anchor;
	private final FloatKeyframeAnimation endOpacity;
	/**
	 * Starts false and changes only through setInvalidated; within this class only isInvalidated
	 * reads it.
	 */
	private boolean invalidated = false;
	private final DiscreteIntegerKeyframes opacity;
	private final AnimatableValue<PointF, PointF> position;
	private final FloatKeyframeAnimation rotation;
	private final TextKeyframeAnimation scale;
	private final FloatKeyframeAnimation skew;
	private final FloatKeyframeAnimation skewAngle;
	private final FloatKeyframeAnimation startOpacity;

	public AnimatableTransform() {
		// Every part is null here, so each getter of an instance built this way returns null, and
		// callers must check before creating animations.
		this(null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Arguments are stored as given, with no null checks. The parameter order differs from the
	 * field order: opacity is fifth and the two opacity bounds come last.
	 */
	public AnimatableTransform(PointKeyframeProvider anchor, AnimatableValue<PointF, PointF> position, TextKeyframeAnimation scale, FloatKeyframeAnimation rotation, DiscreteIntegerKeyframes opacity, FloatKeyframeAnimation skew, FloatKeyframeAnimation skewAngle, FloatKeyframeAnimation startOpacity, FloatKeyframeAnimation endOpacity) {
		this.anchor = anchor;
		this.position = position;
		this.scale = scale;
		this.rotation = rotation;
		this.opacity = opacity;
		this.skew = skew;
		this.skewAngle = skewAngle;
		this.startOpacity = startOpacity;
		this.endOpacity = endOpacity;
	}

	@Override
	public Content toContent(LottieDrawable drawable, Composition composition, BaseLayer layer) {
		return null;
	}

	public TransformAnimator createContent() {
		// Each call builds a new TransformAnimator that is passed this same instance.
		return new TransformAnimator(this);
	}

	public PointKeyframeProvider getAnchor() {
		return this.anchor;
	}

	public FloatKeyframeAnimation getSkewAngle() {
		return this.skewAngle;
	}

	public DiscreteIntegerKeyframes getOpacity() {
		return this.opacity;
	}

	public AnimatableValue<PointF, PointF> getPosition() {
		return this.position;
	}

	public FloatKeyframeAnimation getRotation() {
		return this.rotation;
	}

	public TextKeyframeAnimation getScale() {
		return this.scale;
	}

	public FloatKeyframeAnimation getStartOpacity() {
		return this.startOpacity;
	}

	public FloatKeyframeAnimation getEndOpacity() {
		return this.endOpacity;
	}

	public FloatKeyframeAnimation getSkew() {
		return this.skew;
	}

	public boolean isInvalidated() {
		return this.invalidated;
	}

	public void setInvalidated(boolean invalidated) {
		this.invalidated = invalidated;
	}
}
