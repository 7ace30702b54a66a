/*
 * Draws a cached bitmap through its own Matrix and lets touches zoom and pan it. fitToView runs on
 * each measure pass and whenever a bitmap is set; it rebuilds the matrix as a centered aspect fit
 * and stores the fitted size. applyScale zooms around a focus point within minScale to maxScale,
 * clampTranslation recenters any axis smaller than the view, and scrollBy pans within limits taken
 * from the fitted size times currentScale. translateX and translateY shadow the matrix
 * translation. While zoomed, touches ask the parent gallery not to intercept them.
 */
package eu.pelravex.vas.gallery.fullscreen.pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import unnamed.CachedBitmap;
import unnamed.ZoomAnimation;

public class ZoomableCacheImage extends CacheImageView
{
	// This matrix is used to scale points of the image
	private Matrix matrix = new Matrix();
	// Scale of image ranges from minScale to maxScale
	private float minScale = 1f;
	private float maxScale = 4f;
	private float currentScale = 1f;
	private float bitmapWidth;
	private float bitmapHeight;
	private float scaledWidth;
	private float scaledHeight;
	private float translateX = 0f;
	private float translateY = 0f;
	/**
	 * Divides an animation's duration into steps: 200 ms / 30 gives 6 steps by integer division,
	 * so zooming from 1 to 4 moves 0.5 per step.
	 */
	private int frameCount = 30;
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;
	private GestureHelper gestureHelper;

	public ZoomableCacheImage(Context context)
	{
		super(context);
		init();
	}

