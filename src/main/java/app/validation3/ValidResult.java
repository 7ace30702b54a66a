/*
 * Validity that is always valid and carries no message.
 */
package app.validation3;

/**
 * Sukces walidacji bez komunikatu
 *
 */

class ValidResult implements Validity {

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public CharSequence message() {
		return null;
	}
}
