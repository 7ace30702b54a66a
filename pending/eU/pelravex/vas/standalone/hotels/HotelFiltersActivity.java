/*
 * Hotel filters screen that uses HotelFiltersFragment and reloads that fragment's data on resume
 * whenever a refresh is pending.
 */
package eu.pelravex.vas.standalone.hotels;

import androidx.fragment.app.Fragment;

import eu.pelravex.vas.filters.FiltersFragment;
import eu.pelravex.vas.impl.filters.FiltersActivity;

import java.util.Map;

public class HotelFiltersActivity extends FiltersActivity {

	/**
	 * Starts true so that the first onResume reloads the filters.
	 */
	private boolean filtersRefreshPending = true;

	@Override
	protected Fragment createFragment(long categoryId, Map<String, Object> extra) {
		return HotelFiltersFragment.newInstance(categoryId, extra);
	}
	
	@Override
	public void onFiltersSelected(Map<String, Object> extra, Map<String, String> links) {
		super.onFiltersSelected(extra, links);
		filtersRefreshPending = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// reloads the filters on the first resume and after each selection
		if (isActive() && filtersRefreshPending) {
			// Cleared before the lookup, so later resumes skip the reload until onFiltersSelected
			// sets the flag again.
			filtersRefreshPending = false;
			FiltersFragment f = (FiltersFragment) findFragmentByTag("FiltersFragmentTag");
			// If no fragment has the tag, the flag has already been cleared and this refresh is
			// dropped.
			if(f != null) {
				f.reloadData();
			}
		}
	}

}
