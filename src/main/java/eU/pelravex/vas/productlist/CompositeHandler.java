package eu.pelravex.vas.productlist;

import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.CategoryChangeListener;
import eu.pelravex.vas.categories.CategoryClickListener;

import app.filters.Refreshable;

/**
 * Category change listener that passes the change to a delegate and a click listener, then
 * triggers the refresher.
 */
public class CompositeHandler implements CategoryChangeListener {
	private CategoryChangeListener delegate;

	private CategoryClickListener callback;

	private final Refreshable refresher;

	public CompositeHandler(final Refreshable refresher,
			final CategoryChangeListener delegate, final CategoryClickListener callback) {
		this.refresher = refresher;
		this.delegate = delegate;
		this.callback = callback;
	}

	/**
	 * The delegate runs first, then the click callback. The refresh always comes last. The
	 * category is passed on unchanged, null included.
	 */
	@Override
	public void onCategoryChanged(final Category category) {
		delegate.onCategoryChanged(category);
		callback.onCategorySelected(category);
		refresher.refresh();
	}

}
