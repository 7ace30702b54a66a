/*
 * Keyframes of text document data; each createAnimation call builds a new DocumentAnimator over
 * the stored keyframe list.
 */
package animation;

import com.airbnb.lottie.model.DocumentData;

import animators.DocumentAnimator;

import app.animation.Keyframe;

import java.util.List;

public class DocumentKeyframeAnimation extends BaseKeyframeAnimation<DocumentData, DocumentData> {
	public DocumentKeyframeAnimation(List<Keyframe<DocumentData>> keyframes) {
		super(keyframes);
	}

	@Override
	public DocumentAnimator createAnimation() {
		return new DocumentAnimator(this.keyframes);
	}
}
