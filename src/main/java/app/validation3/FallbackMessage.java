/*
 * Validity that keeps the verdict of the inner result but can swap its message.
 */
package app.validation3;

/**
 * Opcjonalny komunikat po nieudanej walidacji
 *
 */

class FallbackMessage implements Validity {

	private Validity inner;

	private CharSequence message;

	public FallbackMessage(Validity result, CharSequence fallback) {
		inner = result;
		message = fallback;
	}

	@Override
	public boolean isValid() {
		return inner.isValid();
	}

	@Override
	public CharSequence message() {
		// A null fallback defers to the inner message; otherwise a valid result has no message and
		// an invalid one gets the fallback.
		return message == null ? inner.message() : (isValid() ? null : message);
	}
}
