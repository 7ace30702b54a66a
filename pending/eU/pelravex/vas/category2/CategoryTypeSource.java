package eu.pelravex.vas.category2;

/**
 * Provides the currently selected category type.
 */
public interface CategoryTypeSource {

	/**
	 * Returns the currently selected category type object.
	 */
	EventFiltersState getCategoryType();
}
