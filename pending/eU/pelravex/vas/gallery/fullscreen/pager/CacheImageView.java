/*
 * Shows a preloaded CachedBitmap, or a placeholder drawable resolved from the emptyImage theme
 * attribute when no loaded bitmap is set. setImageCacheBitmap stores and acquires a loaded bitmap.
 * onDraw rebuilds the displayed drawable from the bitmap's current loaded state on every pass.
 * clearCache puts the placeholder back, releases and recycles the bitmap, then invalidates.
 */
package eu.pelravex.vas.gallery.fullscreen.pager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import eu.pelravex.vas.R;

import unnamed.CachedBitmap;
import unnamed.ResourceUtils;

public class CacheImageView extends ImageView
{
	private CachedBitmap cachedBitmap;
	private Drawable currentDrawable;
	private Drawable emptyDrawable;

	public CacheImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public CacheImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public CacheImageView(Context context)
	{
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		Resources resources = getContext().getResources();
		// A new BitmapDrawable is built on each draw, so a bitmap that stops reporting loaded
		// falls back to the placeholder on the next pass.
		currentDrawable = cachedBitmap != null && cachedBitmap.isLoaded() ? new BitmapDrawable(resources, cachedBitmap.getBitmap()) :

		getEmptyImage();

		setImageDrawable(currentDrawable);
		super.onDraw(canvas);
	}

	/**
	 * 
	 * Ustawia z gory zaladowany bitmap w cacheImage
	 * 
	 * @param cachedBitmap
	 */
	public void setImageCacheBitmap(final CachedBitmap cachedBitmap)
	{
		// A null or unloaded argument changes only currentDrawable; a bitmap stored earlier stays
		// in cachedBitmap, and onDraw keeps drawing it while it is loaded.
		if (cachedBitmap != null && cachedBitmap.isLoaded())
		{
			this.cachedBitmap = cachedBitmap;
			this.cachedBitmap.acquire();
			Resources res = getContext().getResources();
			currentDrawable = new BitmapDrawable(res, cachedBitmap.getBitmap());
		}
		else
		{
			currentDrawable = getEmptyImage();
		}
	}

	private Drawable getEmptyImage()
	{
		if (emptyDrawable == null)
		{
			emptyDrawable = loadEmptyDrawable();
		}
		return emptyDrawable;
	}

	/**
	 * Shows the empty placeholder and releases the cached bitmap.
	 */
	public void clearCache()
	{
		// Loads a fresh placeholder instead of reusing the memoized one from getEmptyImage.
		currentDrawable = loadEmptyDrawable();
		setImageDrawable(currentDrawable);
		if (cachedBitmap != null)
		{
			cachedBitmap.release();
			cachedBitmap.recycle();
		}
		invalidate();
	}

	private Drawable loadEmptyDrawable()
	{
		return ResourceUtils.getDrawableFromAttribute(R.attr.emptyImage, getContext());
	}

	public CachedBitmap getCachedBitmap()
	{
		return cachedBitmap;
	}
}
