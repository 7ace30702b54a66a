/*
 * Returns an item's margin from its position and its part's item count.
 */
package com.dorrebex.android.toolkit.view;

public interface ItemMarginProvider
{
	int getItemMargin(int positionInPart, int totalItemsInPart);
}
