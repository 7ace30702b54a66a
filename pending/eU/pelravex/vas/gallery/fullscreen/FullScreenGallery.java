/*
 * A full-screen Android gallery that bypasses the base gallery's own scroll and fling handling and
 * drives both from a separate gesture detector. Each touch goes first to the base gallery and then
 * to that detector. The detector's listener sends confirmed single taps to an optional callback,
 * drags to the base scrolling through onScrollBase, and flings to a single left or right key
 * press.
 */
package eu.pelravex.vas.gallery.fullscreen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;

import eu.pelravex.vas.R;
import eu.pelravex.vas.gallery.BaseGallery;

import unnamed.OnSingleTapListener;

public class FullScreenGallery extends BaseGallery {

	protected GestureDetector gestureDetector;
	protected SimpleOnGestureListener gestureListener;
	/**
	 * Used only when the layout attributes give no spacing value.
	 */
	private static final int spacing = 10;
	private OnSingleTapListener singleTapListener = null;

	public FullScreenGallery(Context context) {
		super(context);
		init(context, null);
	}

	public FullScreenGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public FullScreenGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public OnSingleTapListener getOnSingleTapListener() {
		return singleTapListener;
	}

	public void setOnSingleTapListener(OnSingleTapListener listener) {
		singleTapListener = listener;
	}

	/**
	 * Runs from every constructor, so a subclass is still being constructed when it runs; an
	 * override of createGestureListener must not rely on that subclass's initialized fields.
	 */
	private void init(Context context, AttributeSet attrs) {
		if (!hasSpacingAttr(context, attrs))
			setSpacing(spacing);
		setStaticTransformationsEnabled(true);
		setVerticalFadingEdgeEnabled(false);
		setHorizontalFadingEdgeEnabled(false);
		setPadding(0, 0, 0, 0);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.WHITE);

		gestureListener = createGestureListener();
		gestureDetector = new GestureDetector(getContext(), gestureListener, null, true);
	}

	/**
	 * Always returns true, so the view keeps receiving the whole gesture even when no handler used
	 * the event.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}

	class TapFlingListener extends SimpleOnGestureListener {
		@Override
		public boolean onSingleTapConfirmed(MotionEvent evt) {
			if (getOnSingleTapListener() != null)
				getOnSingleTapListener().onSingleTap();
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return onScrollBase(e1, e2, distanceX, distanceY);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			return onFlingAsKey(e1, e2, velocityX, velocityY);
		}
	}

	// Scrolling and flinging are driven by the gesture listener instead.
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Because this returns false, scrolling reaches super.onScroll only through onScrollBase.
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	/**
	 * Skips the override above that returns false, so the listener can still reach the base
	 * gallery's scrolling.
	 */
	public boolean onScrollBase(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	// A fling moves by exactly one item, as a D-pad key press does.
	public boolean onFlingAsKey(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Velocity is ignored, and only the start and end x decide the direction. For a fling from
		// x 300 to x 100, e1 is not left of e2, so the right key is sent.
		int keyCode;
		if (isMovingLeft(e1, e2))
			keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
		else
			keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
		onKeyDown(keyCode, null);
		return true;
	}

	private boolean isMovingLeft(MotionEvent e1, MotionEvent e2) {
		return e1.getX() < e2.getX();
	}

	protected SimpleOnGestureListener createGestureListener() {
		return new TapFlingListener();
	}

	/**
	 * True only when attributes were supplied and they carry a spacing value. The one-argument
	 * constructor passes null, so it always gets the default spacing.
	 */
	private boolean hasSpacingAttr(Context context, AttributeSet attrs) {

		if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FullscreenGallery);
            return a.getText(R.styleable.FullscreenGallery_android_spacing) != null;
		}
		return false;

	}
}
