/*
 * Sends each selected category to the provided navigator's navigateTo, which pushes it, pops back
 * to it, or clears for a null id.
 */
package eu.pelravex.vas.categories;

public class NavigatingClickListener implements CategoryClickListener {

	private NavigatorProvider navigator;

	public NavigatingClickListener(NavigatorProvider navigator) {
		this.navigator = navigator;
	}

	@Override
	public void onCategorySelected(Category category) {
		navigator.getNavigator().navigateTo(category);
	}
}
