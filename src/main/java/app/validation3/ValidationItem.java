/*
 * Holds one value's outcome: its action, verdict, message and status, all set at construction and
 * returned by the getters.
 */
package app.validation3;

import eu.pelravex.vas.validation.ValidationStatus;

/**
 * Wynik walidacji pojedynczej wartosci
 *
 */

class ValidationItem implements ResultItem {

	private ValidationAction action;

	/**
	 * Kept separate from the status: ValidatedAction decides by this flag, while
	 * ValidationAggregator decides by the status.
	 */
	private boolean valid;

	private CharSequence message;

	private ValidationStatus validity;

	public ValidationItem(final ValidationAction action, boolean valid, CharSequence message, ValidationStatus status) {
		this.action = action;
		this.valid = valid;
		this.message = message;
		this.validity = status;
	}

	@Override
	public ValidationStatus getValidity() {
		return validity;
	}

	@Override
	public boolean isValid() {
		return valid;
	}

	@Override
	public CharSequence getMessage() {
		return message;
	}

	@Override
	public ValidationAction getAction() {
		return action;
	}
}
