package unnamed;

import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;

import eu.pelravex.base.mobilebanking.ui.base.list.eListFragment;

/**
 * The search item of a list's options menu: closing the search field shows all rows again.
 */
public class SearchExpandListener implements MenuItemCompat.OnActionExpandListener {

	private final eListFragment list;

	public SearchExpandListener(eListFragment list) {
		this.list = list;
	}

	@Override
	public boolean onMenuItemActionExpand(MenuItem item) {
		return true;
	}

	@Override
	public boolean onMenuItemActionCollapse(MenuItem item) {
		list.applySearchQuery(null);
		return true;
	}
}
