/*
 * Exposes one CategoryNavigator both as a NavigatorProvider and as an EnabledCheck.
 */
package eu.pelravex.vas.categories;

import app.filters.EnabledCheck;
import eu.pelravex.android.lifecycle.StateRegistry;

public class NavigatorHolder implements NavigatorProvider, EnabledCheck {

	private CategoryNavigator navigator;

	public NavigatorHolder(StateRegistry registry, Category rootCategory, CategoryChangeListener listener) {
		this(new CategoryNavigator(listener, registry, rootCategory));
	}

	public NavigatorHolder(CategoryNavigator navigator) {
		super();
		this.navigator = navigator;
	}

	@Override
	public boolean isEnabled() {
		// Not a pure query: each call pops one level via back and returns whether a pop happened,
		// false once the root is reached.
		return navigator.back();
	}

	@Override
	public CategoryNavigator getNavigator() {
		return navigator;
	}

}
