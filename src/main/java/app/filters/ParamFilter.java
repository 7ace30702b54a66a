/*
 * Rule for advanced filter values kept in the paging part of SearchParams. It matches a catalog
 * whose header has an event id and an available max availability, treats that status as the header
 * requirement, and counts as set once advanced values exist. As a listener it keeps the header's
 * event id, and onFiltersSelected writes chosen values and tags into paging and refreshes.
 */
package app.filters;

import eu.pelravex.vas.availability.AvailabilityCatalog;
import eu.pelravex.vas.availability.AvailabilityFilter;
import eu.pelravex.vas.availability.AvailabilityStatus;
import filters.FilterSource;
import filters.FiltersListener;

import java.util.Map;

/**
 *
 * Filtr parametrów
 *
 */
public class ParamFilter extends HeaderFilter implements FiltersListener, FilterSource, FilterListener {

	private Long id;

	@Override
	public Map<String, Object> getFilters() {
		return getCurrentParams().getPaging().getAdvanced();
	}

	@Override
	public long getId() {
		// Returns 0 while no catalog is held, since onFilterCleared resets the id to null.
		return id == null ? 0 : id;
	}

	@Override
	public boolean matchesParams(SearchParams params) {
		return params.getPaging().hasAdvanced();
	}

	@Override
	public boolean matchesFilter(AvailabilityCatalog filter) {
		Long id = filter.getFilter().getEventId();
		AvailabilityFilter availabilityFilter = filter.getFilter();
		return id != null && availabilityFilter.getMaxAvailability().isAvailable();
	}

	/**
	 * @param params referencja na komponent ustawiający parametry filtrowania
     * @param refreshable obiekt odświeżenia listy produktów
     */
	public ParamFilter(ParamsProvider<? extends SearchParams> params, Refreshable refreshable) {
		super(params, refreshable);
	}

	@Override
	protected AvailabilityStatus resolveOption(AvailabilityFilter header) {
		return header.getMaxAvailability();
	}

	@Override
	public void onFilterCleared() {
		id = null;
	}

	@Override
	public void onFilterChanged(AvailabilityCatalog filter) {
		this.id = filter.getFilter().getEventId();
	}

	@Override
    public void onFiltersSelected(Map<String, Object> main, Map<String, String> advancedTags) {
		getCurrentParams().getPaging().setAdvancedAndTags(main, advancedTags);
		notifyChanged();
    }
}
