package eu.pelravex.vas.category2;

import com.dorrebex.android.base.interfaces.ValueAccessor;

import eu.pelravex.vas.category.Category;

import java.util.List;

/**
 * Provides access to a list of categories.
 */
public interface CategoryItemsSource {

	/**
	 * Gets the list of categories.
	 */
	ValueAccessor<List<Category>> getCategoryItems();

}
