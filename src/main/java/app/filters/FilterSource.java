package app.filters;

import eu.pelravex.vas.availability.AvailabilityCatalog;

/**
 * Interfejs komponentu udostępniającego filtr
 *
 */
public interface FilterSource {

	/**
	 * @return obecnie ustawiona wartość filtra
     */
	public AvailabilityCatalog getFilter();
}
