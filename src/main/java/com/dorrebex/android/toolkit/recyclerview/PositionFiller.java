/*
 * Single callback that fills the item at a given integer position.
 */
package com.dorrebex.android.toolkit.recyclerview;

public interface PositionFiller
{
	void fillItem(int position);
}
