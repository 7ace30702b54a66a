/*
 * Callback that receives a selected category; NavigatingClickListener passes it to the navigator.
 */
package eu.pelravex.vas.categories;

public interface CategoryClickListener {

	void onCategorySelected(Category category);
}
