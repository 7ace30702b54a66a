/*
 * Gives the default zoom range of 12 to 17; CameraBoundsFiller swaps in its fallback zoom when the
 * current zoom is out of this range.
 */
package app.map.view;

import eu.pelravex.vas.matchers.FloatRange;

public final class ZoomRanges
{
	public static FloatRange defaultZoomRange()
	{
		return new FloatRange(12f, 17f);
	}
}