	public ZoomableCacheImage(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public ZoomableCacheImage(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	private void init()
	{
		setScaleType(ScaleType.MATRIX); // Change the ScaleType to Matrix
		currentScale = 1.f;// Initial scale value
		ScaleListener mScaleListener = new ScaleListener();
		scaleDetector = new ScaleGestureDetector(getContext(), mScaleListener);
		GestureListener gListener = new GestureListener();
		gestureDetector = new GestureDetector(getContext(), gListener, null, true);
	}

	@Override
	protected void onDraw(final Canvas canvas)
	{
		// super.onDraw is skipped, so the base class's placeholder is never painted here, and with
		// no loaded bitmap the view draws nothing.
		if (getCachedBitmap() != null && getCachedBitmap().isLoaded())
		{
			Paint paint = new Paint();
			canvas.drawBitmap(getCachedBitmap().getBitmap(), matrix, paint);
		}
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
	{
		// Each measure pass ends in fitToView, which discards any zoom or pan in the matrix but
		// leaves currentScale as it was.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Get the width and height of the view
		int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Scale to fit the screen
		fitToView(viewWidth, viewHeight);
	}

	private void applyFitMatrix(final int viewWidth, final int viewHeight, final float scaleToFit)
	{
		matrix.setScale(scaleToFit, scaleToFit);
		setImageMatrix(matrix);
		// Center the image
		float redundantXSpace = viewWidth - bitmapWidth * scaleToFit;
		float redundantYSpace = viewHeight - bitmapHeight * scaleToFit;
		float translateX = redundantXSpace / 2f;
		float translateY = redundantYSpace / 2f;
		matrix.postTranslate(translateX, translateY);
		this.translateX = translateX;
		this.translateY = translateY;
	}

	@Override
	public void setImageCacheBitmap(final CachedBitmap cachedBitmap)
	{
		super.setImageCacheBitmap(cachedBitmap);
		// Before the first layout getWidth and getHeight are 0, so a loaded bitmap gets scale 0
		// until onMeasure fits it again.
		fitToView(getWidth(), getHeight());
	}

	private void fitToView(final int viewWidth, final int viewHeight)
	{
		// Get the width and height of the image
		bitmapWidth = getBitmapWidth();
		bitmapHeight = getBitmapHeight();
		// Scale image for view
		float scaleX = bitmapWidth != 0 ? viewWidth / bitmapWidth : 1f;
		float scaleY = bitmapHeight != 0 ? viewHeight / bitmapHeight : 1f;
		float scale = Math.min(scaleX, scaleY);
		scaledWidth = bitmapWidth * scale;
		scaledHeight = bitmapHeight * scale;
		applyFitMatrix(viewWidth, viewHeight, scale);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		// The parent is told before and after the detectors run, so a gesture that crosses
		// minScale changes interception at once. Returning true keeps the rest of the gesture
		// coming here.
		getGestureHelper().getGallery().requestDisallowInterceptTouchEvent(isZoomed());

		scaleDetector.onTouchEvent(ev);
		gestureDetector.onTouchEvent(ev);

		getGestureHelper().getGallery().requestDisallowInterceptTouchEvent(isZoomed());
		return true;
	}

	private boolean isZoomed()
	{
		return currentScale > minScale;
	}

	// The scale gesture listener
	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
	{
		@Override
		public boolean onScale(final ScaleGestureDetector detector)
		{
			float scaleFactor = detector.getScaleFactor();
			applyScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
			invalidate();
			return true;
		}
	}

	private void applyScale(float scaleFactor, float focusX, float focusY)
	{
		CachedBitmap cachedBitmap = getCachedBitmap();
		if (cachedBitmap != null && cachedBitmap.isLoaded())
		{
			// Clamps the product into range: at currentScale 3.5 a factor of 1.5 would give 5.25,
			// so it becomes 4 / 3.5, about 1.14.
			if (currentScale * scaleFactor < minScale)
			{
				scaleFactor = minScale / currentScale;
			}
			if (currentScale * scaleFactor > maxScale)
			{
				scaleFactor = maxScale / currentScale;
			}
			matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
			// Adjust the translation
			float diffX = Math.abs(focusX - translateX);
			float diffY = Math.abs(focusY - translateY);
			translateX = focusX - diffX * scaleFactor;
			translateY = focusY - diffY * scaleFactor;
			currentScale *= scaleFactor;
			clampTranslation();
			// Make the parent to stop(or if not stopping, then to start) handling the flinging
			getGestureHelper().getGallery().requestDisallowInterceptTouchEvent(isZoomed());
		}
	}

	private void clampTranslation()
	{
		// Reads the translation back from the matrix and centers any axis whose zoomed size fits
		// inside the view. For example, a 540 px fitted height at scale 2 is 1080 px in a 1920 px
		// view, so translateY becomes 420. Only the difference is posted, so the scale is
		// untouched.
		float[] values = new float[9];
		matrix.getValues(values);
		float finalTranslateX = values[Matrix.MTRANS_X];
		float finalTranslateY = values[Matrix.MTRANS_Y];
		if (scaledWidth * currentScale <= getWidth())
		{
			finalTranslateX = (getWidth() - scaledWidth * currentScale) / 2;
		}
		if (scaledHeight * currentScale <= getHeight())
		{
			finalTranslateY = (getHeight() - scaledHeight * currentScale) / 2;
		}
		float diffX = finalTranslateX - values[Matrix.MTRANS_X];
		float diffY = finalTranslateY - values[Matrix.MTRANS_Y];
		translateX = finalTranslateX;
		translateY = finalTranslateY;
		matrix.postTranslate(diffX, diffY);
	}

	// Gestures for touch: double tap, scrolling and flinging
	class GestureListener extends GestureDetector.SimpleOnGestureListener
	{
		@Override
		public boolean onDoubleTap(MotionEvent ev)
		{
			float startScale = minScaleOf(ZoomableCacheImage.this);
			// Toggles over 200 ms: at scale 1 or less it zooms to maxScale, otherwise it returns
			// to minScale.
			float targetScale = currentScaleOf(ZoomableCacheImage.this) <= 1 ? maxScaleOf(ZoomableCacheImage.this) : startScale;
			int duration = 200;
			animateZoom(targetScale, ev.getX(), ev.getY(), duration);
			invalidate();
			return true;
		}

		@Override
		public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY)
		{
			// GestureDetector reports the previous position minus the current one, so negating it
			// gives a shift that follows the finger.
			float verScrollFactor = -1f;
			float horScrollFactor = -1f;
			scrollBy(verScrollFactor * distanceX, horScrollFactor * distanceY);
			return true;
		}

		@Override
		public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY)
		{
			// A fling is a single jump of 0.2 times the velocity, e.g. 2000 px/s moves 400 px
			// before scrollBy bounds it; returning false marks it unhandled.
			float finalVelX = 0.4f * velocityX;
			float finalVelY = 0.4f * velocityY;
			scrollBy(finalVelX / 2, finalVelY / 2);
			return false;
		}
	}

	public void animateZoom(float finalScale, float focalX, float focalY, int duration)
	{
		long startTime = System.currentTimeMillis();
		int zoomStepCount = duration / frameCount;
		float scalingFactor = (finalScale - currentScale) / zoomStepCount;
		getHandler().post(new ZoomAnimation(this, scalingFactor, startTime, focalX, focalY, duration, finalScale));
	}

	public GestureHelper getGestureHelper()
	{
		if (gestureHelper == null)
		{
			gestureHelper = new GestureHelper();
		}
		return gestureHelper;
	}

	public class GestureHelper
	{
		public ViewPagerFullScreenGallery getGallery()
		{
			return getParent() instanceof ViewPagerFullScreenGallery ? (ViewPagerFullScreenGallery) getParent() : null;
		}
	}

	// Hook that currently does nothing
	public void onZoomChanged()
	{
	}

	private int getBitmapWidth()
	{
		return getCachedBitmap() != null && getCachedBitmap().isLoaded() ? getCachedBitmap().getBitmap().getWidth() : getWidth();
	}

	private int getBitmapHeight()
	{
		return getCachedBitmap() != null && getCachedBitmap().isLoaded() ? getCachedBitmap().getBitmap().getHeight() : getHeight();
	}

	public static float minScaleOf(ZoomableCacheImage imgView)
	{
		return imgView.minScale;
	}

	public static void applyScaleTo(ZoomableCacheImage imgView, float scale, float focusX, float focusY)
	{
		imgView.applyScale(scale, focusX, focusY);
	}

	public static float currentScaleOf(ZoomableCacheImage object)
	{
		return object.currentScale;
	}

	public static float maxScaleOf(ZoomableCacheImage object)
	{
		return object.maxScale;
	}

	public static int frameCountOf(ZoomableCacheImage imgView)
	{
		return imgView.frameCount;
	}

	public void scrollBy(float distanceX, float distanceY)
	{
		// Allowed translation per axis runs from maxTrans (lower) to minTrans (upper). For a 2160
		// px wide image in a 1080 px view that is -1080 to 0; a narrower image gets the same
		// centered value for both.
		float scaledImageWidth = scaledWidth * currentScale;
		float scaledImageHeight = scaledHeight * currentScale;
		float maxTransX = boundX(scaledImageWidth);
		float maxTransY = boundY(scaledImageHeight);
		float minTransX = centerOffsetX(scaledImageWidth);
		float minTransY = centerOffsetY(scaledImageHeight);
		// A move that starts at or below the upper X limit and would reach or cross it, or that
		// starts and ends at or below the lower limit, returns at once and drops the vertical part
		// too. With equal limits, a narrower image centered at that value does not scroll.
		if ((translateX <= minTransX && translateX + distanceX >= minTransX) || (translateX <= maxTransX && translateX + distanceX <= maxTransX))
		{
			// Already at a horizontal edge: nothing to scroll
			return;
		}
		if (translateX + distanceX > minTransX)
		{
			distanceX = minTransX - translateX;
		}
		if (translateX + distanceX < maxTransX)
		{
			distanceX = maxTransX - translateX;
		}
		if (translateY + distanceY > minTransY)
		{
			distanceY = minTransY - translateY;
		}
		if (translateY + distanceY < maxTransY)
		{
			distanceY = maxTransY - translateY;
		}
		translateX += distanceX;
		translateY += distanceY;
		matrix.postTranslate(distanceX, distanceY);
		invalidate();
	}

	private float centerOffsetY(float scaledImageHeight)
	{
		// Half the free space when the image is smaller than the view, otherwise 0.
		return !(getHeight() - scaledImageHeight <= 0) ? (getHeight() - scaledImageHeight) / 2 : 0;
	}

	private float centerOffsetX(float scaledImageWidth)
	{
		return !(getWidth() - scaledImageWidth <= 0) ? (getWidth() - scaledImageWidth) / 2 : 0;
	}

	private float boundY(float scaledImageHeight)
	{
		// When the image is larger than the view, this is the most negative shift that still keeps
		// its far edge at the view's edge; otherwise it is the centered offset.
		return getHeight() - scaledImageHeight <= 0 ? getHeight() - scaledImageHeight : (getHeight() - scaledImageHeight) / 2;
	}

	private float boundX(float scaledImageWidth)
	{
		return getWidth() - scaledImageWidth <= 0 ? getWidth() - scaledImageWidth : (getWidth() - scaledImageWidth) / 2;
	}

}
