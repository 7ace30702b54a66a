/*
 * Effect that ignores both perform and message calls.
 */
package app.validation3;

/**
 * Pusty efekt akcji
 *
 */

class NoopEffect implements Effect {

	@Override
	public void perform() { }

	@Override
	public void showMessage(CharSequence message) { }
}
