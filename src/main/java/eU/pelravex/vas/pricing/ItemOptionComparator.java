/*
 * Orders ItemOptions by hash code so that PriceCalculator can put equal option sets into one
 * order.
 */
package eu.pelravex.vas.pricing;

import java.util.Comparator;

public class ItemOptionComparator implements Comparator<ItemOption> {

	public static final ItemOptionComparator INSTANCE = new ItemOptionComparator();

	@Override
	public int compare(ItemOption left, ItemOption right) {
		int leftHashCode = left.hashCode();
		int rightHashCode = right.hashCode();
		// Compares the values rather than subtracting them, since left - right could overflow int
		// and flip the sign.
		if (leftHashCode < rightHashCode) {
			return -1;
		} else if(leftHashCode == rightHashCode) {
			return 0;
		} else {
			return 1;
		}
	}
}
