package com.dorrebex.android.toolkit.recyclerview;

import java.util.List;

/**
 * Contract for a Recycler adapter composed of 0 or more parts. Each part is a PartAdapter that adapt items of the part.
 */
public interface MultiRecyclerAdapter
{
	/**
	 * Swaps the whole part set in one call, unlike addPart and removePart.
	 */
	void replace(List<PartAdapter> newParts);

	void addPart(PartAdapter part);

	void removePart(PartAdapter part);
}
