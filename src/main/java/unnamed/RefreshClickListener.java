package unnamed;

import android.view.MenuItem;

import eu.pelravex.base.mobilebanking.ui.base.list.eListFragment;

/**
 * The refresh item of a list's options menu: loads the list's rows again.
 */
public class RefreshClickListener implements MenuItem.OnMenuItemClickListener {

	private final eListFragment list;

	public RefreshClickListener(eListFragment list) {
		this.list = list;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		try {
			list.reloadData();
		} catch (Exception e) {
			ErrorHandler.handle(e, 607);
		}
		return true;
	}
}
