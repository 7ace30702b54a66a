/*
 * A ZoomableImageView that reports drags to a ZoomController and hands double-tap, scroll and
 * fling gestures to the base class's gesture listener. Its own onTouchEvent and onSingleTap return
 * false, so gestures reach it through those callbacks. handleDrag refreshes the controller's edge
 * flag and scale before forwarding the drag.
 */
package eu.pelravex.vas.gallery.mask;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import eu.pelravex.vas.gallery.fullscreen.ZoomController;
import eu.pelravex.vas.ui.widget.ZoomableImageView;

import unnamed.ZoomableImage;

public class ImageViewTouch extends ZoomableImageView implements ZoomableImage
{
	public ZoomController zoomController = new ZoomController();

	public ImageViewTouch(Context context)
	{
		super(context);
	}

	public ImageViewTouch(Context context, float maximumZoom, float doubleTapZoom)
	{
		super(context, maximumZoom, doubleTapZoom);
	}

	public ImageViewTouch(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * All three positions are set to the same value, so any earlier range is replaced.
	 */
	public void setPosition(int ln)
	{
		zoomController.setCurrentPosition(ln);
		zoomController.setStartPosition(ln);
		zoomController.setEndPosition(ln);
	}

	public void initGestureDetectors()
	{
		zoomTo(1, 50f);
		zoomController.reset();
	}

	public void resetZoom()
	{
		zoomTo(1, 1);
		zoomController.reset();
	}

	@Override
	public boolean handleDrag(final int distX, final int distY)
	{
		RectF canvasRectF = getBitmapRect();
		if (canvasRectF != null)
		{
			float canvasWidth = getWidth();
			// right minus width is the left edge, so the bitmap counts as at an edge when its left
			// side is near 0 or its right side is near the view's right.
			if (isNearZero(canvasRectF.right - canvasRectF.width()) || isNearZero(canvasRectF.right - canvasWidth))
			{
				zoomController.setAtEdge(true);
			}
			else
			{
				zoomController.setAtEdge(false);
			}
			// The scale is truncated, so 1.9 is passed as 1.
			zoomController.setScaleFactor((int) getCurrentScaleFactor());
			zoomController.onDrag(distX, distY);
			// Returns the inverse of the controller's handled flag; with no bitmap rect the drag
			// is reported as true.
			return !zoomController.isHandled();
		}
		else
		{
			return true;
		}
	}

	/** View event listeners */
	@Override
	public boolean isAtInitialScale()
	{
		if (this.getCurrentScaleFactor() == 1f)
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return false;
	}

	@Override
	public boolean onSingleTap(MotionEvent e)
	{
		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e)
	{
		return getmGestureListener().onDoubleTap(e);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		return getmGestureListener().onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		return getmGestureListener().onFling(e1, e2, velocityX, velocityY);
	}
}
