/*
 * Rule and SearchView listener for text queries: a submitted query is written into paging,
 * reported to the QueryListener and followed by a list refresh. It matches catalogs whose default
 * availability is available, treats that status as the header requirement, and counts as set once
 * paging holds text.
 */
package app.filters;

import androidx.appcompat.widget.SearchView;

import eu.pelravex.vas.availability.AvailabilityCatalog;
import eu.pelravex.vas.availability.AvailabilityFilter;
import eu.pelravex.vas.availability.AvailabilityStatus;
import search3.QueryListener;

/**
 *
 * Komponent obsługi zapytań
 *
 */
public class SearchQueryHandler extends HeaderFilter implements SearchView.OnQueryTextListener {

	private search3.QueryListener history;

	public SearchQueryHandler(ParamsProvider<? extends SearchParams> params, Refreshable refreshable, QueryListener history) {
		super(params, refreshable);
		this.history = history;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		getCurrentParams().getPaging().setText(query);
		history.onQueryChanged(query);
		notifyChanged();
		// Returning false leaves SearchView to perform its default submit handling after the
		// params are updated.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Text changes while typing neither update the params nor refresh.
		return false;
	}

	@Override
	public boolean matchesFilter(AvailabilityCatalog filter) {
		return filter.getFilter().getDefaultAvailability().isAvailable();
	}

	@Override
	public boolean matchesParams(SearchParams params) {
		return params.getPaging().hasText();
	}

	@Override
	protected AvailabilityStatus resolveOption(AvailabilityFilter header) {
		return header.getDefaultAvailability();
	}
}
