package app.filters;

import eu.pelravex.vas.availability.AvailabilityFilter;
import eu.pelravex.vas.availability.AvailabilityStatus;

/**
 *
 * Filtr nagłówków
 *
 */
public abstract class HeaderFilter extends RefreshingFilter {

	/**
	 * @param params referencja na komponent trzymający parametry filtrowania
     * @param refreshable komponent odświeżenia listy
     */
	protected HeaderFilter(ParamsProvider<? extends SearchParams> params, Refreshable refreshable) {
		super(params, refreshable);
	}

	/**
	 * Subclasses pick which availability of the header counts.
	 */
	protected abstract AvailabilityStatus resolveOption(AvailabilityFilter filter);

	@Override
	public boolean matchesHeader(AvailabilityFilter filter) {
		AvailabilityStatus status = resolveOption(filter);
		// The header matches when the chosen status is required.
		return status.isRequired();
	}
}
