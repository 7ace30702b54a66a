/*
 * Horizontally scrolling row of thumbnail views, filled from a ThumbAdapter that gives a count and
 * makes one view per index. Each thumb gets its own copy of a background drawable from a style
 * attribute. Thumbs are laid out at a fixed width and height set before the adapter. Dividers
 * appear only between thumbs. The first and last thumbs get wide outer margins. setThumbSelected
 * scrolls to one child and marks only that child as selected.
 */
package eu.pelravex.vas.gallery;

import uiresources.Drawables;
import uiresources.Styleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import eu.pelravex.vas.ui.widget.HorizontalTabScrollView;
import eu.pelravex.vas.util.DeviceUtils;
import eu.pelravex.vas.util.ResourceUtils;

import androidx.core.view.ViewCompat;

public class HorizontalScrollGallery extends HorizontalTabScrollView {

	/**
	 * Source of thumbs: the count fixes how many views are made, and createView is called once per
	 * index from 0 to count minus one.
	 */
	public static interface ThumbAdapter {
		int getCount();

		View createView(int index, Context context);
	}

	private ThumbAdapter adapter;
	private int imageHeight;
	private int imageWidth;
	private Drawable dividerDrawable;

	public HorizontalScrollGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private int getEdgePadding(Context context) {
		// Half the full screen width; for a 1080 px screen this is 540.
		return DeviceUtils.getRealScreenWidth(context) / 2;
	}

	// Extra margins let the first and last thumbs scroll to the middle of the screen.
	private void applyEdgeMargins(int itemCount, int positon, LinearLayout.LayoutParams params, Context context) {
		// Example: screen 1080 px and left padding 16 px give the first thumb a left margin of 540
		// - 16 = 524. With one item, position 0 matches START first, so only the left margin is
		// set.
		final int START = 0;
		final int END = itemCount - 1;
		if (positon == START) {
			params.leftMargin = getEdgePadding(context) - getPaddingLeft();
		} else if (positon == END) {
			params.rightMargin = getEdgePadding(context) - getPaddingRight();
		}
	}

	private void init(Context context, AttributeSet attrs) {
		// Lets the row fill the scroll view when the thumbs are narrower than it, so CENTER
		// gravity can center a short row.
		setFillViewport(true);
		getViewsContainer().setGravity(Gravity.CENTER);
		Drawable divider = ResourceUtils.getDrawableById(context, Drawables.filmstripDivider);
		getViewsContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		getViewsContainer().setDividerDrawable(divider);
		TypedArray styledAttributes = context.obtainStyledAttributes(attrs, Styleables.horizontalScrollGallery);
		// Read from the horizontalScrollGallery style; the TypedArray is recycled right after, so
		// the drawable is kept in a field.
		dividerDrawable = styledAttributes.getDrawable(Styleables.horizontalScrollGalleryThumbBackground);
		styledAttributes.recycle();
	}

	/**
	 * Hook for subclasses to supply their own LayoutParams for each thumb.
	 */
	protected LinearLayout.LayoutParams createLayoutParams(int width, int height) {
		return new LinearLayout.LayoutParams(width, height);
	}

	/**
	 * Clears and rebuilds every thumb on each call; imageWidth and imageHeight are read here, so
	 * later size changes need a new setAdapter.
	 */
	protected void populateViews() {
		getViewsContainer().removeAllViews();
		int itemCount = adapter.getCount();
		for (int i = 0; i < itemCount; i++) {
			View view = adapter.createView(i, getContext());
			// newDrawable gives each view its own drawable instance, so bounds and selected state
			// are not shared between thumbs.
			ViewCompat.setBackground(view, dividerDrawable.getConstantState().newDrawable(getResources()));
			LinearLayout.LayoutParams params = createLayoutParams(imageWidth, imageHeight);
			applyEdgeMargins(itemCount, i, params, getContext());
			getViewsContainer().addView(view, params);
		}
	}

	public void setAdapter(ThumbAdapter adapter) {
		this.adapter = adapter;
		populateViews();
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	public void setImageWidth(int imageWidth) {
		this.imageWidth = imageWidth;
	}

	/**
	 * A position outside 0 to childCount minus one leaves every thumb unselected.
	 */
	public void setThumbSelected(int position) {
		scrollToChild(position);
		for (int i = 0; i < getViewsContainer().getChildCount(); i++) {
			getViewsContainer().getChildAt(i).setSelected(position == i);
		}
	}

}
