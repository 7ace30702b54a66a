package app.filters;

import eu.pelravex.vas.availability.AvailabilityCatalog;

/**
 *
 * Listener reagujący na ustawienie filtrowania dla danej listy
 *
 */
public interface FilterListener {

	/**
	 * Wywołane gdy kontroler filtrowania ustali filtr. Wywołanie pochodzi z {@link FilterController}
	 *
	 * @param filter zbiór filtrów dla list
     */
	public void onFilterChanged(AvailabilityCatalog filter);

	/**
	 * Wywołane gdy ustawiony zostanie nowy filtr.
	 *
	 * Gdy kontroler ustali aktualny filtr dla tej listy następuje wywołanie {@link #onFilterChanged(AvailabilityCatalog)}
	 */
	public void onFilterCleared();
}
