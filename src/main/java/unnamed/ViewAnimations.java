package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Fade animations for showing and hiding a view.
 */
public final class ViewAnimations {

	private ViewAnimations() {
	}

	/**
	 * Fades the view in over the given milliseconds.
	 */
	public static Animation createShowAnimation(View view, int durationMillis) {
		Animation animation = new AlphaAnimation(0f, 1f);
		animation.setDuration(durationMillis);
		return animation;
	}

	/**
	 * Fades the view out over the given milliseconds; it stays hidden afterwards.
	 */
	public static Animation createHideAnimation(View view, int durationMillis) {
		Animation animation = new AlphaAnimation(1f, 0f);
		animation.setDuration(durationMillis);
		animation.setFillAfter(true);
		return animation;
	}
}
