package com.dorrebex.android.toolkit.recyclerview;

import android.graphics.Rect;

/**
 * Implementations write into the given Rect instead of returning one.
 */
public interface ItemMargins
{
	/**
	 * Called for each part item.
	 * 
	 * @param outRect <i>out</i> parameter that will hold calculated values.
	 */
	void getItemOffsets(Rect outRect, int positionInPart, int itemsInPart, boolean isLastPart);
}
