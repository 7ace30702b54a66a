/*
 * Treats a null collection and an empty one alike, as holding no elements.
 */
package eu.pelravex.android.utils.collection;

import java.util.Collection;

public class CollectionUtils {

	public static boolean isNullOrEmpty(Collection<?> collection) {
		return (collection == null || collection.isEmpty());
	}
}
