/*
 * Builds the standard tree query for a category from the depth of a category navigator.
 */
package eu.pelravex.vas.categories2;

import eu.pelravex.vas.categories.CategoryNavigator;

public class CategoryTreeDefaults {

	public static CategoryTreeParams createDefaultParams(Long categoryID, CategoryNavigator navigator) {
		int size = navigator.size();
		// With a navigator of size 3, this asks for visible categories 1 level down, 2 levels up,
		// and a limit of 3; a size of 0 gives maxLevelUp -1.
		return new CategoryTreeParams(categoryID, true, 1, size - 1, size,
				CategoryTreeParams.DescendantsMode.OWNER, CategoryTreeParams.AncestorsMode.CLOSELY_RELATED);
	}
}
