/*
 * Validity that carries the source's own message and adds a ValidationStatus to it.
 */
package app.validation3;

import eu.pelravex.vas.validation.ValidationStatus;

/**
 * Dolacza status do wyniku walidacji
 *
 */

class ValidatedFallback extends FallbackMessage implements ValidatedResult {

	private ValidationStatus validity;

	public ValidatedFallback(Validity source, ValidationStatus status) {
		// Using the source's own message as the fallback means an invalid result keeps that text
		// and a valid one reports none.
		super(source, source.message());
		validity = status;
	}

	@Override
	public ValidationStatus getValidity() {
		return validity;
	}
}
