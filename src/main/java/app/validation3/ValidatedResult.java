package app.validation3;

import eu.pelravex.vas.validation.ValidationStatus;

/**
 * Wynik walidacji ze statusem
 *
 */

public interface ValidatedResult extends Validity {

	/**
	 * Status po walidacji
	 */
	ValidationStatus getValidity();
}
