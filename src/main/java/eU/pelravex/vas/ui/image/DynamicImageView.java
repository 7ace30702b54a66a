/*
 * Shows an image and, when there is none, turns INVISIBLE rather than GONE so its layout space
 * stays reserved, optionally with fades. Callers use setLoading to show the themed empty image and
 * show to apply a result or clear it. Each drawable applied by showDrawable passes through
 * setReceivedImage, which notifies the image-loaded listener. currentUrl changes only through
 * setCurrentUrl.
 */
package eu.pelravex.vas.ui.image;

import app.android.resource.AttrIds;

import app.image.ImageTarget;
import app.image.ViewDrawableBinder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import eu.pelravex.vas.util.ResourceUtils;

/**
 * View allowing automatic hide when unused without removing reserved space. Uses feedback
 * interface to
 * indicate state and supports fade in and out animations.
 */
public class DynamicImageView
		extends AppCompatImageView
		implements ImageTarget {

	private Drawable emptyImage;
	private String currentUrl;
	private Animation showAnimation;
	private Animation hideAnimation;
	private boolean useViewAnimation = true;
	private boolean hideViewWhenNoImage = true;
	private long lastLoadTime;

	/**
	 * The default listener does nothing. Setting it to null makes setReceivedImage throw
	 * NullPointerException.
	 */
	private ViewDrawableBinder onImageLoadedListener = (v, d) -> onLoaded(v, d);

	/**
	 * @see {@link ImageTarget#clear()}
	 */
	@Override
	public void clear() {
		// Routes through show with a null drawable, so the image is removed and the view fades out
		// if hideViewWhenNoImage is set.
		show(currentUrl, null, true);
	}

	/**
	 * @see {@link ImageTarget#isCurrent(String)}
	 */
	@Override
	public boolean isCurrent(String url) {
		// A null currentUrl never matches, not even a null argument.
		return currentUrl != null && currentUrl.equals(url);
	}

	public DynamicImageView(Context context) {
		super(context);
		init(context);
	}

	public DynamicImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DynamicImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Each fade lasts 400 ms and slows toward its end; an alpha of 0 is transparent and 1 is
	 * opaque.
	 */
	private static Animation createFade(int start, int end) {
		Animation result = new AlphaAnimation(start, end);
		result.setInterpolator(new DecelerateInterpolator());
		result.setDuration(400);
		return result;
	}

	private static void onLoaded(View view, Drawable drawable) {
	}

	private void init(Context ctx) {
		emptyImage = ResourceUtils.getDrawableFromTheme(AttrIds.EMPTY_IMAGE, ctx);
		setDuplicateParentStateEnabled(true);
		createAnimations();
	}

	/**
	 * With animate set, the view is hidden first, so the show step (which acts only on a
	 * non-VISIBLE view) always replays the fade-in. runAnimation then clears the fade-out before
	 * starting the fade-in.
	 */
	private void showDrawable(Drawable drawable, boolean animate) {
		if (animate) {
			setVisibleAnimated(false, true);
		}
		setReceivedImage(drawable);
		setVisibleAnimated(true, animate);
	}

	/**
	 * When view animation is off, visibility still changes, but no animation is cleared or
	 * started.
	 */
	private void runAnimation(Animation animation, boolean animate) {
		if (useViewAnimation) {
			clearAnimation();
			if (animate) {
				startAnimation(animation);
			}
		}
	}

	private void setVisibleAnimated(boolean visible, boolean animate) {
		if (visible) {
			if (getVisibility() != View.VISIBLE) {
				setVisibility(View.VISIBLE);
				runAnimation(showAnimation, animate);
			}
		}
		else {
			if (getVisibility() != View.INVISIBLE) {
				runAnimation(hideAnimation, animate);
				setVisibility(View.INVISIBLE);
			}
		}
	}

	private void createAnimations() {
		showAnimation = createFade(0, 1);
		hideAnimation = createFade(1, 0);
	}

	/**
	 * @see {@link ImageTarget#setLoading(boolean)}
	 */
	@Override
	public void setLoading(boolean animate) {
		// The comparison is by identity, so an empty image that is already shown is not reapplied
		// and its fade does not restart.
		if (getDrawable() != emptyImage) {
			showDrawable(emptyImage, animate);
		}
	}

	/**
	 * @see {@link ImageTarget#show(String, Drawable, boolean)}
	 */
	@Override
	public void show(final String url, Drawable drawable, boolean animate) {
		// Animation is suppressed when show is called less than 100 ms after the previous show
		// call. For example, calls at 1000 ms and 1050 ms are 50 ms apart, so the second one does
		// not fade.
		if (animate && SystemClock.uptimeMillis() - lastLoadTime < 100) {
			animate = false;
		}
		lastLoadTime = SystemClock.uptimeMillis();
		if (drawable != null) {
			if (getDrawable() != drawable) {
				showDrawable(drawable, animate);
			}
		}
		else {
			if (getDrawable() != null) {
				setImageDrawable(null);
				if (hideViewWhenNoImage) {
					setVisibleAnimated(false, animate);
				}
			}
		}
	}

	/**
	 * @see {@link ImageTarget#getCurrentUrl()}
	 */
	@Override
	public String getCurrentUrl() {
		return currentUrl;
	}

	/**
	 * @see {@link ImageTarget#setCurrentUrl(String)}
	 */
	@Override
	public void setCurrentUrl(String url) {
		currentUrl = url;
	}

	public void setEmptyImage(Drawable emptyImage) {
		this.emptyImage = emptyImage;
	}

	public void setHideViewWhenNoImage(boolean hideViewWhenNoImage) {
		this.hideViewWhenNoImage = hideViewWhenNoImage;
	}

	public void setOnImageLoadedListener(ViewDrawableBinder onImageLoadedListener) {
		this.onImageLoadedListener = onImageLoadedListener;
	}

	protected void setReceivedImage(Drawable drawable) {
		setImageDrawable(drawable);
		onImageLoadedListener.bind(this, drawable);
	}

	public void setUseViewAnimation(boolean useViewAnimation) {
		this.useViewAnimation = useViewAnimation;
	}
}
