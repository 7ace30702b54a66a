/*
 * An ImageViewTouch that highlights one colour region of a mask on tap. setImageBitmap only stores
 * the source, and setMask allocates an ARGB_8888 overlay of the mask's size with a canvas and
 * paint. A single tap or selectAt maps the point to bitmap coordinates, reads the mask value there
 * and restores the source. Any value other than opaque black is then highlighted on the overlay,
 * which is displayed, and the listener hears every in-bounds tap. releaseMask releases the mask
 * and recycles the overlay.
 */
package eu.pelravex.vas.gallery.mask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import unnamed.MaskListener;
import unnamed.MaskSource;

public class MaskedImageView extends ImageViewTouch implements View.OnClickListener
{
	private MaskSource mask = null;
	private boolean changeOfBitmap = false;
	private Paint maskPaint = null;
	private Canvas maskCanvas = null;
	private Bitmap maskBitmap = null;
	private int maskWidth = 0;
	private int maskHeight = 0;
	private Bitmap sourceBitmap = null;
	private MaskListener maskListener = null;

	public MaskedImageView(Context context)
	{
		super(context);
	}

	@Override
	public void setImageBitmap(Bitmap bitmap)
	{
		// super is not called; the bitmap is shown only through resetBitmap or applyMaskColor.
		sourceBitmap = bitmap;
	}

	public void setMask(MaskSource mask)
	{
		this.mask = mask;
		if (mask != null)
		{
			resetBitmap();
			maskWidth = mask.getWidth();
			maskHeight = mask.getHeight();
			maskBitmap = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
			setMaskCanvas(new Canvas(maskBitmap));
			setMaskPaint(new Paint());
			getMaskPaint().setStyle(Paint.Style.FILL);
			getMaskPaint().setFilterBitmap(false);
		}
	}

	public void releaseMask()
	{
		if (getMask() != null)
		{
			getMask().release();
			mask = null;
		}
		if (maskBitmap != null)
		{
			maskBitmap.recycle();
			maskBitmap = null;
		}
	}

	public void setMaskListener(MaskListener maskListener)
	{
		this.maskListener = maskListener;
	}

	private void handleTouchPoint(float x, float y)
	{
		final Point p = toBitmapPoint(x, y);
		final int xCoord = p.x;
		final int yCoord = p.y;
		final int nonTransparentPixel = Color.rgb(0, 0, 0);
		// Taps outside the mask's size are ignored without notifying the listener.
		if ((xCoord >= 0) && (xCoord < maskWidth) && (yCoord >= 0) && (yCoord < maskHeight))
		{
			// The same value is compared with black and then used as an index into
			// getPointsByColor().
			int colorIndex = getMask().getColorAt(xCoord, yCoord);
			resetBitmap();

			Log.d("Color", "" + colorIndex);
			if (colorIndex != nonTransparentPixel)
			{
				applyMaskColor(colorIndex);
			}
			if (maskListener != null)
			{
				maskListener.onMaskColorSelected(colorIndex);
			}
		}
	}

	public void resetBitmap()
	{
		displayBitmap(sourceBitmap);
		setChangeOfBitmap(true);
		invalidate();
	}

	private void applyMaskColor(int colorIndex)
	{
		// The overlay is filled with translucent black (alpha 100) and the region's points are
		// painted opaque white. The source is then drawn with DARKEN: for an opaque source it
		// shows unchanged under the points, and elsewhere each channel becomes about 1 - 100/255 ≈
		// 0.61 of the source.
		maskBitmap.eraseColor(Color.argb(100, 0, 0, 0));
		getMaskPaint().setColor(Color.argb(255, 255, 255, 255));
		getMaskPaint().setFilterBitmap(true);
		getMaskCanvas().drawPoints(getMask().getPointsByColor()[colorIndex], getMaskPaint());
		getMaskPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
		getMaskCanvas().drawBitmap(sourceBitmap, 0, 0, getMaskPaint());
		// Clearing the xfermode keeps the next highlight's point drawing from being composited
		// with DARKEN.
		getMaskPaint().setXfermode(null);
		displayBitmap(maskBitmap);
		setChangeOfBitmap(true);
	}

	int addClamped(int value, int amount)
	{
		// Caps at 255, e.g. 200 + 100 gives 255; subtractClamped below floors at 0.
		return value + amount <= 255 ? value + amount : 255;
	}

	int subtractClamped(int value, int amount)
	{
		return value - amount < 0 ? 0 : value - amount;
	}

	public void onClick(View v)
	{
	}

	@Override
	public boolean onSingleTap(MotionEvent e)
	{
		handleTouchPoint(e.getX(), e.getY());
		return false;
	}

	public void selectAt(float x, float y)
	{
		handleTouchPoint(x, y);
	}

	public Canvas getMaskCanvas()
	{
		return maskCanvas;
	}

	public void setMaskCanvas(Canvas maskCanvas)
	{
		this.maskCanvas = maskCanvas;
	}

	public Paint getMaskPaint()
	{
		return maskPaint;
	}

	public void setMaskPaint(Paint maskPaint)
	{
		this.maskPaint = maskPaint;
	}

	public MaskSource getMask()
	{
		return mask;
	}

	public boolean getChangeOfBitmap()
	{
		return changeOfBitmap;
	}

	public void setChangeOfBitmap(boolean changeOfBitmap)
	{
		this.changeOfBitmap = changeOfBitmap;
	}
}
