/*
 * Callback that receives the category that becomes current after a navigation change.
 */
package eu.pelravex.vas.categories;

public interface CategoryChangeListener {

	void onCategoryChanged(Category category);
}
