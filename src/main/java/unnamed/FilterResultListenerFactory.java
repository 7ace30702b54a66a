package unnamed;

import android.widget.Filter;

import pl.britero.britero24.ui.finder.FinderFragment;

/**
 * Tells the finder window how many rows answered its query once the list is filtered.
 */
public final class FilterResultListenerFactory {

	private FilterResultListenerFactory() {
	}

	public static Filter.FilterListener create(final FinderFragment window, final String query) {
		return new Filter.FilterListener() {
			@Override
			public void onFilterComplete(int count) {
				window.onFilterResult(query, count);
			}
		};
	}
}
