package app.validation3;

/**
 * A failed check carrying the message to show (declared nowhere; written from FilterRule, which
 * returns it when its matcher refuses a value).
 */
class InvalidResult implements Validity {

	private final CharSequence message;

	InvalidResult(CharSequence message) {
		this.message = message;
	}

	@Override
	public boolean isValid() {
		return false;
	}

	@Override
	public CharSequence message() {
		return message;
	}
}
