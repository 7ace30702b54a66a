package app.filters;

import eu.pelravex.vas.availability.AvailabilityCatalog;
import eu.pelravex.vas.availability.AvailabilityFilter;

/**
 * Reguła filtrowania
 *
 */
public interface FilterRule {

	/**
	 * Sprawdza zbiór filtrów
	 *
	 * @param catalog zbiór filtrów
	 * @return true czy zbiór filtrów spełnił warunki. W przeciwnym razie false.
     */
	public boolean matchesFilter(AvailabilityCatalog catalog);

	/**
	 * Sprawdza czy parametry spełniają kryteria
	 *
	 * @param params parametry wejścia
	 * @return true czy parametry spełniają kryteria. W przeciwnym razie false.
     */
	public boolean matchesParams(SearchParams params);

	/**
	 * Sprawdza nagłówki pod kątem wymagań
	 *
	 * @param headerFilter komponent nagłówka filtra
	 * @return true nagłówki spełniają wymagania. W przeciwnym razie false.
     */
	public boolean matchesHeader(AvailabilityFilter headerFilter);
}
