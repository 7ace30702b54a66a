/*
 * A full-screen gallery whose items are zoomable images that share touch input with the gallery. A
 * touch goes to the base gallery, then to the selected image's pinch detector, then to the tap and
 * pan detector while no pinch runs, and last to the image. The listener lets the image decide
 * whether a horizontal drag or fling pans it or moves the gallery.
 */
package eu.pelravex.vas.gallery.fullscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import unnamed.ZoomableImage;

public class FullScreenZoomableGallery extends FullScreenGallery {

	public FullScreenZoomableGallery(Context context) {
		super(context);
	}

	public FullScreenZoomableGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FullScreenZoomableGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);

		ZoomableImage z = getCurrentImage();
		if (z != null) {
			ScaleGestureDetector zoomGestureDetector = z.getScaleDetector();
			zoomGestureDetector.onTouchEvent(event);
			if (!zoomGestureDetector.isInProgress()) {
				gestureDetector.onTouchEvent(event);
			}
			z.handleTouchEvent(event);
		}
		return true;
	}

	/**
	 * The adapter's views must be ZoomableImage or this cast throws. It returns null when nothing
	 * is selected.
	 */
	private ZoomableImage getCurrentImage() {
		return (ZoomableImage) super.getSelectedView();
	}

	@Override
	protected SimpleOnGestureListener createGestureListener() {
		return new ZoomGestureListener();
	}

	class ZoomGestureListener extends SimpleOnGestureListener {
		/**
		 * Set by a double tap, so that the next confirmed single tap is skipped once instead of
		 * reaching the image and the callback.
		 */
		boolean skipSingleTap = false;

		@Override
		public boolean onSingleTapConfirmed(MotionEvent evt) {
			if (skipSingleTap) {
				skipSingleTap = false;
			} else {
				if (getCurrentImage() != null) {
					getCurrentImage().onSingleTap(evt);
					if (getOnSingleTapListener() != null)
						getOnSingleTapListener().onSingleTap();
				}
			}
			return true;
		}

		@Override
		public boolean onDoubleTap(MotionEvent evt) {
			skipSingleTap = true;
			return getCurrentImage() != null && getCurrentImage().onDoubleTap(evt);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			boolean handled = false;
			if (getCurrentImage() != null) {

				Rect rect = new Rect();
				FullScreenZoomableGallery.this.getDrawingRect(rect);
				// Adapter positions under the left edge and under the last pixel column. They
				// differ while two items share the screen, and each is
				// AdapterView.INVALID_POSITION where no child lies.
				int leftPoint = FullScreenZoomableGallery.this.pointToPosition(0, 0);
				int rightPoint = FullScreenZoomableGallery.this.pointToPosition(rect.right-1, 0);
				if (getCurrentImage().shouldScrollGallery(leftPoint, rightPoint)) {
					// The gallery takes the horizontal movement, so the image pans only
					// vertically.
					onScrollBase(e1, e2, distanceX, distanceY);
					handled = getCurrentImage().scroll(e1, e2, 0, distanceY);
				} else {
					handled = getCurrentImage().scroll(e1, e2, distanceX, distanceY);
				}
			}
		
			return handled;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			boolean handled;
			
			if (getCurrentImage() == null) {
				handled = false;
			} else if (getCurrentImage().shouldFlingGallery()) {
				// As with scrolling, the gallery moves one item and the image keeps only the
				// vertical velocity.
				onFlingAsKey(e1, e2, velocityX, velocityY);
				handled = getCurrentImage().fling(e1, e2, 0, velocityY);
			} else {
				handled = getCurrentImage().fling(e1, e2, velocityX, velocityY);
			}
			

			return handled;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (getSelectedView() != null) {
			// A left edge at zero means the selected item has settled in place. The check runs on
			// every draw, so the adapter can be told about the same position many times.
			if (getSelectedView().getLeft() == 0) {
				if (getAdapter() != null) {
					getAdapter().onItemDisplayed(getSelectedItemPosition());
				}
			}
		}
		super.onDraw(canvas);
	}

	@Override
	protected void detachViewsFromParent(int start, int count) {
		super.detachViewsFromParent(start, count);
	}
}
