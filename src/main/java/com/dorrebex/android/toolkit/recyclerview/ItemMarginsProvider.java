package com.dorrebex.android.toolkit.recyclerview;

/**
 * One ItemMargins serves every item of the part it belongs to.
 */
public interface ItemMarginsProvider
{
	/**
	 * Returns something that can provide item margins of a given (multi-)part.
	 */
	ItemMargins getItemMargins();
}
